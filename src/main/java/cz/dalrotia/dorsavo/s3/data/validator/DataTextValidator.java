/*
 * Checks a TextDTO form: supports accepts only that exact class, and validate rejects a nazev or
 * obsah that is empty or only whitespace, using the "required" code and the localized field label
 * as the message argument.
 */
package cz.dalrotia.dorsavo.s3.data.validator;

import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.data.dto.TextDTO;
import cz.dalrotia.dorsavo.s3.support.validator.BasicValidator;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;

public class DataTextValidator implements BasicValidator {

    public boolean supports(Class aClass) {
        // Subclasses of TextDTO are not supported because equals is used instead of
        // isAssignableFrom.
        return aClass.equals(TextDTO.class);
    }

    public void validate(Object object, Errors errors) {
        ValidationUtils.rejectIfEmptyOrWhitespace(errors, "nazev", "required", new Object[]{PropertiesFactory.getText("entity.text.nazev")}, null);
        ValidationUtils.rejectIfEmptyOrWhitespace(errors, "obsah", "required", new Object[]{PropertiesFactory.getText("entity.text.obsah")}, null);
    }
}
