/*
 * Validates EvUserNadstandardDTO input; the only rule is that jdoItemId is set.
 */
package cz.dalrotia.dorsavo.s3.ev.validator;

import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.ev.dto.EvUserNadstandardDTO;
import cz.dalrotia.dorsavo.s3.support.validator.BasicValidator;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;

public class EvUserNadstandardValidator implements BasicValidator {

    @Override
    public boolean supports(Class aClass) {
        // The match is on the exact class, so subclasses of EvUserNadstandardDTO are not handled.
        return aClass.equals(EvUserNadstandardDTO.class);
    }

    @Override
    public void validate(Object o, Errors errors) {

        // A null jdoItemId is rejected, as is any value whose text form is blank.
        ValidationUtils.rejectIfEmptyOrWhitespace(errors, "jdoItemId", "required", new Object[]{PropertiesFactory.getText("entity.evUserNadstandard.jdoItem")}, null);
    }
}
