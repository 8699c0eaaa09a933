/*
 * Validates the settings form object for Spring MVC binding. Only the exact NastaveniDTO class is
 * supported, and the nazev field is rejected with the code "required" when it is null, empty or
 * only whitespace.
 */
package cz.dalrotia.dorsavo.s3.common.validator;

import cz.dalrotia.dorsavo.s3.common.dto.admin.NastaveniDTO;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.support.validator.BasicValidator;

import org.springframework.validation.Errors;

/**
 * Validace pro třídu NastaveniDTO
 * @see cz.dalrotia.dorsavo.s3.common.dto.admin.NastaveniDTO
 */
public class NastaveniDTOValidator implements BasicValidator {

    /**
     * {@inheritDoc}
     */
    public boolean supports(Class aClass) {
        // Uses equals rather than isAssignableFrom, so a subclass of NastaveniDTO is refused.
        return aClass.equals(NastaveniDTO.class);
    }

    /**
     * {@inheritDoc}
     */
    public void validate(Object object, Errors errors) {

        // The localized field label becomes the message argument, so the "required" text can name
        // the field.
        org.springframework.validation.ValidationUtils.rejectIfEmptyOrWhitespace(errors, "nazev",
                "required", new Object[]{PropertiesFactory
                .getText("entity.nastaveni.nazev")}, null);

    }

}
