/*
 * Validates an SaInventuraCommitDTO: kdoSchvalil and kdySchvalil must not be empty or only
 * whitespace. Each failure is recorded under "required" with the localized label from
 * PropertiesFactory as its argument.
 */
package cz.dalrotia.dorsavo.s3.sa.validator;

import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.sa.dto.SaInventuraCommitDTO;
import cz.dalrotia.dorsavo.s3.support.validator.BasicValidator;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;

public class SaInventuraCommitDTOValidator implements BasicValidator {

    @Override
    public boolean supports(Class aClass) {
        return aClass.equals(SaInventuraCommitDTO.class);
    }

    @Override
    public void validate(Object object, Errors errors) {

        ValidationUtils.rejectIfEmptyOrWhitespace(errors, "kdoSchvalil", "required", new Object[]{PropertiesFactory.getText("entity.saInventura.kdoSchvalil")}, null);
        // Both checks always run, so a DTO missing both fields gets two errors, one on each field.
        ValidationUtils.rejectIfEmptyOrWhitespace(errors, "kdySchvalil", "required", new Object[]{PropertiesFactory.getText("entity.saInventura.kdySchvalil")}, null);

    }
}
