/*
 * Validates the form for removing access by user. validate casts the target to ZadostDTO and
 * records field errors for the requester, the removal-from value, each per-person row, the length
 * of each text list and the selected JDO items. The requester is required and, when filled, must
 * resolve through JdoService to a person-type JDO item. Per-person values live in parallel lists
 * indexed by row. A bulk request changes some rules: username becomes required, while the unit
 * name and workplace address checks are dropped.
 */
package cz.dalrotia.dorsavo.s3.zadosti.validator;

import cz.dalrotia.dorsavo.s3.common.service.JdoService;
import cz.dalrotia.dorsavo.s3.common.session.ClientConstants;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.sa.service.SaService;
import cz.dalrotia.dorsavo.s3.support.utils.formats.ValidateUtils;
import cz.dalrotia.dorsavo.s3.support.validator.BasicValidator;
import cz.dalrotia.dorsavo.s3.zadosti.dto.ZadostDTO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;

/**
 * Validator pro formular smazani podle uzivatele
 */
public class SaZadostiOdebraniValidator implements BasicValidator {
	
	private SaService saService;
	private JdoService jdoService;

	@Override
	public boolean supports(Class clazz) {
		// This is true for ZadostDTO and for its subclasses.
		return ZadostDTO.class.isAssignableFrom(clazz);
	}

	@Override
	public void validate(Object target, Errors errors) {
		// supports admits only ZadostDTO and its subclasses, so this cast holds for callers that
		// check supports first.
		ZadostDTO zadost = (ZadostDTO) target;

		// Zadatel
		ValidationUtils.rejectIfEmptyOrWhitespace(errors, "zadatel", "required",
			new Object[] { PropertiesFactory.getText("entity.saZadosti.zadatel") });
		
		// The lookup runs only for non-blank input, so an empty requester gets only the required
		// error above, not also a not-found error.
		if (StringUtils.hasText(zadost.getZadatel())) {
			Object jdo = jdoService.findJdoItemByOznaceniTypActual(zadost
					.getZadatel(), ClientConstants.JDO_ITEM_TYP_OSOBY);
			if (jdo == null) {
				errors.rejectValue("zadatel", "search.notfound.user");
			}
		}
		
		ValidationUtils.rejectIfEmptyOrWhitespace(errors, "odebratOd", "required",
		new Object[] { PropertiesFactory.getText("entity.saZadosti.pozadavkyOdebratOd") } );
		
		//Delkova kontrola vstupnich parametru
		ValidateUtils.kontrolaDelky(zadost.getZadatel(), 10, errors, "zadatel", "entity.saZadosti.zadatel");
		
		// Vyzadovani jmena, prijmeni a cisla utvaru
		// Priznak externi
		for (int i = 0; i < zadost.getUsername().size(); i++) {
			// Rows are driven by the username list, so jmeno, prijmeni and utvarZkratkaText need
			// at least as many entries. In a bulk request, a last row with a blank surname is left
			// unchecked. With three rows and row 2's surname blank, rows 0 and 1 are validated and
			// the loop then ends.
			if (!StringUtils.hasText(zadost.getPrijmeni().get(i)) && zadost.isHromadna() &&
					i == (zadost.getUsername().size() - 1)) {
				break;
			}
			
			// Each failing row adds another error to the same field, so three rows with blank
			// first names give three jmeno errors.
			if (!StringUtils.hasText(zadost.getJmeno().get(i))) {
				errors.rejectValue("jmeno", "required", new Object[] { PropertiesFactory.getText("entity.saZadosti.jmeno") }, "");
			}
			if (!StringUtils.hasText(zadost.getPrijmeni().get(i))) {
				errors.rejectValue("prijmeni", "required", new Object[] { PropertiesFactory.getText("entity.saZadosti.prijmeni") }, "");
			}
			if (zadost.isHromadna()) { // default login u hromadnych zadosti
				if (!StringUtils.hasText(zadost.getUsername().get(i))) {
					errors.rejectValue("username", "required", new Object[] { PropertiesFactory.getText("entity.saZadosti.username") }, "");
				}
			}
			if (!StringUtils.hasText(zadost.getUtvarZkratkaText().get(i))) {
				errors.rejectValue("utvarZkratkaText", "required", new Object[] { PropertiesFactory.getText("entity.saZadosti.cisloUtvaru") }, "");
			}
			// u externistu nechceme resit nazev utvaru a adresu
			if (zadost.getExterni().size() > i && Boolean.TRUE.equals(zadost.getExterni().get(i))) {
				// The size guard lets externi be shorter than the username list. Rows past its
				// end, or with a null flag, are treated as internal and checked further.
				continue;
			}	
			
			// Unit name and workplace address are required only for single requests, and only for
			// internal rows.
			if (!zadost.isHromadna()) {
				if (!StringUtils.hasText(zadost.getUtvarNazevText().get(i))) {
					errors.rejectValue("utvarNazevText", "required", new Object[] { PropertiesFactory.getText("entity.saZadosti.nazevUtvaru") }, "");
				}
				
				if (!StringUtils.hasText(zadost.getAdresaPracoviste().get(i))) {
					errors.rejectValue("adresaPracoviste", "required", new Object[] { PropertiesFactory.getText("entity.saZadosti.adresaPracoviste") }, "");
				}
			}
		}
		
		// Kontrola velikosti zadavanych hodnot
		if (zadost.getUtvarZkratkaText() != null) {
			// Each length loop skips a null list and checks every element, including a trailing
			// bulk row that the loop above stopped before.
			for (String value : zadost.getUtvarZkratkaText()) {
				ValidateUtils.kontrolaDelky(value, 12, errors, "utvarZkratkaText", "entity.saZadosti.cisloUtvaru");
			}
		}
		
		if (zadost.getUtvarNazevText() != null) {
			for (String value : zadost.getUtvarNazevText()) {
				ValidateUtils.kontrolaDelky(value, 50, errors, "utvarNazevText", "entity.saZadosti.nazevUtvaru");
			}
		}
		
		if (zadost.getProfeseNazevText() != null) {
			for (String value : zadost.getProfeseNazevText()) {
				ValidateUtils.kontrolaDelky(value, 200, errors, "profeseNazevText", "entity.saZadosti.profese");
			}
		}
		
		if (zadost.getIdProfeseExt() != null) {
			for (String value : zadost.getIdProfeseExt()) {
				ValidateUtils.kontrolaDelky(value, 13, errors, "idProfeseExt", "entity.saZadosti.profeseExt");
			}
		}
		
		if (zadost.getNazevPc() != null) {
			for (String value : zadost.getNazevPc()) {
				ValidateUtils.kontrolaDelky(value, 10, errors, "nazevPc", "entity.saZadosti.nazevPc");
			}
		}
		
		if (zadost.getVyrCisloPc() != null) {
			for (String value : zadost.getVyrCisloPc()) {
				ValidateUtils.kontrolaDelky(value, 10, errors, "vyrCisloPc", "entity.saZadosti.vyrobniCisloPc");
			}
		}
		
		// Adresare and dalsiPozadavky are single strings, checked against limits of 1024 and 2048
		// characters.
		ValidateUtils.kontrolaDelky(zadost.getAdresare(), 1024, errors, "adresare", "entity.saZadosti.adresare");
		
		ValidateUtils.kontrolaDelky(zadost.getDalsiPozadavky(), 2048, errors, "dalsiPozadavky", "entity.saZadosti.dalsiPozadavky");

		// Vyzadovani zaskrtnuti alespon jedne JDO 
		// role se zadanou identitou
		ValidationUtils.rejectIfEmptyOrWhitespace(errors, "jdoItems", "required",
			new Object[] { PropertiesFactory.getText("entity.saZadosti.jdoItems") } );
		
		// Role completion texts in both lists share the 258 limit and the same label key, but each
		// list reports under its own field name.
		if(zadost.getRoleStandardniDoplneniRole() != null){
			for (String value : zadost.getRoleStandardniDoplneniRole()) {
				ValidateUtils.kontrolaDelky(value, 258, errors, "roleStandardniDoplneniRole", "entity.saZadosti.doplneniRole");
			}
		}
		
		if (zadost.getDalsiSluzbyDoplneniRole() != null) {
			for (String value : zadost.getDalsiSluzbyDoplneniRole()) {
				ValidateUtils.kontrolaDelky(value, 258, errors, "dalsiSluzbyDoplneniRole", "entity.saZadosti.doplneniRole");
			}
		}
		
		// For a single request, the first row's external flag is checked; an empty list or a
		// null entry counts as not external. When it is set, dodavatel must have a first
		// element. An external requester must name a supplier.
		if (!(zadost.isHromadna()) && zadost.getExterni().size() > 0 && Boolean.TRUE.equals(zadost.getExterni().get(0)) && !StringUtils.hasText(zadost.getDodavatel().get(0))){
			errors.rejectValue("dodavatel", "required", new Object[] { PropertiesFactory.getText("entity.saZadosti.dodavatel") }, "");
		}

	}
	
	@Autowired
	public void setSaService(SaService saService) {
		this.saService = saService;
	}
	
	/**
	 * validate uses this service to resolve the requester, so it must be injected before
	 * validation.
	 */
	@Autowired
	public void setJdoService(JdoService jdoService) {
		this.jdoService = jdoService;
	}
}
