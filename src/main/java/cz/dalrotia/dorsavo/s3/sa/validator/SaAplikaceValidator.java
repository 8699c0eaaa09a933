/*
 * A Spring validator for SaAplikaceDTO. It rejects nazev and status when they are empty or only
 * whitespace, using the code "required" with the localized field label as its argument.
 */
package cz.dalrotia.dorsavo.s3.sa.validator;

import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.sa.dto.SaAplikaceDTO;
import cz.dalrotia.dorsavo.s3.support.validator.BasicValidator;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;

public class SaAplikaceValidator implements BasicValidator {
    @Override
    public boolean supports(Class aClass) {
        // The check uses exact class equality, so subclasses of SaAplikaceDTO are not supported.
        return aClass.equals(SaAplikaceDTO.class);
    }

    @Override
    public void validate(Object object, Errors errors) {
        ValidationUtils.rejectIfEmptyOrWhitespace(errors, "nazev", "required", new Object[]{PropertiesFactory.getText("entity.saAplikace.nazev")}, null);
        ValidationUtils.rejectIfEmptyOrWhitespace(errors, "status", "required", new Object[]{PropertiesFactory.getText("entity.saAplikaceStatus")}, null);
    }
}
