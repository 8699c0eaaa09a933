/*
 * Validates EvItemsDTO form input. It checks required fields, passes length checks to
 * ValidateUtils and looks up name uniqueness through EvService.
 */
package cz.dalrotia.dorsavo.s3.ev.validator;

import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.ev.dto.EvItemsDTO;
import cz.dalrotia.dorsavo.s3.ev.service.EvService;
import cz.dalrotia.dorsavo.s3.support.utils.formats.ValidateUtils;
import cz.dalrotia.dorsavo.s3.support.validator.BasicValidator;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;

public class EvItemsValidator implements BasicValidator {

    /**
     * The setter below injects this field. It must be set before validate runs, because the
     * duplicate check dereferences it without a guard.
     */
    private EvService evService;

    @Override
    public boolean supports(Class aClass) {
        return aClass.equals(EvItemsDTO.class);
    }

    @Override
    public void validate(Object o, Errors errors) {
        EvItemsDTO evItemsDTO = (EvItemsDTO) o;

        // Each required check rejects a null or whitespace-only value with the code required and
        // passes the localized field label as the message argument.
        ValidationUtils.rejectIfEmptyOrWhitespace(errors,"name", "required", new Object[]{PropertiesFactory.getText("entity.evItems.name")}, null);
        ValidationUtils.rejectIfEmptyOrWhitespace(errors,"idDruh", "required", new Object[]{PropertiesFactory.getText("entity.evItemsDruh")}, null);
        ValidationUtils.rejectIfEmptyOrWhitespace(errors,"price", "required", new Object[]{PropertiesFactory.getText("entity.evItems.price")}, null);
        ValidationUtils.rejectIfEmptyOrWhitespace(errors,"cenaExt", "required", new Object[]{PropertiesFactory.getText("entity.evItems.cenaExt")}, null);
        ValidationUtils.rejectIfEmptyOrWhitespace(errors,"life", "required", new Object[]{PropertiesFactory.getText("entity.evItems.life")}, null);

        ValidateUtils.kontrolaDelky(evItemsDTO.getNarok(), 32, errors, "narok", "entity.evItems.narok");
        ValidateUtils.kontrolaDelky(evItemsDTO.getKaprUrl(), 256, errors, "kaprUrl", "entity.evItems.kaprUrl");
        ValidateUtils.kontrolaDelky(evItemsDTO.getPopis(), 512, errors, "popis", "entity.evItems.popis");
        ValidateUtils.kontrolaDelky(evItemsDTO.getOprava(), 20, errors, "oprava", "entity.evItems.oprava");
        ValidateUtils.kontrolaDelky(evItemsDTO.getDodani(), 20, errors, "dodani", "entity.evItems.dodani");

        // This check runs even when earlier checks failed, because Errors only accumulates.
        // isDuplicateName may therefore receive a blank or null name, and the name field can then
        // carry both required and evitems.name.duplicate.
        if (evService.isDuplicateName(evItemsDTO.getName(), evItemsDTO.getId())) {
            errors.rejectValue("name", "evitems.name.duplicate", new Object[]{evItemsDTO.getName()}, null);
        }
    }

    /**
     * Spring calls this setter for injection. Without it evService stays null, and validate throws
     * at the duplicate-name check.
     */
    @Autowired
    public void setEvService(EvService evService) {
        this.evService = evService;
    }
}
