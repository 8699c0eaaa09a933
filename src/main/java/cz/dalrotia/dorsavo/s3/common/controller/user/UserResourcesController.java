/*
 * Shows the components matching the session search and, for one selected component, the users'
 * nadstandard records for it. The selection is an id kept in the session as evId: "br=t" clears
 * it, "rid" toggles it, and it is cleared again when the freshly loaded component list no longer
 * contains it. The item lists are recomputed from the stored search on every display before the
 * queries run. Posts hand the command to the session search's tryChange and redirect back.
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
import org.hibernate.criterion.Order;
import org.springframework.validation.BindException;
import org.springframework.web.servlet.ModelAndView;

/**
 * Komponenty
 */
public class UserResourcesController extends BaseSimpleFormController {

    public final Logger log = Logger.getLogger(UserResourcesController.class);

    private JdoService jdoService;
    private EvService evService;

    public UserResourcesController() {
        setCommandClass(UserResourcesSearchDTO.class);
        setSuccessView("redirect:userresources.html");
        setFormView("user-resources");
    }

    @Override
    public ModelAndView showForm(HttpServletRequest request, HttpServletResponse httpServletResponse, BindException bindException) throws Exception {
        ModelAndView mav = super.showForm(request, httpServletResponse, bindException);

        SortingHelper.setOrderAndNavigationParameters(request);
        UserContainer user = getUserContainer(request);

        // br is applied before rid, so with "br=t" and a rid in one request the rid ends up
        // selected. Without br, evId 5 with rid=5 clears the selection and rid=7 selects 7.
        Long rid = StrConvert.toLong(request.getParameter("rid"));
        String br = request.getParameter("br");
        if ("t".equals(br)) {
            user.setEvId(null);
        }
        if (rid != null) {
            if (user.getEvId() != null && user.getEvId().equals(rid)) {
                user.setEvId(null);
            } else {
                user.setEvId(rid);
            }
        }

        // Both jid lists are rebuilt from uzivatel, utvar, vse and rights on every display.
        user.getSearch().setJids(jdoService.findAllJidsBySearch(user.getSearch().getUzivatel(), user.getSearch().getUtvar(), user.getSearch().getVse(), user.getUser().getRights()));
        user.getSearch().setJidsFixni(jdoService.findAllJidsBySearchFixni(user.getSearch().getUzivatel(), user.getSearch().getUtvar(), user.getSearch().getVse(), user.getUser().getRights()));

        // zisti a reaguj, ak je rozdiel v jednotlivychvysledkoch uzivatelov
        BaseMethods.setRozdilVysledkuWarning(user);

        ActivityLog.logActivity(request, "activitylog.userresources", user.getSearch().getUzivatel(), user.getSearch().getUtvar());


        // The component list is always sorted by name ascending; the stored sort order applies
        // only to the nadstandard table.
        List<EvItemsV> l = evService.findAllEvItemsV(user.getUser().getRights(), 
                user.getSearch().getJids(), user.getSearch().getTyp(), 
                Order.asc("name"), 
                user.getSearch().getJoid(), user.getSearch().getEvTyp(), user.getSearch().getEvOs(), user.getSearch().getEvDruh());

        mav.addObject("evItems", l);
        // A selection that the current filters no longer return, for example after the search
        // changed, is dropped so the table below does not show it.
        if (user.getEvId() != null) {
            boolean isin = false;
            for (EvItemsV e : l) {
                if (e.getId().equals(user.getEvId())) {
                    isin = true;
                }
            }
            if (!isin) {
                user.setEvId(null);
            }
        }
        // Uses jidsFixni rather than jids, and the evId checked above, which may be null.
        mav.addObject("guyRes", evService.findAllEvUserNadstandardByEvItem(user.getUser().getRights(), user.getSearch().getJidsFixni(), 
            user.getSearch().getTyp(), user.getEvId(), user.getOrder("user-resources", "it.name"), 
            user.getSearch().getJoid(), user.getSearch().getEvTyp() ));

        mav.addObject("evTypy", evService.findAllEvItemsTyp());
        mav.addObject("evOs", evService.findAllEvOperacniSystemAktivni());
        
        mav.addObject("typy", jdoService.findAllJdoItemTypSearch());
        mav.addObject("typysel", jdoService.findAllJdoItemTypById(user.getSearch().getTyp()));
        // The ids of the TESTOVACI and BLACKLIST kinds are passed so the view can compare item
        // kinds against them.
        mav.addObject("testSwId", EvItemDruhEnum.TESTOVACI.id());
        mav.addObject("blacklistSwId", EvItemDruhEnum.BLACKLIST.id());

        return mav;
    }

    @Override
    public Object formBackingObject(HttpServletRequest request) throws Exception {
        return new UserResourcesSearchDTO(getUserContainer(request).getSearch());
    }

    @Override
    public ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse httpServletResponse, Object object, BindException bindException) throws Exception {

        // The session search changes only through tryChange with the bound command; the redirect
        // then shows the updated lists.
        getUserContainer(request).getSearch().tryChange(((UserResourcesSearchDTO) object));
        return new ModelAndView(getSuccessView());
    }

    public void setJdoService(JdoService jdoService) {
        this.jdoService = jdoService;
    }

    public void setEvService(EvService evService) {
		this.evService = evService;
	}

}
