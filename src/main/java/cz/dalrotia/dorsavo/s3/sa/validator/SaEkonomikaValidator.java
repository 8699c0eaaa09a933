/*
 * A validator registered only for SaEkonomikaDTO. validate adds no errors, so every instance
 * passes.
 */
package cz.dalrotia.dorsavo.s3.sa.validator;

import cz.dalrotia.dorsavo.s3.sa.dto.SaEkonomikaDTO;
import cz.dalrotia.dorsavo.s3.support.validator.BasicValidator;

import org.springframework.validation.Errors;

public class SaEkonomikaValidator implements BasicValidator {
    @Override
    public boolean supports(Class aClass) {
        // Only the exact class matches; subclasses are not supported.
        return aClass.equals(SaEkonomikaDTO.class);
    }

    @Override
    public void validate(Object object, Errors errors) {

    }
}
