/*
 * Runs the check of one SaInventura, identified by iid, on a separate thread. run loads the record
 * and checks it only when isInProgress() is false: it sets a checking time with setChecking, calls
 * saInventuraCheck, and the finally block clears the time again. When the record is in progress,
 * run only logs and skips it. Exceptions go to the S3ExceptionResolver together with the given
 * user, and start and stop lines go to standard output.
 */
package cz.dalrotia.dorsavo.s3.sa.thread;

import cz.dalrotia.dorsavo.s3.common.session.S3ExceptionResolver;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.sa.entity.SaInventura;
import cz.dalrotia.dorsavo.s3.sa.service.SaService;

import java.util.Date;

public class SaInventuraCheckThread extends Thread {

    private SaService saService;
    private S3ExceptionResolver s3ExceptionResolver;

    private Long iid;
    private UserContainer user;

    public SaInventuraCheckThread(SaService saService, S3ExceptionResolver s3ExceptionResolver, Long iid, UserContainer user) {
        this.saService=saService;
        this.s3ExceptionResolver=s3ExceptionResolver;
        this.iid=iid;
        this.user=user;
    }

    public void run() {

        System.out.println("["+new Date()+"]["+iid+"] SaInventuraCheckThread - start");

        boolean stamped = false;

        try {

            // The record is loaded inside the try, so a failure here is passed to the resolver
            // instead of ending the thread. In that case stamped is still false, and finally
            // clears nothing.
            SaInventura i = saService.findSaInventuraById(iid);

            if (!i.isInProgress()) {
                saService.setChecking(iid,new Date());
                // The flag is set only after setChecking returns, so if that call throws, finally
                // does not try to clear the time.
                stamped = true;
                saService.saInventuraCheck(iid);
            } else {
                System.out.println("["+new Date()+"]["+iid+"] isInProgress");
            }

        } catch (Exception e) {
            s3ExceptionResolver.logAndSend(null, e, user,null);
        }

        finally {
            // Clears the checking stamp set by this run, after a failure too; a skipped run leaves it.
            if (stamped) {
                saService.setChecking(iid,null);
            }
            System.out.println("["+new Date()+"]["+iid+"] SaInventuraCheckThread - stop");
        }

    }
}
