/*
 * Form for creating a role. The DTO is kept in the session between showing the form and submitting
 * it. The binder makes popis and role mandatory, so a request without them goes back to the form
 * before onSubmit runs. onSubmit stores the role through JdoService.addRoles with the current
 * user's name. A database error becomes a global error on the re-shown form; otherwise a saved
 * message is queued and the user is redirected to the rights overview.
 */
package cz.dalrotia.dorsavo.s3.common.controller.admin;

import cz.dalrotia.dorsavo.s3.common.dto.admin.AdminRolesNewDTO;
import cz.dalrotia.dorsavo.s3.common.service.JdoService;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.support.controller.BaseSimpleFormController;
import cz.dalrotia.dorsavo.s3.support.exception.UnsupportedDBException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.validation.BindException;
import org.springframework.validation.ObjectError;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.servlet.ModelAndView;

public class AdminRolesNewController extends BaseSimpleFormController {

    public final Logger log = Logger.getLogger(AdminRolesNewController.class);

    private JdoService jdoService;

    public AdminRolesNewController() {
        setCommandClass(AdminRolesNewDTO.class);
        // With a session form, Spring keeps the object from formBackingObject in the session and
        // binds the submission onto that same instance.
        setSessionForm(true);
        setSuccessView("redirect:adminrights.html");
        setFormView("admin-roles-new");
    }

    @Override
    public ModelAndView showForm(
            HttpServletRequest request,
            HttpServletResponse httpServletResponse,
            BindException bindException
    ) throws Exception {

        if (!hasRights(request, "admin")) return noRightsMV;

        ModelAndView mav = super.showForm(request, httpServletResponse, bindException);
        // The view name is set back to the form view after the base class has built the model, so
        // this page always renders admin-roles-new.
        mav.setViewName(getFormView());//hack
        return mav;
    }

    @Override
    public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws Exception {
        // Missing or empty values for these fields produce "required" bind errors, which the base
        // class shows on the form instead of calling onSubmit.
        binder.setRequiredFields(new String[]{"popis", "role"});
    }

    @Override
    public Object formBackingObject(HttpServletRequest request) throws Exception {
        return new AdminRolesNewDTO();
    }

    @Override
    public ModelAndView onSubmit(
            HttpServletRequest request,
            HttpServletResponse response,
            Object object,
            BindException bindException
    ) throws Exception {

        // Write rights are checked here, and showForm checks read rights.
        if (!hasRightsWrite(request, "admin")) return noRightsMV;

        AdminRolesNewDTO dto = (AdminRolesNewDTO) object;

        UserContainer user = getUserContainer(request);

        try {
            jdoService.addRoles(dto, user.getUser().getUserName());
        } catch (UnsupportedDBException e) {
            // A global error with an empty object name, not tied to a field, shown on the
            // re-rendered form with the entered values kept.
            bindException.addError(new ObjectError("", new String[]{"constraint.violation"}, new Object[]{}, null));
            return showForm(request, response, bindException);
        }
        getUserContainer(request).addInfo("msg.saved");

        // Reached only after a successful insert; the base class returns the redirect to
        // adminrights.html.
        return super.onSubmit(request, response, object, bindException);
    }


    /**
     * Setter for property 'jdoService'.
     * @param jdoService Value to set for property 'jdoService'.
     */
    public void setJdoService(JdoService jdoService) {
        this.jdoService = jdoService;
    }

}
