/*
 * Form controller that collects a SaInventuraCommitDTO and, on submit, starts a
 * SaInventuraCommitThread to commit the SaInventura selected in the session. The constructor sets
 * the command class, the sa-inventura-commit form view, the redirect success view and
 * SaInventuraCommitDTOValidator. showForm and onSubmit gate access by rights on sa-oi, and
 * initBinder makes Date fields parse with a pattern taken from the message source. The commit runs
 * off the request thread, so the redirect returns before it completes.
 */
package cz.dalrotia.dorsavo.s3.sa.controller.inventura;

import cz.dalrotia.dorsavo.s3.common.session.S3ExceptionResolver;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.sa.controller.abstracts.SaSimpleFormController;
import cz.dalrotia.dorsavo.s3.sa.dto.SaInventuraCommitDTO;
import cz.dalrotia.dorsavo.s3.sa.entity.SaInventura;
import cz.dalrotia.dorsavo.s3.sa.thread.SaInventuraCommitThread;
import cz.dalrotia.dorsavo.s3.sa.validator.SaInventuraCommitDTOValidator;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.validation.BindException;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.servlet.ModelAndView;

/**
 * For commit report
 */
public class SaInventuraCommitController extends SaSimpleFormController {

    /**
     * Autowired through setS3ExceptionResolver and passed to every commit thread that onSubmit
     * starts.
     */
    private S3ExceptionResolver s3ExceptionResolver;

    public SaInventuraCommitController() {
        setCommandClass(SaInventuraCommitDTO.class);
        setFormView("sa-inventura-commit");
        setSuccessView("redirect:sainventuradetail.html");
        // Because a validator is set, the form workflow validates the bound DTO before onSubmit
        // and goes back to the form view when there are errors.
        setValidator(new SaInventuraCommitDTOValidator());
    }

    public ModelAndView showForm(HttpServletRequest request,
                                 HttpServletResponse response, BindException bindException)
            throws Exception {
        // Viewing the form needs only read rights. Write rights are demanded later, in onSubmit.
        if (!hasRights(request, "sa-oi")) {
            return noRightsMV;
        }
        return super.showForm(request, response, bindException);
    }

    public Object formBackingObject(HttpServletRequest request)
            throws Exception {
        // The parent call runs with the sa-oi area but its result is ignored. Each form starts
        // from a new, empty SaInventuraCommitDTO.
        super.formBackingObject(request, "sa-oi");
        return new SaInventuraCommitDTO();
    }

    public void initBinder(HttpServletRequest request,
                           ServletRequestDataBinder binder) throws Exception {
        // The date pattern is read from the message key common.simple.date.format. The true flag
        // lets an empty date field bind as null instead of raising a binding error.
        binder.registerCustomEditor(
                Date.class,
                new CustomDateEditor(new SimpleDateFormat(
                        getMessageSourceAccessor().getMessage(
                                "common.simple.date.format")), true));
    }

    public ModelAndView onSubmit(HttpServletRequest request,
                                 HttpServletResponse response, Object command,
                                 BindException bindException) throws Exception {

        if (!hasRightsWrite(request, "sa-oi")) {
            return noRightsMV;
        }

        UserContainer user = getUserContainer(request);

        // When no SaInventura is selected or the application is not allowed, nothing happens and
        // no message is added, but the user is still redirected to the success view.
        if (user.getSa().getSaInventura() != null && isAppAllowed(request, user.getSa()
                .getSaAplikace())) {
            SaInventura i = this.saService.findSaInventuraById(user.getSa().getSaInventura());

            // An entity whose isUnknown is true is not committed. Both that case and a missing
            // record produce msg.saved.error.
            if (i != null && !i.isUnknown()) {
                SaInventuraCommitThread t = new SaInventuraCommitThread(saService, s3ExceptionResolver,
                        (SaInventuraCommitDTO) command, user.getSa().getSaInventura(), user.getUser()
                        .getUserName(), user);
                // The thread receives the bound DTO, the inventory id, the user name and the user
                // container, and the response does not wait for it to finish.
                t.start();
            } else {
                user.addError("msg.saved.error");
            }
        }

        return new ModelAndView(getSuccessView());
    }

    @Autowired
    public void setS3ExceptionResolver(S3ExceptionResolver s3ExceptionResolver) {
        this.s3ExceptionResolver = s3ExceptionResolver;
    }
}
