package cz.dalrotia.dorsavo.s3.common.validator;

import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;

import org.springframework.validation.BindException;
import org.springframework.validation.Errors;

/**
 * Třída poskytující společné funkce pro validaci formulářů ve statistice.
 */
public class ValidationUtils {

    /**
     * Kontrola délky daného vstupu a případné vygenerování chyby pro daný objekt.
     * 
     * @param value     hodnota ke kontrole
     * @param maxDelka  maximální délka daného vstupu
     * @param errors    objekt pro hlášení chyb
     * @param property  vlastnost pojmenovaná podle vztahu k objektu commandClass
     * @param nazevKey  název klíče z properties pro lokalizované hlášení klíče
     */
    public static void kontrolaDelky(final String value,
                                     final int maxDelka,
                                     final BindException errors,
                                     final String property,
                                     final String nazevKey) {
        // A null value always passes. Length counts UTF-16 chars, so with maxDelka 50 a 50-char
        // value passes and a 51-char value is rejected.
        if ((value != null) && (value.length() > maxDelka)) {
            // The message arguments are the localized field label and then the limit, for code
            // "typeMismatch.value.max". The default message is null here.
            errors.rejectValue(property, "typeMismatch.value.max", new Object[] {
                            PropertiesFactory.getText(nazevKey),
                            maxDelka },
                null);
        }
    }

    /**
     * Kontrola délky daného vstupu a případné vygenerování chyby pro daný objekt.
     * 
     * Generuje typeMismatch moc velká hodnota
     *
     * @param value     hodnota ke kontrole
     * @param maxDelka  maximální délka daného vstupu
     * @param errors    objekt pro hlášení chyb
     * @param property  vlastnost pojmenovaná podle vztahu k objektu commandClass
     * @param nazevKey  název klíče z properties pro lokalizované hlášení klíče
     */
    public static void kontrolaDelky(final String value,
                                     final int maxDelka,
                                     final Errors errors,
                                     final String property,
                                     final String nazevKey) {
        // Same check as the BindException overload, but with an empty string as the default
        // message. A call whose argument is declared as BindException binds to the other overload,
        // because it is more specific.
        if ((value != null) && (value.length() > maxDelka)) {
            errors.rejectValue(property, "typeMismatch.value.max", new Object[] {
                            PropertiesFactory.getText(nazevKey),
                            maxDelka },
                "");
        }
    }  

}
