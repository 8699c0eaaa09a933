/*
 * Validates EvLicRegistryDTO form input by requiring three fields. Each missing field is reported
 * under the code required, with its localized label as the message argument.
 */
package cz.dalrotia.dorsavo.s3.ev.validator;

import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.ev.dto.EvLicRegistryDTO;
import cz.dalrotia.dorsavo.s3.support.validator.BasicValidator;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;

public class EvItemsMeasureValidator implements BasicValidator {

    @Override
    public boolean supports(Class aClass) {
        // The check uses equals rather than isAssignableFrom, so subclasses of EvLicRegistryDTO
        // are not accepted.
        return aClass.equals(EvLicRegistryDTO.class);
    }

    @Override
    public void validate(Object o, Errors errors) {
        // A null value or a whitespace-only value is rejected. All three checks always run, so
        // several errors can be recorded at once.
        ValidationUtils.rejectIfEmptyOrWhitespace(errors,"verze", "required", new Object[]{PropertiesFactory.getText("entity.evLicRegistry.verze")}, null);
        ValidationUtils.rejectIfEmptyOrWhitespace(errors,"pocet", "required", new Object[]{PropertiesFactory.getText("entity.evLicRegistry.pocet")}, null);
        ValidationUtils.rejectIfEmptyOrWhitespace(errors,"zacatek", "required", new Object[]{PropertiesFactory.getText("entity.evLicRegistry.zacatek")}, null);
    }
}
