/*
 * Runs the commit of one SaInventura on a separate thread, passing the SaInventuraCommitDTO, iid
 * and kdo to saInventuraCommit. The commit runs only when the loaded record is not in progress:
 * run sets a commiting time, commits, and the finally block resets the time to null. In every
 * other case it only logs a line. Exceptions raised inside the try go to the S3ExceptionResolver
 * together with the given user.
 */
package cz.dalrotia.dorsavo.s3.sa.thread;

import cz.dalrotia.dorsavo.s3.common.session.S3ExceptionResolver;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.sa.dto.SaInventuraCommitDTO;
import cz.dalrotia.dorsavo.s3.sa.entity.SaInventura;
import cz.dalrotia.dorsavo.s3.sa.service.SaService;

import java.util.Date;

public class SaInventuraCommitThread extends Thread {

    private SaService saService;
    private S3ExceptionResolver s3ExceptionResolver;

    private SaInventuraCommitDTO dto;
    private Long iid;
    private String kdo;
    private UserContainer user;

    public SaInventuraCommitThread(SaService saService, S3ExceptionResolver s3ExceptionResolver, SaInventuraCommitDTO dto, Long iid, String kdo, UserContainer user) {
        this.saService=saService;
        this.s3ExceptionResolver=s3ExceptionResolver;
        this.dto=dto;
        this.iid=iid;
        this.kdo=kdo;
        this.user=user;
    }

    public void run() {

        System.out.println("["+new Date()+"]["+iid+"] SaInventuraCommitThread - start");
        // This load happens before the try, so an exception here leaves run without the resolver
        // call and without the stop line.
        SaInventura i = saService.findSaInventuraById(iid);
        boolean commiting = false;
        try {
            if (!i.isInProgress()) {
                // The flag is set before setCommiting, so even if setCommiting itself throws,
                // finally still calls setCommiting(iid, null).
                commiting = true;
                saService.setCommiting(iid,new Date());
                saService.saInventuraCommit(dto,iid, kdo);
            } else {
                System.out.println("["+new Date()+"]["+iid+"] isInProgress");
            }

        } catch (Exception e) {
            s3ExceptionResolver.logAndSend(null, e, user,null);
        }
        finally {
            // Clears the commiting stamp only when this thread set it; a skip leaves it alone.
            if (commiting) {
                saService.setCommiting(iid,null);
            }
            System.out.println("["+new Date()+"]["+iid+"] SaInventuraCommitThread - stop");
        }
    }
}
