/*
 * Starts a background SaInventuraCheckThread for the SaInventura selected in the session and
 * immediately redirects to its detail page. The check therefore runs after the response is sent.
 * The thread receives the service, the exception resolver injected through the setter, the
 * inventory id and the user container itself.
 */
package cz.dalrotia.dorsavo.s3.sa.controller.inventura;

import cz.dalrotia.dorsavo.s3.common.session.S3ExceptionResolver;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.sa.controller.abstracts.SaInventuraAbstractController;
import cz.dalrotia.dorsavo.s3.sa.entity.SaInventura;
import cz.dalrotia.dorsavo.s3.sa.thread.SaInventuraCheckThread;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.servlet.ModelAndView;

/**
 * For check report
 */
public class SaInventuraCheckController extends SaInventuraAbstractController {

    /**
     * Injected through the autowired setter and handed to each started thread. It stays null if
     * the setter is never called.
     */
    private S3ExceptionResolver s3ExceptionResolver;

    protected ModelAndView handleInternal(HttpServletRequest request,
                                          HttpServletResponse response)
            throws Exception {

        if (!hasRightsWrite(request, "sa-oi")) {
            return noRightsMV;
        }

        UserContainer user = getUserContainer(request);
        Long iid = user.getSa().getSaInventura();
        SaInventura i = this.saService.findSaInventuraById(iid);

        if (i != null && isAppAllowed(request, user.getSa()
                .getSaAplikace())) {
            SaInventuraCheckThread t = new SaInventuraCheckThread(saService, s3ExceptionResolver,
                    user.getSa().getSaInventura(), user);
            // start runs the check on a new thread and the request does not wait for it, so the
            // redirected page can show the inventory before the check has finished.
            t.start();
        }

        return new ModelAndView("redirect:sainventuradetail.html");
    }

    @Autowired
    public void setS3ExceptionResolver(S3ExceptionResolver s3ExceptionResolver) {
        this.s3ExceptionResolver = s3ExceptionResolver;
    }

}
