/*
 * Validates the statistics service edit form. The popis field is always required. pattern1 and
 * pattern2 are optional and are format-checked only when they contain text. A non-blank pattern
 * that NumberFormat.testPattern rejects gets the code "typeMismatch.format", with the localized
 * field label as its argument.
 */
package cz.dalrotia.dorsavo.s3.common.validator;

import cz.dalrotia.dorsavo.s3.common.dto.admin.AdminServiceEditDTO;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.support.utils.formats.NumberFormat;
import cz.dalrotia.dorsavo.s3.support.validator.BasicValidator;

import org.springframework.util.StringUtils;
import org.springframework.validation.Errors;

/**
 * Validace pro statistickou službu
 * @see cz.dalrotia.dorsavo.s3.common.dto.admin.AdminServiceEditDTO
 */
public class S3ServiceValidator implements BasicValidator {

    /**
     * {@inheritDoc}
     */
    public boolean supports(Class aClass) {
        return aClass.equals(AdminServiceEditDTO.class);
    }

    /**
     * {@inheritDoc}
     */
    public void validate(Object object, Errors errors) {

        // Reads popis through Errors, so this check does not depend on the cast below.
        org.springframework.validation.ValidationUtils.rejectIfEmptyOrWhitespace(errors, "popis",
                "required", new Object[]{PropertiesFactory
                .getText("entity.s3Service.popis")}, null);

        AdminServiceEditDTO dto = (AdminServiceEditDTO) object;

        // A null, empty or whitespace-only pattern counts as not set, so no format check runs for
        // it.
        if (StringUtils.hasText(dto.getPattern1())) {
            if (!NumberFormat.testPattern(dto.getPattern1())) {
                // The error is tied to the pattern1 field. pattern2 is checked on its own, so both
                // patterns can fail in the same call.
                errors.rejectValue("pattern1", "typeMismatch.format", new Object[] {
                                PropertiesFactory.getText("entity.s3Service.pattern1")}, null);
            }
        }

        if (StringUtils.hasText(dto.getPattern2())) {
            if (!NumberFormat.testPattern(dto.getPattern2())) {
                errors.rejectValue("pattern2", "typeMismatch.format", new Object[] {
                                PropertiesFactory.getText("entity.s3Service.pattern2")}, null);
            }
        }
    }

}
