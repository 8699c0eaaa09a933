/*
 * Admin form that creates or edits a record held as an AdminS3DataKoefDTO through S3DataService.
 * Displaying the form needs "admin" read rights. The model gets the service list, all existing
 * records, the value of CalendarUtils.getNekonecno and a script-style array literal built from
 * each service's values. Submitting needs write rights, stamps the current user name on the DTO,
 * then updates when the DTO has an id and adds a new record otherwise. A database constraint
 * failure redisplays the form with an error.
 */
package cz.dalrotia.dorsavo.s3.common.controller.admin;

import cz.dalrotia.dorsavo.s3.common.dto.admin.AdminS3DataKoefDTO;
import cz.dalrotia.dorsavo.s3.common.entity.S3Service;
import cz.dalrotia.dorsavo.s3.common.service.S3DataService;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.common.validator.S3DataKoefValidator;
import cz.dalrotia.dorsavo.s3.support.controller.BaseSimpleFormController;
import cz.dalrotia.dorsavo.s3.support.exception.UnsupportedDBException;
import cz.dalrotia.dorsavo.s3.support.utils.formats.ArrayUtils;
import cz.dalrotia.dorsavo.s3.support.utils.formats.CalendarUtils;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.validation.BindException;
import org.springframework.validation.ObjectError;
import org.springframework.web.servlet.ModelAndView;

public class AdminKoefNewController extends BaseSimpleFormController {
    public final Logger log = Logger.getLogger(AdminKoefNewController.class);

    private S3DataService s3DataService;


    public AdminKoefNewController() {
        setCommandClass(AdminS3DataKoefDTO.class);
        // Session form mode keeps the backing object from the first display in the session until
        // submission, so formBackingObject loads by "id" only once per edit.
        setSessionForm(true);
        setSuccessView("redirect:adminservice.html");
        setFormView("admin-koef-new");
        setValidator(new S3DataKoefValidator());
    }

    @Override
    public ModelAndView showForm(HttpServletRequest request, HttpServletResponse httpServletResponse, BindException bindException) throws Exception {
        if (!hasRights(request,"admin")) return noRightsMV;
        ModelAndView mav = super.showForm(request, httpServletResponse, bindException);

        // Each service becomes one bracketed entry. For example, sid 7 with hodnota1 "1.5" and an
        // empty hodnota2 gives [7,'1.5','<koef2 label>',...], where the label is text from
        // PropertiesFactory. The entries are joined with commas inside one outer pair of brackets.
        List<String> params = new ArrayList<String>();
        List<S3Service> list = s3DataService.findAllS3Service();
        for (S3Service s : list) {
            params.add("["+s.getSid()
                    +","+getStr(s.getHodnota1(),"entity.s3DataKoef.koef1")
                    +","+getStr(s.getHodnota2(),"entity.s3DataKoef.koef2")
                    +","+getStr(s.getInfo1(),"entity.s3DataKoef.info1")
                    +","+getStr(s.getInfo2(),"entity.s3DataKoef.info2")
                    +"]");
        }
        mav.addObject("params","["+ ArrayUtils.join(",",params)+"]");
        mav.addObject("services",list);
        mav.addObject("koefs", s3DataService.findAllS3DataKoef());
        mav.addObject("infDate", CalendarUtils.getNekonecno());

        mav.setViewName(getFormView());
        return mav;
    }

    /**
     * Wraps the value in single quotes and substitutes the localized text of the property key when
     * the value is empty, so every entry has four quoted fields.
     */
    private String getStr(String s, String property) {
        if (StringsUtils.isEmpty(s)) {
            return "'"+PropertiesFactory.getText(property)+"'";
        } else {
            return "'"+s+"'";
        }

    }

    @Override
    public Object formBackingObject(HttpServletRequest request) throws Exception {
        // The "id" parameter is absent for a new record; the service decides what DTO to return in
        // that case.
        return s3DataService.getAdminS3DataKoefDTO(request.getParameter("id"));
    }

    @Override
    public ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse httpServletResponse, Object object, BindException bindException) throws Exception {
        if (!hasRightsWrite(request,"admin")) return noRightsMV;
        AdminS3DataKoefDTO dto = (AdminS3DataKoefDTO) object;
        try {
            dto.setKdoVlozil(getUserContainer(request).getUser().getUserName());
            // A non-null id means the DTO was loaded from an existing record, so it is updated in
            // place; otherwise a new record is added.
            if (dto.getId()!=null) {
                s3DataService.updateS3DataKoef(dto);
            } else {
                s3DataService.addS3DataKoef(dto);
            }
        } catch (UnsupportedDBException e) {
            // Adds a global error with code "constraint.violation" and no default message.
            // showForm then rebuilds the whole model, because the page needs the service lists
            // again.
            bindException.addError(new ObjectError("", new String[]{"constraint.violation"}, new Object[0], null));
            return showForm(request, httpServletResponse, bindException);
        }
        getUserContainer(request).addInfo("msg.saved");
        // The inherited handling goes to the configured success view, redirecting to
        // adminservice.html.
        return super.onSubmit(request, httpServletResponse, object, bindException);
    }

    public void setS3DataService(S3DataService s3DataService) {
        this.s3DataService = s3DataService;
    }
}
