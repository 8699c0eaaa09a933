/*
 * Validates an office-structure item edited in user administration. Four fields are always
 * required. When both zacatek and konec are set, a start later than the end is rejected on
 * zacatek. The two password fields become required only when jeHeslo is exactly "true". All errors
 * collect in the same Errors object, so one call can report several fields.
 */
package cz.dalrotia.dorsavo.s3.common.validator;

import cz.dalrotia.dorsavo.s3.common.dto.admin.JdoItemDTO;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.support.validator.BasicValidator;

import org.springframework.validation.Errors;

/**
 * Třída pro validaci objektu JdoItemDTO ve správě uživatelů JDO komponenty
 * (struktura úřadu)
 */
public class UserAdminUserEditValidator implements BasicValidator {

    /**
     * {@inheritDoc}
     */
    public boolean supports(Class aClass) {
        // Exact class match, so a subclass of JdoItemDTO is not supported.
        return JdoItemDTO.class.equals(aClass);
    }

    /**
     * {@inheritDoc}
     */
    public void validate(Object object, Errors errors) {

        // The cast is needed only for the date and password checks. The required-field checks read
        // values through Errors.
        JdoItemDTO dto = (JdoItemDTO) object;

        // vždy povinné údaje - kontrola
        org.springframework.validation.ValidationUtils.rejectIfEmptyOrWhitespace(errors, "oznaceni",
                "required", new Object[]{PropertiesFactory
                .getText("entity.jdoItem.oznaceni")}, null);

        org.springframework.validation.ValidationUtils.rejectIfEmptyOrWhitespace(errors, "popis",
                "required", new Object[]{PropertiesFactory
                .getText("entity.jdoItem.popis")}, null);

        // The value is tested through its toString, so any non-null object whose text is not blank
        // passes.
        org.springframework.validation.ValidationUtils.rejectIfEmptyOrWhitespace(errors, "jdoParentItem",
                "required", new Object[]{PropertiesFactory
                .getText("entity.jdoItem.utvar")}, null);

        org.springframework.validation.ValidationUtils.rejectIfEmptyOrWhitespace(errors, "idJdoItemTyp",
                "required", new Object[]{PropertiesFactory
                .getText("entity.jdoItem.jdoItemTyp")}, null);


        //Kontrola jestli začátek platnosti je před koncem platnosti
        if (dto.getZacatek() != null && dto.getKonec() != null) {
            // after is strict, so a start equal to the end passes. A start one day after the end
            // gets "typeMismatch.zacatekKonec". If either date is null, no ordering check runs.
            if (dto.getZacatek().after(dto.getKonec())) {
                errors.rejectValue("zacatek", "typeMismatch.zacatekKonec",
                        new Object[]{PropertiesFactory
                        .getText("entity.jdoItem.zacatek")}, null);
            }
        }

        // hesla jsou povinná, pokud je zaškrtnuto jeHeslo
        if (dto.getJeHeslo() != null) {
            // The comparison is case-sensitive, so values such as "TRUE" or "on" leave both
            // passwords optional. Only the presence of heslo and heslo2 is checked.
            if (dto.getJeHeslo().equals("true")) {
                org.springframework.validation.ValidationUtils.rejectIfEmptyOrWhitespace(errors, "heslo",
                        "required", new Object[]{PropertiesFactory
                        .getText("entity.jdoItem.heslo")}, null);
                org.springframework.validation.ValidationUtils.rejectIfEmptyOrWhitespace(errors, "heslo2",
                        "required", new Object[]{PropertiesFactory
                        .getText("entity.jdoItem.heslo2")}, null);

            }

        }
    }
}
