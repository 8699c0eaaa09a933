/*
 * Admin search over the organisational tree, with its criteria kept in the user's session search
 * object. formBackingObject wraps that search object, and onSubmit copies the entered user and
 * types into it. It then redirects back to admintree.html, whose showForm reads the stored
 * criteria. showForm always adds the item types and the top unit. When a user name is stored and
 * its item is actual, it also adds that item's ids inherited upward as "strom".
 */
package cz.dalrotia.dorsavo.s3.common.controller.admin;

import cz.dalrotia.dorsavo.s3.common.dto.admin.AdminTreeDTO;
import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.common.service.JdoService;
import cz.dalrotia.dorsavo.s3.support.controller.BaseSimpleFormController;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.validation.BindException;
import org.springframework.web.servlet.ModelAndView;

public class AdminTreeController extends BaseSimpleFormController {

    public final Logger log = Logger.getLogger(AdminTreeController.class);

    private JdoService jdoService;

    /**
     * Constructor for AdminTreeController.
     */
    public AdminTreeController() {
        setCommandClass(AdminTreeDTO.class);
        // The DTO stays in the session between display and submit.
        setSessionForm(true);
        // No form view is set; showForm sets the view name admin-tree itself.
        setSuccessView("redirect:admintree.html");
    }

    public ModelAndView showForm(
            HttpServletRequest request,
            HttpServletResponse httpServletResponse,
            BindException bindException
    ) throws Exception {

        if (!hasRights(request, "admin")) return noRightsMV;

        ModelAndView mav = super.showForm(request, httpServletResponse, bindException);

        // Criteria come from the session, not the request, so the page shows the last submitted
        // search.
        String username = getUserContainer(request).getSearch().getUzivatel();
        if (!StringsUtils.isEmpty(username)) {
            JdoItem jdo = jdoService.findFirstJdoByOznaceni(username);
            // An unknown or non-actual item adds no "strom", and the tree is shown without that
            // path.
            if (jdo != null && jdo.isActual()) {
                mav.addObject("strom", jdo.getJidsInheritUp());
            }
        }
        mav.addObject("typy", jdoService.findAllJdoItemTyp());
        mav.addObject("jdoItem", jdoService.findJdoItemTopUtvar());
        mav.setViewName("admin-tree");
        return mav;
    }

    public Object formBackingObject(HttpServletRequest request) throws Exception {
        return new AdminTreeDTO (
                getUserContainer(request).getSearch()
        );
    }

    public ModelAndView onSubmit(
            HttpServletRequest request,
            HttpServletResponse httpServletResponse,
            Object object,
            BindException bindException
    ) throws Exception {

        // Read rights suffice here, because the submit only changes the session search state.
        if (!hasRights(request, "admin")) return noRightsMV;

        AdminTreeDTO dto = (AdminTreeDTO)object;

        getUserContainer(request).getSearch().setUzivatel(dto.getUzivatel());
        // Each submit clears any unit filter kept in the same search object.
        getUserContainer(request).getSearch().setUtvar("");
        getUserContainer(request).getSearch().setTyps(dto.getTyp());

        return super.onSubmit(request, httpServletResponse, object, bindException);
    }

    /**
     * Setter for property 'jdoService'.
     * @param jdoService Value to set for property 'jdoService'.
     */
    public void setJdoService(JdoService jdoService) {
        this.jdoService = jdoService;
    }
}
