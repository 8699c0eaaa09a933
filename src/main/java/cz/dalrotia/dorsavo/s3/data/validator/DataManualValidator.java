/*
 * Validates a ManualDTO upload; it extends the attachment validator but overrides both methods
 * without calling super, so the parent's popis check does not run for manuals.
 */
package cz.dalrotia.dorsavo.s3.data.validator;

import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.data.dto.ManualDTO;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;

public class DataManualValidator extends DataPrilohaValidator {

    public boolean supports(Class aClass) {
        return aClass.equals(ManualDTO.class);
    }

    public void validate(Object object, Errors errors) {
        ManualDTO old = (ManualDTO) object;
        // A missing file or one of zero bytes is rejected on the file field with nofile.selected.
        if (old.getFile() == null || old.getFile().getSize() <= 0) {
            errors.rejectValue("file", "nofile.selected");
        }
        // idObrazovka must be non-blank; its label comes from entity.obrazovka.nazev.
        ValidationUtils.rejectIfEmptyOrWhitespace(errors, "idObrazovka", "required", new Object[]{PropertiesFactory.getText("entity.obrazovka.nazev")}, null);
    }
}
