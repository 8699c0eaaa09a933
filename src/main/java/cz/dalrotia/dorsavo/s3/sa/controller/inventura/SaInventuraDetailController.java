/*
 * Shows the detail page of one SaInventura with its detail rows and keeps the session's selected
 * inventory, service and application in step with it. showForm accepts an optional id parameter
 * that replaces the session selection. If the resulting inventory is missing or its application is
 * not allowed, the selection is cleared and the user is sent to the list. The command is a
 * SaInventuraPrintDTO, and onSubmit checks read rights before returning the sa-inventura view.
 */
package cz.dalrotia.dorsavo.s3.sa.controller.inventura;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.sa.controller.abstracts.SaSimpleFormController;
import cz.dalrotia.dorsavo.s3.sa.dto.SaInventuraPrintDTO;
import cz.dalrotia.dorsavo.s3.sa.entity.SaInventura;
import cz.dalrotia.dorsavo.s3.sa.exports.pdf.ReportSaInventuraController;
import cz.dalrotia.dorsavo.s3.support.controller.SortingHelper;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.validation.BindException;
import org.springframework.web.servlet.ModelAndView;

public class SaInventuraDetailController extends SaSimpleFormController {

    public SaInventuraDetailController() {
        setCommandClass(SaInventuraPrintDTO.class);
        setFormView("sa-inventura");
        setSuccessView("redirect:sainventuradetail.html");
    }

    public ModelAndView showForm(HttpServletRequest request,
                                 HttpServletResponse response, BindException bindException)
            throws Exception {

        if (!hasRights(request, "sa-oi")) {
            return noRightsMV;
        }

        UserContainer user = getUserContainer(request);
        // The parent form model is built first, so the inventory data can be added to it below.
        ModelAndView mv = super.showForm(request, response, bindException);
        Long id = StrConvert.toLong(request.getParameter("id"));

        // When the parsed id is null, the previously selected inventory is reused, so the page can
        // be reopened by a redirect that carries no id.
        if (id != null) {
            user.getSa().setSaInventura(id);
        }

        SaInventura i = this.saService.findSaInventuraById(user.getSa().getSaInventura());

        // This allowed check uses the inventory's own application, not the session's. The session
        // is then switched to that application and its service.
        if (i != null && isAppAllowed(request, i.getSaAplikace().getId())) {
            user.getSa().setSaSluzba(i.getSaAplikace().getSaSluzba().getId());
            user.getSa().setSaAplikace(i.getSaAplikace().getId());

            SortingHelper.setOrderAndNavigationParameters(request);

            mv.addObject("saInventura", i);
            mv.addObject("saInventuras", this.saService.findAllSaInventuraDetailByInvId(i,
                    user.getOrder("sa-inventura-detail", "nazevRole")));

            return mv;
        }

        // Clearing the selection stops other pages that read the session id from acting on an
        // inventory that was not found or not allowed.
        user.getSa().setSaInventura(null);
        return new ModelAndView("redirect:sainventura.html");
    }

    protected Object formBackingObject(HttpServletRequest request)
            throws Exception {
        return super.formBackingObject(request, "sa-oi");
    }

    public ModelAndView onSubmit(HttpServletRequest request,
                                 HttpServletResponse response, Object command,
                                 BindException bindException) throws Exception {

        if (!hasRights(request, "sa-oi")) {
            return noRightsMV;
        }

        SaInventuraPrintDTO dto = (SaInventuraPrintDTO) command;

        ReportSaInventuraController rc = new ReportSaInventuraController();

        return new ModelAndView("sa-inventura");
    }
}
