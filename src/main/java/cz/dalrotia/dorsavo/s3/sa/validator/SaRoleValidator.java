/*
 * Validates an SaRoleDTO: nazev and sysname must not be empty or only whitespace. Then nazev and
 * sysname are passed to kontrolaDelky with a limit of 128, and napoveda with a limit of 255. All
 * checks run regardless of earlier failures, so one field can collect both a "required" error and
 * an error from kontrolaDelky.
 */
package cz.dalrotia.dorsavo.s3.sa.validator;

import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.sa.dto.SaRoleDTO;
import cz.dalrotia.dorsavo.s3.sa.service.SaService;
import cz.dalrotia.dorsavo.s3.support.validator.BasicValidator;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;

public class SaRoleValidator implements BasicValidator {

    private SaService saService;

    @Override
    public boolean supports(Class aClass) {
        return aClass.equals(SaRoleDTO.class);
    }

    @Override
    public void validate(Object object, Errors errors) {

        SaRoleDTO dto = (SaRoleDTO) object;

        ValidationUtils.rejectIfEmptyOrWhitespace(errors, "nazev", "required", new Object[]{PropertiesFactory.getText("entity.saRole.nazev")}, null);
        ValidationUtils.rejectIfEmptyOrWhitespace(errors, "sysname", "required", new Object[]{PropertiesFactory.getText("entity.saRole.sysname")}, null);
        // In this file the plain name ValidationUtils refers to Spring's class, so the project's
        // class with kontrolaDelky has to be written with its full name.
        cz.dalrotia.dorsavo.s3.common.validator.ValidationUtils.kontrolaDelky(dto.getNazev(),128,errors,"nazev","entity.saRole.nazev");
        cz.dalrotia.dorsavo.s3.common.validator.ValidationUtils.kontrolaDelky(dto.getSysname(),128,errors,"sysname","entity.saRole.sysname");
        cz.dalrotia.dorsavo.s3.common.validator.ValidationUtils.kontrolaDelky(dto.getNapoveda(),255,errors,"napoveda","entity.saRole.napoveda");
    }

    /**
     * Spring injects SaService through this setter when the validator is created as a bean.
     */
    @Autowired
    public void setSaService(SaService saService) {
        this.saService = saService;
    }
}
