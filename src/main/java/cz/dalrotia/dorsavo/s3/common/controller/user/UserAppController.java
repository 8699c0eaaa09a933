/*
 * Shows the permissions found for the user's current search, with a summary of how many there are
 * per application, and handles submission of that search form. The search criteria and the sort
 * choices live in the session UserContainer. showForm reads them, reloads both lists of jids, runs
 * the permission query and adds the results to the model. onSubmit applies the submitted criteria
 * to that container and redirects back, so the next GET renders the new search. The "standard"
 * sort column is treated specially: the database cannot order by it, so showForm sorts the loaded
 * list in memory.
 */
package cz.dalrotia.dorsavo.s3.common.controller.user;

import cz.dalrotia.dorsavo.s3.common.dto.user.UserAppSearchDTO;
import cz.dalrotia.dorsavo.s3.common.dto.user.UzivatelSluzbyDTO;
import cz.dalrotia.dorsavo.s3.common.service.JdoService;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.common.utils.ActivityLog;
import cz.dalrotia.dorsavo.s3.common.utils.BaseMethods;
import cz.dalrotia.dorsavo.s3.sa.entity.SaAplikace;
import cz.dalrotia.dorsavo.s3.sa.entity.SaOpravneni;
import cz.dalrotia.dorsavo.s3.sa.service.SaService;
import cz.dalrotia.dorsavo.s3.st.service.StService;
import cz.dalrotia.dorsavo.s3.support.controller.BaseSimpleFormController;
import cz.dalrotia.dorsavo.s3.support.controller.SortingHelper;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.hibernate.criterion.Order;
import org.springframework.util.StringUtils;
import org.springframework.validation.BindException;
import org.springframework.web.servlet.ModelAndView;

public class UserAppController extends BaseSimpleFormController {

    public final Logger log = Logger.getLogger(UserAppController.class);

    private JdoService jdoService;
    private SaService saService;
    private StService stService;

    public UserAppController() {
        setCommandClass(UserAppSearchDTO.class);
        setSuccessView("redirect:userapp.html");
        setFormView("user-app");
    }

    @Override
    public ModelAndView showForm(HttpServletRequest request, HttpServletResponse httpServletResponse,
            BindException bindException) throws Exception {
        ModelAndView mav = super.showForm(request, httpServletResponse, bindException);
        SortingHelper.setOrderAndNavigationParameters(request);
        UserContainer user = getUserContainer(request);

        // The "standard" column is a flag that stService sets after loading, so choosing it turns
        // on the in-memory sort below instead of a database order.
        boolean sortByStandard = user.getSort("user-app") != null && "standard".equals(user.getSort("user-app").getColumn());

        // Both jid lists are recomputed on every display and stored back into the session search.
        // The fixed list is the one the permission query below filters by.
        user.getSearch().setJids(jdoService.findAllJidsBySearch(user.getSearch().getUzivatel(), user.getSearch().getUtvar(), user.getSearch().getVse(), user.getUser().getRights()));
        user.getSearch().setJidsFixni(jdoService.findAllJidsBySearchFixni(user.getSearch().getUzivatel(), user.getSearch().getUtvar(), user.getSearch().getVse(), user.getUser().getRights()));
        BaseMethods.setRozdilVysledkuWarning(user);
        ActivityLog.logActivity(request, "activitylog.userapp", user.getSearch().getUzivatel(), user.getSearch().getUtvar());
        // The "rid" parameter is optional, and the role is only looked up and exposed when it
        // parses to a number.
        Long idRole = StrConvert.toLong(request.getParameter("rid"));
        if (idRole != null) {
            mav.addObject("role", saService.findSaRoleById(idRole));
        }
        // When sorting by standard, the query is ordered by jdo2.oznaceni. That gives a base order
        // for the in-memory sort to keep within each group.
        List<SaOpravneni> aplikaceByJids = saService.findAllActiveAplikaceByJids(user.getUser().getRights(), user.getSearch().getJidsFixni(), user.getSearch().getTyp(),
                                                    sortByStandard ? Order.asc("jdo2.oznaceni") : user.getOrder("user-app", "jdo2.oznaceni"), user.getSearch().getJoid());

        // This must run before the sort, because the comparator reads isStandard, which this call
        // fills in.
        stService.setStandardAttribute(aplikaceByJids);

        if (sortByStandard){
            final boolean asc = user.getSort("user-app").isAsc();
            // Collections.sort is stable, so rows with equal flags keep their oznaceni order. With
            // asc, a standard row compared to a non-standard one returns 1, so non-standard rows
            // come first; descending reverses that.
            Collections.sort(
            		aplikaceByJids,
    				new Comparator<SaOpravneni>() {
    					public int compare(SaOpravneni o1, SaOpravneni o2) {
    						if (o1.isStandard()) {
    							if (o2.isStandard()) {
    								return 0;
    							}
    							return asc ? 1 : -1;
    						} else {
    							if (o2.isStandard()) {
    								return asc ? -1 : 1;
    							}
    							return 0;
    						}
    					}
				});
        }
        // prepare table for the summary panel
        Map<SaAplikace, Integer> poctyRoli = new HashMap<SaAplikace, Integer>();
        // This counts permissions per application, for example three permissions whose roles
        // belong to application A and one to B give A=3 and B=1.
        for (SaOpravneni opravneni : aplikaceByJids) {
            SaAplikace app = opravneni.getSaRole().getSaAplikace();
            if (poctyRoli.get(app) == null) {
                poctyRoli.put(app, 1);
            } else {
                poctyRoli.put(app, poctyRoli.get(app) + 1);
            }
        }
        // The summary list is built from the map keys, so its order is arbitrary until the sort
        // below.
        List<UzivatelSluzbyDTO> listSluzby =  new ArrayList<UzivatelSluzbyDTO>(poctyRoli.size());
        for (SaAplikace aplikace : poctyRoli.keySet()) {
            listSluzby.add(new UzivatelSluzbyDTO(aplikace, poctyRoli.get(aplikace)));
        }
        // PRIMARY strength makes the Czech collator ignore case and accent differences, so names
        // that differ only in those compare as equal.
        final Collator c = Collator.getInstance(new Locale("cs", "CZ"));
		c.setStrength(Collator.PRIMARY);
		Collections.sort(listSluzby,
				new Comparator<UzivatelSluzbyDTO>() {
					public int compare(UzivatelSluzbyDTO o1,
							UzivatelSluzbyDTO o2) {
						// Entries are ordered by service name first, and application name breaks
						// ties within the same service.
						int compareSluzba = c.compare(o1.getSaAplikace()
								.getSaSluzba().getNazev(), o2.getSaAplikace()
								.getSaSluzba().getNazev());
						if (compareSluzba != 0) {
							return compareSluzba;
						}
						return c.compare(o1.getSaAplikace().getNazev(), o2
								.getSaAplikace().getNazev());
					}
				});


        mav.addObject("list", aplikaceByJids);
        mav.addObject("listSluzby", listSluzby);
        mav.addObject("typy", jdoService.findAllJdoItemTypSearch());
        mav.addObject("typysel", jdoService.findAllJdoItemTypById(user.getSearch().getTyp()));
        // When the parameter is missing or blank, the naming mode defaults to "sysname".
        String typNazvu = StringUtils.hasText(request.getParameter("typNazvu")) ? request.getParameter("typNazvu") : "sysname";
        mav.addObject("typNazvu", typNazvu);
        return mav;
    }

    @Override
    public Object formBackingObject(HttpServletRequest request) throws Exception {
        // The form is pre-filled from the criteria already held in the session, so the page shows
        // the last search.
        return new UserAppSearchDTO(getUserContainer(request).getSearch());
    }

    @Override
    public ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse httpServletResponse, Object object,
            BindException bindException) throws Exception {
        UserContainer user = getUserContainer(request);
        UserAppSearchDTO dto = (UserAppSearchDTO) object;
        // The submitted criteria are merged into the session search, which the redirected GET then
        // reads in showForm.
        user.getSearch().tryChange(dto);
        // A "standard" sort is dropped on a new search, so the next display falls back to the
        // user's ordinary or default order.
        if (user.getSort("user-app") != null && "standard".equals(user.getSort("user-app").getColumn())) {
        	user.getSorts().remove("user-app");
        }
        String typNazvu = StringUtils.hasText(request.getParameter("typNazvu")) ? request.getParameter("typNazvu") : "sysname";
        // The naming choice is carried across the redirect as a query parameter, because showForm
        // reads it only from the request.
        return new ModelAndView("redirect:userapp.html?typNazvu=" +typNazvu);
    }

    public void setSaService(SaService saService) {
        this.saService = saService;
    }

    public void setJdoService(JdoService jdoService) {
        this.jdoService = jdoService;
    }

    public void setStService(StService stService) {
        this.stService = stService;
    }

}
