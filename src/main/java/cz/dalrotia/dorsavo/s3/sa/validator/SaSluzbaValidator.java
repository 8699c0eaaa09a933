/*
 * Validates an SaSluzbaDTO: oznaceni and nazev must not be empty or only whitespace. Each failure
 * adds a "required" error with the localized label as its argument.
 */
package cz.dalrotia.dorsavo.s3.sa.validator;

import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.sa.dto.SaSluzbaDTO;
import cz.dalrotia.dorsavo.s3.support.validator.BasicValidator;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;

public class SaSluzbaValidator implements BasicValidator {

    @Override
    public boolean supports(Class aClass) {
        // The check uses exact class equality, so subclasses of SaSluzbaDTO are not supported.
        return aClass.equals(SaSluzbaDTO.class);
    }

    @Override
    public void validate(Object object, Errors errors) {

        ValidationUtils.rejectIfEmptyOrWhitespace(errors, "oznaceni", "required", new Object[]{PropertiesFactory.getText("entity.saSluzba.oznaceni")}, null);
        ValidationUtils.rejectIfEmptyOrWhitespace(errors, "nazev", "required", new Object[]{PropertiesFactory.getText("entity.saSluzba.nazev")}, null);

    }
}
