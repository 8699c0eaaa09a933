/*
 * Validates the coefficient form object by requiring both koef1 and koef2. Each missing or blank
 * field gets its own "required" error, so one call can report both. Only objects whose class is
 * exactly AdminS3DataKoefDTO are supported.
 */
package cz.dalrotia.dorsavo.s3.common.validator;

import cz.dalrotia.dorsavo.s3.common.dto.admin.AdminS3DataKoefDTO;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.support.validator.BasicValidator;

import org.springframework.validation.Errors;

/**
 * Validace pro třídu AdminS3DataKoefDTO
 * @see cz.dalrotia.dorsavo.s3.common.dto.admin.AdminS3DataKoefDTO
 */
public class S3DataKoefValidator implements BasicValidator {

    /**
     * {@inheritDoc}
     */
    public boolean supports(Class aClass) {
        // Uses equals, so subclasses of AdminS3DataKoefDTO are not accepted.
        return aClass.equals(AdminS3DataKoefDTO.class);
    }

    /**
     * kontrola polí koef1 a koef2
     * {@inheritDoc}
     *
     */
    public void validate(Object object, Errors errors) {

        // The value is read through Errors by field name, so the object parameter is never cast
        // here.
        org.springframework.validation.ValidationUtils.rejectIfEmptyOrWhitespace(errors, "koef1",
                "required", new Object[]{PropertiesFactory
                .getText("entity.s3DataKoef.koef1")}, null);

        // Checked independently of koef1, so a blank koef1 does not stop this check.
        org.springframework.validation.ValidationUtils.rejectIfEmptyOrWhitespace(errors, "koef2",
                "required", new Object[]{PropertiesFactory
                .getText("entity.s3DataKoef.koef2")}, null);
    }

}
