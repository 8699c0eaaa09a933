/*
 * Edits or creates a JDO item through a form, then points the session search at the saved item so
 * the redirect to the user search page lists it. formBackingObject loads the DTO by the "uid"
 * parameter. showForm adds lookup lists and warns when the parent's designation is ambiguous.
 * processFormSubmission runs password, parent and uniqueness checks and redisplays the form on any
 * error, and onSubmit saves. Both showForm and processFormSubmission read the "auth.type" setting
 * to decide whether passwords apply.
 */
package cz.dalrotia.dorsavo.s3.common.controller.admin;

import cz.dalrotia.dorsavo.s3.common.dto.admin.JdoItemDTO;
import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.common.service.JdoService;
import cz.dalrotia.dorsavo.s3.common.session.ClientConstants;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.common.utils.ActivityLog;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.common.validator.UserAdminUserEditValidator;
import cz.dalrotia.dorsavo.s3.st.service.StService;
import cz.dalrotia.dorsavo.s3.support.controller.BaseSimpleFormController;
import cz.dalrotia.dorsavo.s3.support.utils.formats.ArrayUtils;
import cz.dalrotia.dorsavo.s3.support.utils.formats.CalendarUtils;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;

import java.util.Date;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.validation.BindException;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.bind.ServletRequestUtils;
import org.springframework.web.servlet.ModelAndView;

/**
 * Controller pro editaci osoby v databazi
 * 
 */
public class AdminUserEditController extends BaseSimpleFormController {
	/**
	 * Set through setJdoService and used for every load, lookup and save in this controller.
	 */
	private JdoService jdoService;
	private StService stService;
	
	/**
	 * Konstruktor AdminUserEditController
	 */
	public AdminUserEditController() {
		// Command class, views and validator for the inherited form workflow; a successful save
		// redirects to the user search page.
		setCommandClass(JdoItemDTO.class);
		setFormView("admin-user-edit");
		setSuccessView("redirect:adminusersearch.html");
		setValidator(new UserAdminUserEditValidator());
	}
	
	/**
	 * Vypsani formulare
	 * 
	 */
	public ModelAndView showForm(HttpServletRequest request, HttpServletResponse response, BindException bindException) throws Exception {
		// Showing the form needs "admin" rights, while saving in onSubmit needs write rights.
		if(!hasRights(request, "admin")) return noRightsMV;
		ModelAndView mv = super.showForm(request, response, bindException); 
		// Null when "uid" is absent, as when a new item is being created.
		Long id = ServletRequestUtils.getLongParameter(request, "uid");
		String authType = PropertiesFactory.getDB("auth.type");
		
		JdoItem jdo = jdoService.findJdoItemById(id);
		
		// The ambiguity warning is added only when the form is shown without errors; after a
		// failed submit, processFormSubmission adds the candidate list itself.
		if(!bindException.hasErrors()) {
			List<JdoItem> l = null;
			
			if(jdo != null && jdo.getJdoItem() != null) {
				l = jdoService.findAllJdoItemByOznaceniEQ(jdo.getJdoItem().getOznaceni(), ClientConstants.JDO_ITEM_TYP_OSOBY, 
						ClientConstants.JDO_ITEM_TYP_EXTERNI, ClientConstants.JDO_ITEM_TYP_MISTNOST, ClientConstants.JDO_ITEM_TYP_UTVAR);
			}
			
			// A parent designation matching more than one item of the four types is flagged. For
			// example, two matches give a list of 2, the joid2 error, and the candidates shown for
			// choosing.
			if(l != null && l.size() > 1) {
				mv.addObject("jdoFoundItems", l);
				bindException.rejectValue("jdoParentItem", "admin.user.edit.joid2");
			}
		}

		
		mv.addObject("limits", jdoService.findAllJdoLimitByJdo(jdoService.findJdoItemById(id)));
		mv.addObject("jdo", jdoService.findJdoItemById(id));
		mv.addObject("typ", jdoService.findAllJdoItemTypOrderForEdit());
		mv.addObject("editExtId", "true".equals(PropertiesFactory.getDBNullIfEmpty("setup.editextid")));
		// Password fields apply only when auth.type is "db" or "dbMD5".
		mv.addObject("usePassword", authType.equals("dbMD5") || authType.equals("db"));
		mv.addObject("profeseExt", stService.findAllProfeseExt());
		
		return mv;	
	}
	

	/**
	 * Odeslani formulare
	 * 
	 */
	public ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse response, Object object, BindException bindException) throws Exception {
		if(!hasRightsWrite(request, "admin")) return noRightsMV;
		JdoItemDTO dto = (JdoItemDTO)object;
		
		// The submitted command is logged before any save happens.
		ActivityLog.logActivityBeans(request, "activitylog.adminusersedit", object);
		
		UserContainer user = getUserContainer(request);
		
		// The item is saved only when it has no external id or setup.editextid is "true".
		// Otherwise nothing is stored, yet the saved message and the redirect still follow.
		if(dto.getExtId() == null || "true".equals(PropertiesFactory.getDBNullIfEmpty("setup.editextid"))) {
			JdoItem jdo = jdoService.saveJdoItem(dto, getUserContainer(request).getUser().getUserName(),user);

			// nastavit vyhledavadlo
			if(jdo != null) {
				user.getSearch().setUtvar("");
				user.getSearch().setUzivatel(jdo.getOznaceni());
				user.getSearch().setJids(ArrayUtils.getList(jdo.getJid()));
			}
		}
		
		user.addInfo("msg.saved");
		
		return new ModelAndView(getSuccessView());
	}

	
	protected ModelAndView processFormSubmission(HttpServletRequest request, HttpServletResponse response, Object command, BindException errors) throws Exception {
		JdoItemDTO dto = (JdoItemDTO) command;
		
		String authType = PropertiesFactory.getDB("auth.type");
		Boolean usePassword = authType.equals("dbMD5") || authType.equals("db");
		
		// Password rules apply only to new items (no jid) under database authentication.
		if(usePassword && dto.getJid()==null) {
			if(dto.getJeHeslo().equals("true")) {
				// A mismatch is reported only when both password fields are filled.
				if(!StringsUtils.isEmpty(dto.getHeslo()) && !StringsUtils.isEmpty(dto.getHeslo2())) {
					if(!dto.getHeslo().equals(dto.getHeslo2())) {
						errors.reject("password.not.match");
					}
				}
			} else {
				// Persons and externals must have a password; the flag is set to "true" so the
				// redisplayed form carries it.
				if(dto.getIdJdoItemTyp().equals(ClientConstants.JDO_ITEM_TYP_OSOBY) || dto.getIdJdoItemTyp().equals(ClientConstants.JDO_ITEM_TYP_EXTERNI)) {
					errors.reject("password.required.for.user");
					dto.setJeHeslo("true");
				}
			}
		}
		
		// kterym zpuvoby muze dany uzivatel mit jednoho rodice             
		List<JdoItem> s = jdoService.findAllJdoItemByOznaceniEQ(dto.getJdoParentItem(), ClientConstants.JDO_ITEM_TYP_OSOBY,
				ClientConstants.JDO_ITEM_TYP_EXTERNI, ClientConstants.JDO_ITEM_TYP_MISTNOST, ClientConstants.JDO_ITEM_TYP_UTVAR);
		
		// jestlize to neni editace, kontrolujeme podle joid
		if(dto.getJdoParentId() == null) {
			// With no parent id given, the designation must match exactly one item: no match gives
			// joid0 and several give joid2.
			if(s.size()!=1){
				if(s.isEmpty()) {
					errors.rejectValue("jdoParentItem", "admin.user.edit.joid0");
				} else if(s.size()>1) {
					errors.rejectValue("jdoParentItem", "admin.user.edit.joid2");
				} 
			} else {
				// An item cannot name itself as its parent.
				if(dto.getOznaceni().equals(dto.getJdoParentItem())) {
					errors.rejectValue("jdoParentItem", "admin.user.edit.same");
				}
				
				/** kontrola, jestli se nechystame vytvorit cyklickou vazbu */ 
				if(dto.getJid() != null) {
					// For an existing item, rejects a parent whose inherited-up jid list already
					// contains this item's jid.
					if(s.get(0).getJidsInheritUp().contains(dto.getJid())) {
						errors.rejectValue("jdoParentItem", "admin.user.edit.loop");
					}
				}
				
			}
		}
		
		// Rejected when the service reports that the item already exists in the database.
		if(jdoService.existsInDB(dto)) {
			errors.reject("constraint.violation");
		}
		
		// pokud je chyba vratit spet zadana data
		if(errors.hasErrors()) {
			// Redisplays the form with the same errors. Because errors exist, showForm skips its
			// own ambiguity check, so the candidate list is added here.
			ModelAndView mv =  showForm(request,response,errors); 
			if(s.size() > 1) {
				mv.addObject("jdoFoundItems", s);
			}
			return mv;
		}

		// Input with no errors continues to the inherited submission handling.
		return super.processFormSubmission(request, response, command, errors); 
	}
	
	
	/**
	 * Naplneni daty do formulare
	 * 
	 */
	public Object formBackingObject(HttpServletRequest request) throws Exception {
		super.formBackingObject(request);
		JdoItemDTO dto = new JdoItemDTO();
		
		try {
			// Spring returns null for a missing "uid" and throws for an unparseable one.
			Long id = ServletRequestUtils.getLongParameter(request, "uid");
			dto = jdoService.findJdoItemDTOById(id);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dto;
	}
	
	/**
	 * Prevod formatu datumu 
	 * 
	 */
	public void initBinder(HttpServletRequest request, ServletRequestDataBinder binder) throws ServletException {
		// Dates are parsed with the pattern from the "common.simple.date.format" message; true
		// lets an empty field bind as null.
		binder.registerCustomEditor(Date.class, new CustomDateEditor(CalendarUtils.getSimpleDateFormat(getMessageSourceAccessor().getMessage("common.simple.date.format")), true));
	}
	

	@Autowired
	public void setStService(StService stService) {
		this.stService = stService;
	}

	/**
	 * Setter pro jdoService
	 * 
	 * @param jdoService The jdoService to set.
	 */
	public void setJdoService(JdoService jdoService) {
		this.jdoService = jdoService;
	}
	
}
