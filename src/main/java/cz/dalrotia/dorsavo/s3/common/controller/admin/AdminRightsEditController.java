/*
 * Admin form for viewing and adding the permission records of one JdoItem, chosen by the "jid"
 * request parameter. showForm loads the item together with its inherited units and roles. It puts
 * into the model the services, the pages, the existing SLUZBY, STATS and PAGES permissions, and
 * the roles the item does not have yet. onSubmit finds which of four submit buttons was pressed.
 * For the three add actions it validates the input and inserts a JdoOpravneni; the role action
 * replaces the item's roles. It then redirects back to the same item. formBackingObject seeds the
 * DTO with the item's jid and current roles, so the role selection starts from what is stored.
 */
package cz.dalrotia.dorsavo.s3.common.controller.admin;

import cz.dalrotia.dorsavo.s3.common.dto.admin.AdminRightsEditDTO;
import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.common.entity.JdoOpravneni;
import cz.dalrotia.dorsavo.s3.common.entity.JdoOpravneniPK;
import cz.dalrotia.dorsavo.s3.common.entity.JdoRoles;
import cz.dalrotia.dorsavo.s3.common.entity.S3Service;
import cz.dalrotia.dorsavo.s3.common.service.JdoService;
import cz.dalrotia.dorsavo.s3.common.service.S3DataService;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.common.utils.ActivityLog;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.support.controller.BaseSimpleFormController;
import cz.dalrotia.dorsavo.s3.support.exception.UnsupportedDBException;
import cz.dalrotia.dorsavo.s3.support.utils.formats.CalendarUtils;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.util.StringUtils;
import org.springframework.validation.BindException;
import org.springframework.web.servlet.ModelAndView;

public class AdminRightsEditController extends BaseSimpleFormController {

    public final Logger log = Logger.getLogger(AdminRightsEditController.class);

    /**
     * Both services are injected through the setters below and must be set before any request is
     * handled.
     */
    private JdoService jdoService;
    private S3DataService s3DataService;

    /**
     * No validator is configured, so all checks happen by hand inside onSubmit.
     */
    public AdminRightsEditController() {
        setCommandClass(AdminRightsEditDTO.class);
        setSuccessView("redirect:adminrightsedit.html");
        setFormView("admin-rights-edit");
    }

    @Override
    public ModelAndView showForm(
            HttpServletRequest request,
            HttpServletResponse httpServletResponse,
            BindException bindException
    ) throws Exception {

        // The admin read-rights check comes before super.showForm, so nothing is loaded for users
        // without rights.
        if (!hasRights(request, "admin")) return noRightsMV;

        // The base class builds the model with the command object and any bind errors, including
        // those added by onSubmit when it re-shows the form.
        ModelAndView mav = super.showForm(request, httpServletResponse, bindException);
        //Kdo
        JdoItem ja = jdoService.findJdoItemById(StrConvert.toLong(request.getParameter("jid")));
        if (ja != null) {
            // The item itself is appended to its inherited units and roles, so the three
            // permission queries below return both its own records and the inherited ones.
            List<JdoItem> jl = ja.getUtvarRoleInherit();
            jl.add(ja);
            mav.addObject("services", s3DataService.findAllS3Service());
            mav.addObject("allplaces", jdoService.findAllPages());
            // The type strings passed here must match the ones onSubmit writes through setTyp, or
            // newly added records would not show up in these lists.
            mav.addObject("opserv", jdoService.findAllJdoOpravneniByJdo(jl, "SLUZBY"));
            mav.addObject("op", jdoService.findAllJdoOpravneniByJdo(jl, "STATS"));
            mav.addObject("places", jdoService.findAllJdoOpravneniByJdo(jl, "PAGES"));
            mav.addObject("guy", ja);
            // Offered roles are all roles minus those already assigned (each JdoRoles yields its
            // role item through getJdoJid) and minus the item itself, so an item cannot be given
            // itself as a role.
            List<JdoItem> r = jdoService.findAllRoles();
            for (JdoRoles ro : ja.getRolesSet()) {
                r.remove(ro.getJdoJid());
            }
            r.remove(ja);
            mav.addObject("role", r);
            return mav;
        }
        // A missing or unknown jid renders the generic error view instead of the form.
        return new ModelAndView("error");
    }

    @Override
    public ModelAndView onSubmit(
            HttpServletRequest request,
            HttpServletResponse response,
            Object object,
            BindException bindException
    ) throws Exception {

        // Submitting needs write rights, which is stricter than the read check in showForm.
        if (!hasRightsWrite(request, "admin")) return noRightsMV;

        AdminRightsEditDTO dto = (AdminRightsEditDTO) object;
        // The activity is logged before validation, so rejected attempts are logged as well.
        ActivityLog.logActivityBeans(request, "activitylog.adminrightsedit", object);
        UserContainer user = getUserContainer(request);

        //save new
        JdoOpravneni o = new JdoOpravneni();
        o.setKdoVlozil(user.getUser().getUserName());
        o.setKdyVlozil(new Date());
        o.setZacatek(new Date());
        o.setKdo(jdoService.findJdoItemById(dto.getJid()));

        /* Nove prava */
        if (request.getParameter("submitaddS")!=null) {
            // The service is looked up only when an id was sent; the permission target koho is
            // that service's own JdoItem.
            S3Service service = dto.getAddslService() != null
                    ? s3DataService.findS3ServiceById(dto.getAddslService()) : null;
            o.setKoho(service != null ? service.getJdoItem() : null);
            o.setPopis(dto.getAddslPopis());
            o.setPravo(dto.getAddslOpravneni());
            o.setTyp("SLUZBY");

            // All checks run before returning, so the user sees every error at once. A rejectValue
            // with an empty field name is recorded by Spring as a global error rather than a field
            // error.
            if (dto.getAddslService() == null)
                bindException.rejectValue("addslService",
                        "required",
                        new Object[] {PropertiesFactory.getExceptions("entity.s3Service")},
                        null);
            if (dto.getAddslOpravneni() == null)
                bindException.rejectValue("",
                        "required",
                        new Object[] {PropertiesFactory.getExceptions("entity.jdoOpravneni.kdo")},
                        null);

            if (o.getKdo() == null)
                bindException.rejectValue("",
                        "not.found",
                        new Object[] {PropertiesFactory.getExceptions("entity.jdoOpravneni.kdo")},
                        null);
            // A missing service id gives two errors on addslService, "required" from above and
            // "not.found" here, because koho is then null too.
            if (o.getKoho() == null)
                bindException.rejectValue("addslService",
                        "not.found",
                        new Object[] {dto.getAddstKoho()},
                        null);
            // With any error the form is re-shown with the entered values and nothing is stored.
            if (bindException.hasErrors()) return showForm(request, response, bindException);

            // The key is (kdo jid, koho jid, CalendarUtils.getNekonecno()), so a second record for
            // the same pair with that third value is caught by the lookup below.
            o.setId(new JdoOpravneniPK(o.getKdo().getJid(), o.getKoho().getJid(), CalendarUtils.getNekonecno()));
            // An existing key is reported as constraint.violation on the service field, and the
            // form is re-shown.
            if (jdoService.findJdoOpravneniByPK(o.getId()) != null) { //exists
                bindException.rejectValue("addslService", "constraint.violation");
                return showForm(request, response, bindException);
            }
            // If UnsupportedDBException is thrown, only the stack trace is printed and no success
            // message is added. The request still goes on to the redirect.
            try {
                jdoService.addJdoOpravneni(o);
                getUserContainer(request).addInfo("msg.added");
            } catch (UnsupportedDBException e) {
                e.printStackTrace();
            }

            /* Nove stromy */
        } else if (request.getParameter("submitadd")!=null) {
            // For trees, koho is found by its text designation addstKoho rather than by id.
            o.setKoho(jdoService.findUUByOznaceni(dto.getAddstKoho()));

            o.setPopis(dto.getAddstPopis());
            o.setPravo(dto.getAddstOpravneni());
            o.setTyp("STATS");

            if (o.getKdo() == null)
                bindException.rejectValue("",
                        "not.found",
                        new Object[] {PropertiesFactory.getText("entity.jdoOpravneni.kdo")},
                        null);
            if (o.getKoho() == null)
                bindException.rejectValue("addstKoho",
                        "not.found",
                        new Object[] {PropertiesFactory.getText("entity.jdoOpravneni.koho")},
                        null);
            // An empty addstKoho also fails the lookup above, so that field then carries both
            // "not.found" and "required".
            if (!StringUtils.hasText(dto.getAddstKoho()))
                bindException.rejectValue("addstKoho",
                        "required",
                        new Object[] {PropertiesFactory.getText("entity.jdoOpravneni.koho")},
                        null);
            if (dto.getAddstOpravneni() == null)
                bindException.rejectValue("addstOpravneni",
                        "required",
                        new Object[] {PropertiesFactory.getText("entity.jdoOpravneni.pravo")},
                        null);

            if (bindException.hasErrors()) return showForm(request, response, bindException);

            o.setId(new JdoOpravneniPK(o.getKdo().getJid(), o.getKoho().getJid(), CalendarUtils.getNekonecno()));
            if (jdoService.findJdoOpravneniByPK(o.getId()) != null) { //exists
                bindException.rejectValue("addstKoho", "constraint.violation");
                return showForm(request, response, bindException);
            }
            try {
                jdoService.addJdoOpravneni(o);
                getUserContainer(request).addInfo("msg.added");
            } catch (UnsupportedDBException e) {
                e.printStackTrace();
            }


            /* Nove stranky */
        } else if (request.getParameter("submitaddp")!=null) {
            // The page is chosen by an id sent as a string in addpMisto and converted to Long
            // before the lookup.
            o.setKoho(jdoService.findJdoItemById(StrConvert.toLong(dto.getAddpMisto())));
            o.setPopis(dto.getAddpPopis());
            o.setPravo(dto.getAddpOpravneni());
            o.setTyp("PAGES");

            if (o.getKdo() == null)
                bindException.rejectValue("",
                        "not.found",
                        new Object[] {PropertiesFactory.getText("entity.jdoOpravneni.kdo")},
                        null);
            if (o.getKoho() == null)
                bindException.rejectValue("addpMisto",
                        "not.found",
                        new Object[] {PropertiesFactory.getText("entity.jdoOpravneni.misto")},
                        null);
            if (o.getPravo() == null)
                bindException.rejectValue("addpOpravneni",
                        "required",
                        new Object[] {PropertiesFactory.getText("entity.jdoOpravneni")},
                        null);
            if (!StringUtils.hasText(dto.getAddpMisto()))
                bindException.rejectValue("addpMisto",
                        "required",
                        new Object[] {PropertiesFactory.getText("entity.jdoOpravneni.misto")},
                        null);

            if (bindException.hasErrors()) return showForm(request, response, bindException);

            o.setId(new JdoOpravneniPK(o.getKdo().getJid(), o.getKoho().getJid(), CalendarUtils.getNekonecno()));
            if (jdoService.findJdoOpravneniByPK(o.getId()) != null) { //exists
                bindException.rejectValue("addpMisto", "constraint.violation");
                return showForm(request, response, bindException);
            }
            try {
                jdoService.addJdoOpravneni(o);
                getUserContainer(request).addInfo("msg.added");
            } catch (UnsupportedDBException e) {
                e.printStackTrace();
            }

            /* Save roles */
        } else if (request.getParameter("submitrole")!=null) {

            // The role action does no validation. It passes the submitted role ids, the edited
            // item and the user name to updateJdoItemRoles.
            jdoService.updateJdoItemRoles(dto.getRole(), o.getKdo(), user.getUser().getUserName());
        }

        // The base class returns the success view, and the jid is appended so the redirect reopens
        // the same item. For example, jid 42 gives "redirect:adminrightsedit.html?jid=42".
        ModelAndView mav = super.onSubmit(request, response, object, bindException);
        mav.setViewName(mav.getViewName() + "?jid=" + dto.getJid());
        return mav;
    }

    @Override
    public Object formBackingObject(HttpServletRequest request) throws Exception {
        AdminRightsEditDTO dto = new AdminRightsEditDTO();

        JdoItem item =
                jdoService.findJdoItemById(
                        StrConvert.toLong(request.getParameter("jid"))
                );
        // For an unknown jid the DTO is returned empty, and showForm then renders the error view.
        if (item != null) {
            dto.setJid(item.getJid());
            // Preselects the item's current roles so that saving roles unchanged keeps them.
            dto.setRole(item.getRolesLong());
        }
        return dto;
    }

    /**
     * Setter for property 'jdoService'.
     * @param jdoService Value to set for property 'jdoService'.
     */
    public void setJdoService(JdoService jdoService) {
        this.jdoService = jdoService;
    }

    /**
     * Setter for property 's3DataService'.
     * @param s3DataService Value to set for property 's3DataService'.
     */
    public void setS3DataService(S3DataService s3DataService) {
        this.s3DataService = s3DataService;
    }

}
