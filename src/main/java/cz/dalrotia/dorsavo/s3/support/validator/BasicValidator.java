/*
 * Spring Validator subtype that adds no methods of its own.
 */
package cz.dalrotia.dorsavo.s3.support.validator;

import org.springframework.validation.Validator;

public interface BasicValidator extends Validator {
    
}
