/*
 * Checks an upload form before it is processed. A missing or empty "soubor" file is rejected with
 * "nofile.selected", and "obdobi" must not be blank; its localized label is passed as the message
 * argument.
 */
package cz.dalrotia.dorsavo.s3.domo.validator;

import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.domo.dto.DomoUploadDTO;
import cz.dalrotia.dorsavo.s3.support.validator.BasicValidator;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;

public class DomoUploadValidator implements BasicValidator {

    public DomoUploadValidator(){
    }

    @Override
    public boolean supports(Class aClass) {
        // Only an exact class match counts, so subclasses of DomoUploadDTO are not supported.
        return aClass.equals(DomoUploadDTO.class);
    }

    @Override
    public void validate(Object object, Errors errors) {
        DomoUploadDTO dto = (DomoUploadDTO )object;
        // The null test comes first so that isEmpty() is never called on a null file.
        if(dto.getSoubor()==null || dto.getSoubor().isEmpty()){
            errors.rejectValue("soubor","nofile.selected");
        }
        ValidationUtils.rejectIfEmptyOrWhitespace(errors, "obdobi", "required",
                new Object[] {PropertiesFactory.getText("entity.domoLog.obdobi")}, null);
    }
}
