/*
 * Checks an OdkazDTO form before it is accepted: supports matches only that exact class, and
 * validate rejects a blank or whitespace-only nazev or link under the "required" code, passing the
 * localized field label as the message argument.
 */
package cz.dalrotia.dorsavo.s3.data.validator;

import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.data.dto.OdkazDTO;
import cz.dalrotia.dorsavo.s3.support.validator.BasicValidator;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;

public class DataLinkValidator implements BasicValidator {

    public boolean supports(Class aClass) {
        // Exact class equality, so subclasses of OdkazDTO are not accepted.
        return aClass.equals(OdkazDTO.class);
    }

    public void validate(Object object, Errors errors) {
        ValidationUtils.rejectIfEmptyOrWhitespace(errors, "nazev", "required", new Object[]{PropertiesFactory.getText("entity.odkaz.nazev")}, null);
        ValidationUtils.rejectIfEmptyOrWhitespace(errors, "link", "required", new Object[]{PropertiesFactory.getText("entity.odkaz.link")}, null);
    }
}
