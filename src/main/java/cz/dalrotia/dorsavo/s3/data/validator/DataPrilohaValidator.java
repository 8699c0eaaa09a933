/*
 * Validates a PrilohaDTO attachment form: a null file is reported on the file field with
 * nofile.selected, and a blank or whitespace-only popis is rejected under the "required" code with
 * the localized label as argument. DataManualValidator extends this class but replaces both
 * methods.
 */
package cz.dalrotia.dorsavo.s3.data.validator;

import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.data.dto.PrilohaDTO;
import cz.dalrotia.dorsavo.s3.support.validator.BasicValidator;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;

public class DataPrilohaValidator implements BasicValidator {

    public boolean supports(Class aClass) {
        // Exact class match only, so ManualDTO is handled by its own subclass validator.
        return aClass.equals(PrilohaDTO.class);
    }

    public void validate(Object object, Errors errors) {
        PrilohaDTO old = (PrilohaDTO) object;
        if (old.getFile() == null || old.getFile().getSize() < 0) {
            errors.rejectValue("file", "nofile.selected");
        }
        ValidationUtils.rejectIfEmptyOrWhitespace(errors, "popis", "required", new Object[]{PropertiesFactory.getText("entity.priloha.popis")}, null);
    }
}
