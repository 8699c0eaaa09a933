/*
 * Validates EvOperacniSystemDTO input by requiring nazev and capping it at 150 characters.
 */
package cz.dalrotia.dorsavo.s3.ev.validator;

import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.ev.dto.EvOperacniSystemDTO;
import cz.dalrotia.dorsavo.s3.support.validator.BasicValidator;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;

public class EvOperacniSystemValidator implements BasicValidator {

    @Override
    public boolean supports(Class aClass) {
        return aClass.equals(EvOperacniSystemDTO.class);
    }

    @Override
    public void validate(Object o, Errors errors) {

        EvOperacniSystemDTO evOperacniSystemDTO = (EvOperacniSystemDTO) o;

        // This overload has no default message, so the text comes from the required code with the
        // localized label as argument.
        ValidationUtils.rejectIfEmptyOrWhitespace(errors, "nazev", "required", new Object[]{PropertiesFactory.getText("entity.evOperacniSystem.nazev")});
        // The null guard means an unset nazev yields only required. A 151-character nazev gets
        // max.length with the label and 150 as arguments.
        if (evOperacniSystemDTO.getNazev() != null && evOperacniSystemDTO.getNazev().length() > 150) errors.rejectValue("nazev", "max.length", new Object[]{PropertiesFactory.getText("entity.evOperacniSystem.nazev"), 150}, null);
    }
}
