/*
 * Validates a ZadostZaevidovaniDTO carrying role-removal data: three free-text fields get length
 * limits, then the SD flags decide what else is checked. With zalozeniSd set, the removal rows and
 * the SD data are validated; otherwise SD ids are checked only when zaevidovat has text.
 * validateSd and validateSdIds come from BaseZaevidovaniValidator.
 */
package cz.dalrotia.dorsavo.s3.zadosti.validator;

import cz.dalrotia.dorsavo.s3.support.utils.formats.ValidateUtils;
import cz.dalrotia.dorsavo.s3.support.validator.BasicValidator;
import cz.dalrotia.dorsavo.s3.zadosti.dto.ZadostZaevidovaniDTO;
import cz.dalrotia.dorsavo.s3.zadosti.dto.ZadostZaevidovaniOdebraniRoliDTO;

import org.springframework.util.StringUtils;
import org.springframework.validation.Errors;

public class ZadostiZaevidovaniOdebraniValidator extends BaseZaevidovaniValidator implements BasicValidator {

    public boolean supports(Class clazz) {
        return ZadostZaevidovaniDTO.class.isAssignableFrom(clazz);
    }

    public void validate(Object target, Errors errors) {
        ZadostZaevidovaniDTO<ZadostZaevidovaniOdebraniRoliDTO> dto = (ZadostZaevidovaniDTO<ZadostZaevidovaniOdebraniRoliDTO>) target;

        //role
        ValidateUtils.kontrolaDelky(dto.getRoleText(), 64, errors, "roleText", "zadosti.zaevidovani.roleText");
        //adresáře
        ValidateUtils.kontrolaDelky(dto.getAdresareText(), 1024, errors, "adresareText", "zadosti.zaevidovani.adresareText");
        //další požadavky
        ValidateUtils.kontrolaDelky(dto.getDalsiPozadavkyText(), 1024, errors, "dalsiPozadavkyText", "zadosti.zaevidovani.dalsiPozadavkyText");


        // The branches exclude each other, so with zalozeniSd set, validateSdIds is not called
        // here.
        if (dto.isZalozeniSd()) {
            validateZaevidovani(dto, errors);
            validateSd(dto, errors);
        } else if (StringUtils.hasText(dto.getZaevidovat())) {
            validateSdIds(dto, errors);
        }

    }

    private ZadostZaevidovaniDTO<ZadostZaevidovaniOdebraniRoliDTO> validateZaevidovani(ZadostZaevidovaniDTO<ZadostZaevidovaniOdebraniRoliDTO> dto, Errors errors) {

        ZadostZaevidovaniOdebraniRoliDTO roleDto = dto.getRole();


        // Each who-removed entry may hold at most 12 characters. When zaevidovat has text, every
        // blank entry adds its own global error, so two blank rows give two errors.
        for (String s : roleDto.getOdebral()) {
            ValidateUtils.kontrolaDelky(s, 12, errors, "role.odebral", "entity.saOpravneni.kdoOdebral");
            if (StringUtils.hasText(dto.getZaevidovat()) && !StringUtils.hasText(s)) {
                errors.reject("zadosti.zaevidovani.vseVyplneno", "");
            }
        }

        return dto;
    }


}
