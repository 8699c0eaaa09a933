/*
 * Validates an SaOpravneniDTO in two stages. First, every text field is passed to the project's
 * kontrolaDelky with its own limit and label key. Then the required fields are chosen by idOpr:
 * without it, the role field, username, prirRq and kdyPriradil are required; with it, kdyOdebral,
 * kdoOdebral and odebRq are required instead. All errors go into the same Errors object, so one
 * field can collect errors from both stages.
 */
package cz.dalrotia.dorsavo.s3.sa.validator;

import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.common.validator.ValidationUtils;
import cz.dalrotia.dorsavo.s3.sa.dto.SaOpravneniDTO;
import cz.dalrotia.dorsavo.s3.support.validator.BasicValidator;

import org.springframework.validation.Errors;

public class SaOpravneniValidator implements BasicValidator {

    @Override
    public boolean supports(Class aClass) {
        return aClass.equals(SaOpravneniDTO.class);
    }

    @Override
    public void validate(Object object, Errors errors) {

        SaOpravneniDTO dto = (SaOpravneniDTO) object;

        // The limits passed here are 12 for username and the kdo fields, 64 for prirRq and odebRq,
        // 255 for poznamka and 258 for doplneniRole.
        ValidationUtils.kontrolaDelky(dto.getUsername(),12,errors,"username","entity.saOpravneni.username");
        ValidationUtils.kontrolaDelky(dto.getKdoSchvalil1(),12,errors,"kdoSchvalil1","entity.saOpravneni.kdoSchvalil1");
        ValidationUtils.kontrolaDelky(dto.getKdoSchvalil2(),12,errors,"kdoSchvalil2","entity.saOpravneni.kdoSchvalil2");
        ValidationUtils.kontrolaDelky(dto.getKdoPriradil(),12,errors,"kdoPriradil","entity.saOpravneni.kdoPriradil");
        ValidationUtils.kontrolaDelky(dto.getPrirRq(),64,errors,"prirRq","entity.saOpravneni.prirRq");
        ValidationUtils.kontrolaDelky(dto.getPoznamka(),255,errors,"poznamka","entity.saOpravneni.poznamka");
        ValidationUtils.kontrolaDelky(dto.getKdoOdebral(),12,errors,"kdoOdebral","entity.saOpravneni.kdoOdebral");
        ValidationUtils.kontrolaDelky(dto.getOdebRq(),64,errors,"odebRq","entity.saOpravneni.odebRq");
        ValidationUtils.kontrolaDelky(dto.getDoplneniRole(),258,errors,"doplneniRole","entity.saOpravneni.doplneniRole");

        // A null idOpr selects the first set of required fields; any non-null idOpr selects only
        // the second set.
        if (dto.getIdOpr()==null) {
            // idRoleSelect decides which role field is required. The value 1 requires idRole, and
            // any other non-null value requires idRoleSystem. For example, idRoleSelect 2 with an
            // empty idRoleSystem gives a "required" error on idRoleSystem. A null idRoleSelect
            // requires neither field.
            if (dto.getIdRoleSelect() != null) {
                // longValue() compares numbers, so the check does not depend on whether two Long
                // objects are the same instance.
                if (dto.getIdRoleSelect().longValue() == 1L) {
                    // The Spring class is written with its full name because the imported
                    // ValidationUtils is the project's own class.
                    org.springframework.validation.ValidationUtils.rejectIfEmptyOrWhitespace(errors, "idRole", "required", new Object[]{PropertiesFactory.getText("entity.saRole")}, null);
                } else {
                    org.springframework.validation.ValidationUtils.rejectIfEmptyOrWhitespace(errors, "idRoleSystem", "required", new Object[]{PropertiesFactory.getText("entity.saRole")}, null);
                }
            }
            org.springframework.validation.ValidationUtils.rejectIfEmptyOrWhitespace(errors, "username", "required", new Object[]{PropertiesFactory.getText("entity.jdoItem.username")}, null);
            org.springframework.validation.ValidationUtils.rejectIfEmptyOrWhitespace(errors, "prirRq", "required", new Object[]{PropertiesFactory.getText("entity.saOpravneni.prirRq")}, null);
            org.springframework.validation.ValidationUtils.rejectIfEmptyOrWhitespace(errors, "kdyPriradil", "required", new Object[]{PropertiesFactory.getText("entity.saOpravneni.kdyPriradil")}, null);
        } else {
            org.springframework.validation.ValidationUtils.rejectIfEmptyOrWhitespace(errors, "kdyOdebral", "required", new Object[]{PropertiesFactory.getText("entity.saOpravneni.kdyOdebral")}, null);
            org.springframework.validation.ValidationUtils.rejectIfEmptyOrWhitespace(errors, "kdoOdebral", "required", new Object[]{PropertiesFactory.getText("entity.saOpravneni.kdoOdebral")}, null);
            org.springframework.validation.ValidationUtils.rejectIfEmptyOrWhitespace(errors, "odebRq", "required", new Object[]{PropertiesFactory.getText("entity.saOpravneni.odebRq")}, null);
        }

    }
}
