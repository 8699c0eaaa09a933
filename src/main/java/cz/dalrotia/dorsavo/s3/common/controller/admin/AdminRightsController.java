/*
 * Admin search for users and their rights. The criteria live in the session's SearchDTO.
 * formBackingObject copies them into the form, and onSubmit merges the submitted values back via
 * tryChange and then redirects to the same page. showForm reads the stored criteria to run the
 * search and adds all roles to the model.
 */
package cz.dalrotia.dorsavo.s3.common.controller.admin;

import cz.dalrotia.dorsavo.s3.common.dto.SearchDTO;
import cz.dalrotia.dorsavo.s3.common.dto.admin.AdminRightsSearchDTO;
import cz.dalrotia.dorsavo.s3.common.service.JdoService;
import cz.dalrotia.dorsavo.s3.common.session.ClientConstants;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.support.controller.BaseSimpleFormController;
import cz.dalrotia.dorsavo.s3.support.controller.SortingHelper;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.validation.BindException;
import org.springframework.web.servlet.ModelAndView;

public class AdminRightsController extends BaseSimpleFormController {

    public final Logger log = Logger.getLogger(AdminRightsController.class);

    private JdoService jdoService;

    public AdminRightsController() {
        setCommandClass(AdminRightsSearchDTO.class);
        setSuccessView("redirect:adminrights.html");
        setFormView("admin-rights");
    }

    @Override
    public ModelAndView showForm(HttpServletRequest request, HttpServletResponse httpServletResponse, BindException bindException) throws Exception {
        if (!hasRights(request, "admin")) return noRightsMV;
        ModelAndView mav = super.showForm(request, httpServletResponse, bindException);
        // Runs before getOrder is read below, so sort choices in this request apply to the "guys"
        // list.
        SortingHelper.setOrderAndNavigationParameters(request);

        UserContainer user = getUserContainer(request);
        
        mav.addObject("roles", jdoService.findAllRoles());
        SearchDTO dto = getUserContainer(request).getSearch();

        //render uzivatele dle oznaceni
        if (dto.getUzivatel()!=null && !"".equals(dto.getUzivatel())) {
            // A non-empty user designation takes precedence, and the unit criterion is used only
            // when it is empty. When both are empty, no "guys" list is added at all.
            mav.addObject("guys", jdoService.findAllJdoItemByOznaceniLike(
                    dto.getUzivatel(), 
                    Boolean.TRUE, 
                    user.getOrder("admin-rights", "uz.oznaceni"), 
                    ClientConstants.JDO_ITEM_TYP_ALIAS,
                    ClientConstants.JDO_ITEM_TYP_UTVAR,
                    ClientConstants.JDO_ITEM_TYP_EXTERNI,
                    ClientConstants.JDO_ITEM_TYP_OSOBY
            ));
        }

        //render uzivatele dle utvaru
        else if (dto.getUtvar()!=null &&  !"".equals(dto.getUtvar())) {
            // Same arguments as the designation search except the unit filter: TRUE, the same four
            // item types and the "admin-rights" order with default "uz.oznaceni".
            mav.addObject("guys", jdoService.findAllJdoItemByUtvarLike(
                    dto.getUtvar(), 
                    Boolean.TRUE, 
                    user.getOrder("admin-rights", "uz.oznaceni"), 
                    ClientConstants.JDO_ITEM_TYP_ALIAS,
                    ClientConstants.JDO_ITEM_TYP_UTVAR,
                    ClientConstants.JDO_ITEM_TYP_EXTERNI,
                    ClientConstants.JDO_ITEM_TYP_OSOBY
            ));
        }

        return mav;
    }

    @Override
    public Object formBackingObject(HttpServletRequest request) throws Exception {
        // Builds the form from the stored criteria, so a redisplayed form shows the last search;
        // no rights check happens here.
        return new AdminRightsSearchDTO(getUserContainer(request).getSearch());
    }

    @Override
    public ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse httpServletResponse, Object object, BindException bindException) throws Exception {
        if (!hasRights(request, "admin")) return noRightsMV;
        UserContainer user = getUserContainer(request);
        AdminRightsSearchDTO dto = (AdminRightsSearchDTO)object;
        // tryChange decides how the submitted values alter the stored search. The redirect to
        // adminrights.html then shows results from that stored state.
        user.getSearch().tryChange(dto);
        return super.onSubmit(request, httpServletResponse, object, bindException);
    }

    public void setJdoService(JdoService jdoService) {
        this.jdoService = jdoService;
    }
}
