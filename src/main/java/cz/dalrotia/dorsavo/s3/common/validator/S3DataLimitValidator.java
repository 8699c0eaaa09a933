package cz.dalrotia.dorsavo.s3.common.validator;

import cz.dalrotia.dorsavo.s3.common.dto.user.S3DataLimitDTO;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.support.validator.BasicValidator;

import org.springframework.validation.Errors;

/**
 * Validace pro třídu S3DataLimitDTO
 * @see cz.dalrotia.dorsavo.s3.common.dto.user.S3DataLimitDTO
 */
public class S3DataLimitValidator implements BasicValidator {

    /**
     * Validátor lze použít jak pro commandBean tak pro nested objekt. Rozdíl
     * je v návěstí u target objektu v úseku validate (Errors errors).
     * Výchozí hodnota je nastavena na "" (prázdný řetězec)
     */
    private String prefix = "";

    /**
     * {@inheritDoc}
     */
    public boolean supports(Class aClass) {
        return S3DataLimitDTO.class.isAssignableFrom(aClass);
    }

    /**
     * {@inheritDoc}
     */
    public void validate(Object o, Errors errors) {


        S3DataLimitDTO dto = (S3DataLimitDTO) o;

        // Each field path gets the prefix, so the same checks can target a nested object. For
        // example, prefix "limit." puts the error on "limit.sid", while the default empty prefix
        // checks the command itself.
        org.springframework.validation.ValidationUtils.rejectIfEmptyOrWhitespace(errors, prefix + "sid",
                "required", new Object[]{PropertiesFactory
                .getText("entity.s3DataLimit.sluzba")}, null);

        org.springframework.validation.ValidationUtils.rejectIfEmptyOrWhitespace(errors, prefix + "joid",
                "required", new Object[]{PropertiesFactory
                .getText("entity.s3DataLimit.utvar")}, null);

        org.springframework.validation.ValidationUtils.rejectIfEmptyOrWhitespace(errors, prefix + "celkem",
                "required", new Object[]{PropertiesFactory
                .getText("entity.s3DataLimit.limit")}, null);


    }

    /**
     * Nastaví návěstí, které se přidává před názvy kontrolovaných polí.
     * @param prefix label vstupního objektu
     */
    public void setPrefix(String prefix) {
        // The prefix is joined directly to the field name, so it must carry its own trailing dot.
        // A null prefix would give paths like "nullsid".
        this.prefix = prefix;
    }
}
