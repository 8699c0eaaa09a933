/*
 * Provides shared service-desk checks for request-registration validators: subclasses call
 * validateSdIds and validateSd with a registration DTO and a Spring Errors object. Failures are
 * not returned; each one is recorded as a global error through errors.reject. validateSdIds also
 * reads the stored request through the injected ZadostiService. validateSd walks the role rows,
 * then the optional new directory entry and the optional other-request entry, and applies the same
 * category, solver and approver rules to each.
 */
package cz.dalrotia.dorsavo.s3.zadosti.validator;

import cz.dalrotia.dorsavo.s3.zadosti.dto.BaseZadostZaevidovaniRoliDTO;
import cz.dalrotia.dorsavo.s3.zadosti.dto.ZadostZaevidovaniDTO;
import cz.dalrotia.dorsavo.s3.zadosti.dto.ZadostZaevidovaniDalsihoPozadavkuDTO;
import cz.dalrotia.dorsavo.s3.zadosti.dto.ZadostZaevidovaniRoliDTO;
import cz.dalrotia.dorsavo.s3.zadosti.entity.SaZadosti;
import cz.dalrotia.dorsavo.s3.zadosti.service.ZadostiService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.validation.Errors;

/**
 * Bazova trida validatoru zakladani zadosti
 */
public class BaseZaevidovaniValidator {

	/**
	 * Set by the autowired setter. validateSdIds dereferences it, so it must be injected before
	 * that check runs.
	 */
	protected ZadostiService zadostiService;
	
	/**
	 * Validace SDId episov udaju k zadosti
	 * @param zadostDto
	 * @param errors
	 */	
    protected void validateSdIds(ZadostZaevidovaniDTO<? extends BaseZadostZaevidovaniRoliDTO> zadostDto, Errors errors) {
    	// The stored request supplies the free-text directory field, which decides whether a
    	// directory entry needs an external service-desk id.
    	SaZadosti zadost = zadostiService.findZadost(zadostDto.getIdZadosti());
    	
    	// Vyzadovat zadani SD ID externiho systemu alespon u adresaru / dalsich pozadavku,
    	// u ktereho je zadan text pozadavku
    	boolean adresarMaId = false;
    	// One entry with a non-blank request id is enough. An empty list leaves the flag false.
    	for (ZadostZaevidovaniDalsihoPozadavkuDTO adr : zadostDto.getAdresare()) {
    		if (StringUtils.hasText(adr.getRequestId())) {
    			adresarMaId = true;
    			break;
    		}
    	}
    	
    	// Vyzadovat zadani SD ID externiho systemu u roli
    	boolean roleMajiId = true;
    	// Unlike directories, every role id must have text. With an empty list the flag stays
    	// true, and nothing is rejected for roles.
    	for (String requestId : zadostDto.getRole().getRequestId()) {
    		if (!StringUtils.hasText(requestId)) {
    			roleMajiId = false;
    			break;
    		}
    	}
    	// Example: with stored directory text present, both directory entries blank and all role
    	// ids filled, this adds one chybiSdId error. With no stored directory text, only the role
    	// ids matter.
    	if ( (StringUtils.hasText(zadost.getAdresare()) && !adresarMaId) || !roleMajiId) {
    		errors.reject("zadosti.errors.SD.chybiSdId", "");
    	}
    }
    
	/**
	 * Validace udaju service desku
	 * @param zadostDto
	 * @param errors
	 */
    protected void validateSd(ZadostZaevidovaniDTO<? extends BaseZadostZaevidovaniRoliDTO> zadostDto, Errors errors) {    	
		// One checker instance is shared by all three sections below, so it is called for each
		// role, directory and other-request entry in turn.
		SdUdajeEqualityChecker equalityChecker = new SdUdajeEqualityChecker();
		boolean zalozeniRole = false;
    	
		// Role
    	for (int i=0; i<zadostDto.getRole().getIdRole().size(); i++) {
    		// The per-role lists are parallel and are read at the same index i, so each must be at
    		// least as long as idRole. A null selection entry counts as unchecked.
    		if (Boolean.TRUE.equals(zadostDto.getRole().getVyber().get(i))) {
    			zalozeniRole = true;
    			// priprava zaskrtnute role 
    			Long sdCategoryId = zadostDto.getRole().getIdSdCategory().get(i);
    			Long sdSolverGroup = zadostDto.getRole().getIdSdSolverGroup().get(i);
    			Long sdSolverUser = zadostDto.getRole().getIdSdSolverUser().get(i);

    			// kontrola jednozancosti role
    			equalityChecker.checkSdEquality(sdCategoryId, sdSolverGroup, sdSolverUser, errors);
    			if (sdCategoryId == null) {
					errors.reject("zadosti.errors.SD.chybiKategorie", "");
				}
				if (sdSolverGroup == null && sdSolverUser == null) {
					errors.reject("zadosti.errors.SD.chybiSolver", "");
				}
				if (!zadostDto.isOdebrani()) {
					// Unless the request is a removal, the role container must be a
					// ZadostZaevidovaniRoliDTO for this cast. Each selected role adds its own
					// errors, so the same code can be rejected several times.
					if (!StringUtils.hasText(((ZadostZaevidovaniRoliDTO)zadostDto.getRole()).getSchvalil1().get(i))) {
						errors.reject("zadosti.errors.SD.chybiSchvalil1", "");
					}
					if (!StringUtils.hasText(((ZadostZaevidovaniRoliDTO)zadostDto.getRole()).getSchvalil2().get(i))) {
						errors.reject("zadosti.errors.SD.chybiSchvalil2", "");
					}    				
				}
    		}
    	}

    	// Adresare
    	if (zadostDto.isZalozitSdAdresare()) {
    		// priprava nove role
    		Long sdCategoryId = zadostDto.getNovySdAdresar().getIdSdCategory();
    		Long sdSolverGroup = zadostDto.getNovySdAdresar().getIdSdSolverGroup();
    		Long sdSolverUser = zadostDto.getNovySdAdresar().getIdSdSolverUser();
    		
    		// kontrola jednozancosti role
    		equalityChecker.checkSdEquality(sdCategoryId, sdSolverGroup, sdSolverUser, errors);
			if (sdCategoryId == null) {
				errors.reject("zadosti.errors.SD.chybiKategorie", "");
			}
			if (sdSolverGroup == null && sdSolverUser == null) {
				errors.reject("zadosti.errors.SD.chybiSolver", "");
			}
			if (!zadostDto.isOdebrani()) {
				if (!StringUtils.hasText(zadostDto.getNovySdAdresar().getSchvalil1())) {
					errors.reject("zadosti.errors.SD.chybiSchvalil1", "");
				}
				if (!StringUtils.hasText(zadostDto.getNovySdAdresar().getSchvalil2())) {
					errors.reject("zadosti.errors.SD.chybiSchvalil2", "");
				}    				
			}
    	}
    	// Dalsi pozadavky
    	if (zadostDto.isZalozitSdDalsiPozadavky()) {
    		// priprava nove role
    		Long sdCategoryId = zadostDto.getNovySdDalsi().getIdSdCategory();
    		Long sdSolverGroup = zadostDto.getNovySdDalsi().getIdSdSolverGroup();
    		Long sdSolverUser = zadostDto.getNovySdDalsi().getIdSdSolverUser();

    		// kontrola jednozancosti role
    		equalityChecker.checkSdEquality(sdCategoryId, sdSolverGroup, sdSolverUser, errors);
	    	if (sdCategoryId == null) {
				errors.reject("zadosti.errors.SD.chybiKategorie", "");
			}
			if (sdSolverGroup == null && sdSolverUser == null) {
				errors.reject("zadosti.errors.SD.chybiSolver", "");
			}
			if (!zadostDto.isOdebrani()) {
				if (!StringUtils.hasText(zadostDto.getNovySdDalsi().getSchvalil1())) {
					errors.reject("zadosti.errors.SD.chybiSchvalil1", "");
				}
				if (!StringUtils.hasText(zadostDto.getNovySdDalsi().getSchvalil2())) {
					errors.reject("zadosti.errors.SD.chybiSchvalil2", "");
				}    				
			}
	    }
	    // Rejects when nothing at all is selected: no checked role, no new directory entry and no
	    // other-request entry.
	    if (!zalozeniRole && !zadostDto.isZalozitSdAdresare() && 
	    		!zadostDto.isZalozitSdDalsiPozadavky()) {
	    	errors.reject("zadosti.errors.SD.neniZaskrtnuto", new String[0], "");
	    }	
    }
    
	/**
	 * Spring injects the service that validateSdIds uses to load the stored request.
	 */
	@Autowired
	public void setZadostiService(ZadostiService zadostiService) {
		this.zadostiService = zadostiService;
	}
}
