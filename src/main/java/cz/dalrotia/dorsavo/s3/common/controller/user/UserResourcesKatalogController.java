/*
 * Shows a catalog of EvItemsV rows filtered by the search state kept in the session UserContainer,
 * and writes submitted search changes back into that state. On each display, showForm first
 * applies the "br" and "rid" request parameters to the container's EvId. It then recomputes both
 * jid lists from the search's uzivatel, utvar and vse plus the user's rights, queries evService
 * with the fixni list and the stored sort order, and adds lookup lists to the model. onSubmit
 * merges the bound DTO into the session search and redirects back here, so the next GET runs
 * showForm with the changed search.
 */
package cz.dalrotia.dorsavo.s3.common.controller.user;

import cz.dalrotia.dorsavo.s3.common.dto.user.UserResourcesSearchDTO;
import cz.dalrotia.dorsavo.s3.common.entity.view.EvItemsV;
import cz.dalrotia.dorsavo.s3.common.service.JdoService;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.common.utils.ActivityLog;
import cz.dalrotia.dorsavo.s3.common.utils.BaseMethods;
import cz.dalrotia.dorsavo.s3.ev.enums.EvItemDruhEnum;
import cz.dalrotia.dorsavo.s3.ev.service.EvService;
import cz.dalrotia.dorsavo.s3.support.controller.BaseSimpleFormController;
import cz.dalrotia.dorsavo.s3.support.controller.SortingHelper;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.validation.BindException;
import org.springframework.web.servlet.ModelAndView;

public class UserResourcesKatalogController extends BaseSimpleFormController {

    public final Logger log = Logger.getLogger(UserResourcesKatalogController.class);

    private JdoService jdoService;

    private EvService evService;

    public UserResourcesKatalogController() {
        setCommandClass(UserResourcesSearchDTO.class);
        // The redirect makes every successful submit end in a fresh GET, which rebuilds the model
        // in showForm from the updated session search.
        setSuccessView("redirect:userresourceskatalog.html");
        setFormView("user-resources-katalog");
    }

    @Override
    public ModelAndView showForm(HttpServletRequest request, HttpServletResponse httpServletResponse,
                                 BindException bindException) throws Exception {
        ModelAndView mav = super.showForm(request, httpServletResponse, bindException);
        SortingHelper.setOrderAndNavigationParameters(request);

        UserContainer user = getUserContainer(request);
        
        // "br=t" clears the selected EvId first; after that, a rid equal to the current EvId
        // clears it and any other rid selects it. So clicking the same row twice deselects it:
        // with EvId 5, rid=5 gives null and rid=7 gives 7. With br=t and rid=5, the clear runs
        // first, so 5 ends up selected.
        Long rid = StrConvert.toLong(request.getParameter("rid"));
        String br = request.getParameter("br");
        if("t".equals(br)){
        	user.setEvId(null);
        }
        if(rid!=null){
        	if(user.getEvId()!=null && user.getEvId().equals(rid)){
        		user.setEvId(null);
        	} else {
        		user.setEvId(rid);
        	}
        }

        // Both jid lists are rebuilt on every display, so they follow search changes made in
        // onSubmit. Both are stored before setRozdilVysledkuWarning receives the container.
        user.getSearch().setJids(jdoService.findAllJidsBySearch(user.getSearch().getUzivatel(),
                user.getSearch().getUtvar(), user.getSearch().getVse(), user.getUser().getRights()));

        user.getSearch().setJidsFixni(jdoService.findAllJidsBySearchFixni(user.getSearch().getUzivatel(),
                user.getSearch().getUtvar(), user.getSearch().getVse(), user.getUser().getRights()));

        BaseMethods.setRozdilVysledkuWarning(user);

        ActivityLog.logActivity(request, "activitylog.userresources", user.getSearch().getUzivatel(), user.getSearch().getUtvar());

        // Only the fixni jid list filters the catalog; the sort key is the user's stored order for
        // "user-resources-katalog", with "name" as the default.
        List<EvItemsV> evItems = evService.findAllEvItemsVKatalog(user.getSearch().getJidsFixni(),
                user.getOrder("user-resources-katalog", "name"), user.getSearch().getEvTyp(),
                user.getSearch().getEvOs(), user.getSearch().getText(), user.getSearch().getEvDruh());
        mav.addObject("evItems", evItems);
        mav.addObject("evTypy", evService.findAllEvItemsTyp());
        mav.addObject("evOs", evService.findAllEvOperacniSystemAktivni());
        mav.addObject("typy", jdoService.findAllJdoItemTypSearch());
        mav.addObject("typysel", jdoService.findAllJdoItemTypById(user.getSearch().getTyp()));
        // The ids of the TESTOVACI and BLACKLIST EvItemDruhEnum values are passed to the view as
        // plain values.
        mav.addObject("testSwId", EvItemDruhEnum.TESTOVACI.id());
        mav.addObject("blacklistSwId", EvItemDruhEnum.BLACKLIST.id());

        return mav;
    }

    @Override
    public Object formBackingObject(HttpServletRequest request) throws Exception {
        // The form is filled from a new DTO built from the session search, so it shows the current
        // filter values; the session changes only when onSubmit runs.
        return new UserResourcesSearchDTO(getUserContainer(request).getSearch());
    }

    @Override
	public ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse httpServletResponse, Object object, BindException bindException) throws Exception {
        // The command has already been bound from the request; tryChange carries its values into
        // the session search that showForm reads after the redirect.
        getUserContainer(request).getSearch().tryChange((UserResourcesSearchDTO) object);
        return new ModelAndView(getSuccessView());
    }

	public void setJdoService(JdoService jdoService) {
		this.jdoService = jdoService;
	}

    public void setEvService(EvService evService) {
        this.evService = evService;
    }
}
