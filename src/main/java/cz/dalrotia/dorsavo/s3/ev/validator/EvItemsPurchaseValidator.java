/*
 * Validates EvLicFakturyDTO input: three fields are required, and verze is capped at 30
 * characters.
 */
package cz.dalrotia.dorsavo.s3.ev.validator;

import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.ev.dto.EvLicFakturyDTO;
import cz.dalrotia.dorsavo.s3.support.validator.BasicValidator;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;

public class EvItemsPurchaseValidator implements BasicValidator {

    @Override
    public boolean supports(Class aClass) {
        // The match is on the exact class, so a subclass of EvLicFakturyDTO is not supported.
        return aClass.equals(EvLicFakturyDTO.class);
    }

    @Override
    public void validate(Object o, Errors errors) {
        EvLicFakturyDTO evLicFakturyDTO = (EvLicFakturyDTO) o;
        ValidationUtils.rejectIfEmptyOrWhitespace(errors,"verze", "required", new Object[]{PropertiesFactory.getText("entity.evLicFaktury.verze")}, null);
        ValidationUtils.rejectIfEmptyOrWhitespace(errors,"pocet", "required", new Object[]{PropertiesFactory.getText("entity.evLicFaktury.pocet")}, null);
        ValidationUtils.rejectIfEmptyOrWhitespace(errors,"zacatek", "required", new Object[]{PropertiesFactory.getText("entity.evLicFaktury.zacatek")}, null);
        // The null check avoids a NullPointerException when verze is unset; in that case only
        // required is reported. A verze of 31 spaces fails both this check and the whitespace
        // check above, giving two errors on the same field.
        if (evLicFakturyDTO.getVerze() != null && evLicFakturyDTO.getVerze().length() > 30) errors.rejectValue("verze", "max.length", new Object[]{PropertiesFactory.getText("entity.evLicFaktury.verze"), 30}, null);
    }
}
