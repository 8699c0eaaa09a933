/*
 * Form controller for the SLA screen. showForm picks one of two views. A user whose selected
 * application is allowed sees that application's SLA with its attachments, active administrators
 * and shared SLAs. Any other user sees a sorted list of SLAs for the selected service and
 * application. formBackingObject loads the same application's SLA into the command,
 * processFormSubmission length-checks the text fields, and onSubmit saves the DTO under the user's
 * name. Viewing needs "sa-sla" read rights and saving needs write rights, in addition to the
 * SaSlaValidator set in the constructor.
 */
package cz.dalrotia.dorsavo.s3.sa.controller.sla;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.data.service.AttachmentService;
import cz.dalrotia.dorsavo.s3.sa.controller.abstracts.SaSimpleFormController;
import cz.dalrotia.dorsavo.s3.sa.dto.SaPrilohaTypyEnum;
import cz.dalrotia.dorsavo.s3.sa.dto.SaSlaDTO;
import cz.dalrotia.dorsavo.s3.sa.entity.SaSla;
import cz.dalrotia.dorsavo.s3.sa.validator.SaSlaValidator;
import cz.dalrotia.dorsavo.s3.support.controller.SortingHelper;
import cz.dalrotia.dorsavo.s3.support.utils.formats.ValidateUtils;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.hibernate.criterion.Order;
import org.springframework.validation.BindException;
import org.springframework.web.servlet.ModelAndView;

/** 
 *  Controller for SlA screen.
 */

public class SaSlaController extends SaSimpleFormController {

	/**
	 * Servisa pro Prilohy
	 */
	private AttachmentService attachmentService;

	/**
	 * Konstruktor
	 */
	public SaSlaController() {
		// No form view is set here because showForm names its view itself on both branches.
		setCommandClass(SaSlaDTO.class);
		setSuccessView("redirect:sasla.html");
		setValidator(new SaSlaValidator());
	}

	/**
	 * Injection of attachmentService
	 * @param attachmentService Servisa pro Prilohy
	 */
	public void setAttachmentService(AttachmentService attachmentService) {
		this.attachmentService = attachmentService;
	}

	@Override
	public ModelAndView showForm(HttpServletRequest request, HttpServletResponse response, BindException bindException) throws Exception {
		if (!hasRights(request, "sa-sla")) {
			return noRightsMV;
		}
		ModelAndView mv = super.showForm(request, response, bindException);

		UserContainer user = getUserContainer(request);

		// set order and navigation
		SortingHelper.setOrderAndNavigationParameters(request);

		// user does not have access to all SLAs, serve only own
		if (isAppAllowed(request, user.getSa().getSaAplikace())) {
			// The SLA is looked up by the application id. The shared SLA list is added even when
			// the application has no SLA yet.
			SaSla s = saService.findSaSlaById(user.getSa().getSaAplikace());
			mv.addObject("spolecnaSla", saService.findSaSlaBySpolecna(user.getSa().getSaAplikace()));
			// Without an SLA, the sa-sla view gets no saSla, prilohy, spravci or spolecnaEdit.
			// Inside this branch, spolecnaEdit is true for a non-shared SLA, or for a shared one
			// owned by the selected application. For example, a shared SLA of application 7 viewed
			// with application 9 selected gives false.
			if (s != null) {
				mv.addObject("saSla", s);
				// Attachments of type SLA for the selected service and application, sorted by the
				// saved "sa-sla-priloha" order or by "p.nazev".
				mv.addObject("prilohy", attachmentService.findAllPrilohaSABySluzbaApp(null, user.getSa().getSaSluzba(), user.getSa().getSaAplikace(), SaPrilohaTypyEnum.SLA,
						user.getOrder("sa-sla-priloha", "p.nazev")));
				// Active administrators are filtered by the value "I" and sorted ascending by
				// ut.oznaceni.
				mv.addObject("spravci", saService.findAllActiveSpravce(null, user.getSa().getSaSluzba(), user.getSa().getSaAplikace(), "I", Order.asc("ut.oznaceni")));
				// if SpolecnaSLA is selected and current user is not owner of
				// this SLA, disallow editation
				mv.addObject("spolecnaEdit", !s.isSpolecna() || s.getSaAplikace().getId().equals(user.getSa().getSaAplikace()));
			}

			// show specific SLA
			mv.setViewName("sa-sla");

			// user has access to all SLA, set view
		} else {
			// The list is sorted by the user's saved "sa-all-sla" order, falling back to
			// "s.nazev".
			mv.addObject("saSlas", saService.findAllSaSlaBySluzbaApp(null, user.getSa().getSaSluzba(), user.getSa().getSaAplikace(), user.getOrder("sa-all-sla", "s.nazev")));
			mv.setViewName("sa-all-sla");
		}

		return mv;
	}

	@Override
	public Object formBackingObject(HttpServletRequest request) throws Exception {
		// The superclass call with "sa-sla" runs first and its result is dropped.
		super.formBackingObject(request, "sa-sla");

		// A blank DTO is the command unless the selected application is allowed, in which case the
		// application's SLA DTO replaces it.
		SaSlaDTO dto = new SaSlaDTO();
		UserContainer user = getUserContainer(request);
		if (isAppAllowed(request, user.getSa().getSaAplikace())) {
			dto = saService.findSaSlaDTOById(user.getSa().getSaAplikace());
		}

		return dto;
	}

	@Override
	protected ModelAndView processFormSubmission(HttpServletRequest request, HttpServletResponse response, Object command, BindException errors) throws Exception {
		SaSlaDTO dto = (SaSlaDTO) command;

		// Each call checks one field against its limit (12, 30, 80 or 255) and records the error
		// under that field with the given label key. Every check runs, so one submission can
		// report several fields at once.
		ValidateUtils.kontrolaDelky(dto.getDocProvozText(), 30, errors, "docProvozText", "sa.sla.a.pd");
		ValidateUtils.kontrolaDelky(dto.getDocUzivatelskaText(), 30, errors, "docUzivatelskaText", "sa.sla.a.ud");
		// Code and text fields of one section share a label key, for example both ctrlKatHd fields
		// use sa.sla.b.ksd, so both messages name the same section.
		ValidateUtils.kontrolaDelky(dto.getCtrlKatHd(), 12, errors, "ctrlKatHd", "sa.sla.b.ksd");
		ValidateUtils.kontrolaDelky(dto.getCtrlKatHdText(), 30, errors, "ctrlKatHdText", "sa.sla.b.ksd");
		ValidateUtils.kontrolaDelky(dto.getCtrlZalozeniUzivatele(), 30, errors, "ctrlZalozeniUzivatele", "sa.sla.b.dzu");
		ValidateUtils.kontrolaDelky(dto.getCtrlOdezvaProblem(), 30, errors, "ctrlOdezvaProblem", "sa.sla.b.dvp");
		ValidateUtils.kontrolaDelky(dto.getCtrlDenPerioda(), 30, errors, "ctrlDenPerioda", "sa.sla.b.kd.c");
		ValidateUtils.kontrolaDelky(dto.getCtrlDenText(), 30, errors, "ctrlDenText", "sa.sla.b.kd.c");
		ValidateUtils.kontrolaDelky(dto.getCtrlMetodikText(), 80, errors, "ctrlMetodikText", "sa.sla.b.mpa");
		ValidateUtils.kontrolaDelky(dto.getCtrlItadminText(), 80, errors, "ctrlItadminText", "sa.sla.b.its");
		ValidateUtils.kontrolaDelky(dto.getCrtHavarijniPlanText(), 80, errors, "crtHavarijniPlanText", "sa.sla.c.hp");
		ValidateUtils.kontrolaDelky(dto.getCrtObnovaText(), 80, errors, "crtObnovaText", "sa.sla.c.to");
		ValidateUtils.kontrolaDelky(dto.getMonReport(), 12, errors, "monReport", "sa.sla.d");
		ValidateUtils.kontrolaDelky(dto.getMonReportText(), 30, errors, "monReportText", "sa.sla.d");
		ValidateUtils.kontrolaDelky(dto.getMonPchodJmeno1(), 30, errors, "monPchodJmeno1", "sa.sla.d.pt");
		ValidateUtils.kontrolaDelky(dto.getMonPchodText1(), 80, errors, "monPchodText1", "sa.sla.d.pt");
		ValidateUtils.kontrolaDelky(dto.getMonPchodJmeno2(), 30, errors, "monPchodJmeno2", "sa.sla.d.pt");
		ValidateUtils.kontrolaDelky(dto.getMonPchodText2(), 80, errors, "monPchodText2", "sa.sla.d.pt");
		ValidateUtils.kontrolaDelky(dto.getMonPchodJmeno3(), 30, errors, "monPchodJmeno3", "sa.sla.d.pt");
		ValidateUtils.kontrolaDelky(dto.getMonPchodText3(), 80, errors, "monPchodText3", "sa.sla.d.pt");
		ValidateUtils.kontrolaDelky(dto.getZchPohotovost(), 12, errors, "zchPohotovost", "sa.sla.f");
		ValidateUtils.kontrolaDelky(dto.getZchPohotovostText(), 30, errors, "zchPohotovostText", "sa.sla.f");
		ValidateUtils.kontrolaDelky(dto.getZchUzivatelCas(), 80, errors, "zchUzivatelCas", "sa.sla.f.uc");
		ValidateUtils.kontrolaDelky(dto.getZchUzivatelOmezeni(), 80, errors, "zchUzivatelOmezeni", "sa.sla.f.uo");
		ValidateUtils.kontrolaDelky(dto.getEcoSledovaniNakladu(), 12, errors, "ecoSledovaniNakladu", "sa.sla.g.sn");
		ValidateUtils.kontrolaDelky(dto.getEcoPlanRozvoje(), 12, errors, "ecoPlanRozvoje", "sa.sla.g.pr");
		ValidateUtils.kontrolaDelky(dto.getTecZajisteniChodu(), 12, errors, "tecZajisteniChodu", "sa.sla.h.tzc");
		ValidateUtils.kontrolaDelky(dto.getTecZajisteniDat(), 12, errors, "tecZajisteniDat", "sa.sla.h.tzd");
		ValidateUtils.kontrolaDelky(dto.getTecDuvernostDat(), 12, errors, "tecDuvernostDat", "sa.sla.h.dd");
		ValidateUtils.kontrolaDelky(dto.getPoznamka(), 255, errors, "poznamka", "sa.sla.i");
		ValidateUtils.kontrolaDelky(dto.getEcoSledovaniNakladuText(), 80, errors, "ecoSledovaniNakladuText", "sa.sla.g.sn");
		ValidateUtils.kontrolaDelky(dto.getEcoPlanRozvojeText(), 80, errors, "ecoPlanRozvojeText", "");

		// The superclass uses the collected errors to decide between redisplaying the form and
		// calling onSubmit.
		return super.processFormSubmission(request, response, command, errors);
	}

	@Override
	public ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse response, Object object, BindException bindException) throws Exception {
		if (!hasRightsWrite(request, "sa-sla")) {
			return noRightsMV;
		}
		// The superclass result is the view returned after a save attempt, whether or not the save
		// succeeds.
		ModelAndView mv = super.onSubmit(request, response, object, bindException);
		UserContainer user = getUserContainer(request);
		SaSlaDTO dto = (SaSlaDTO) object;
		// user does not have access to all SLAs, serve only own
		if (isAppAllowed(request, user.getSa().getSaAplikace())) {
			// The current user's name is passed along with the DTO. A null result counts as a
			// failed save and queues msg.saved.error instead of msg.saved.
			if (saService.updateSaSla(dto, user.getUser().getUserName()) != null) {
				user.addInfo("msg.saved");
			} else {
				user.addError("msg.saved.error");
			}

		} else {
			// Even with write rights, a user without an allowed application cannot save.
			return noRightsMV;
		}

		return mv;
	}

}
