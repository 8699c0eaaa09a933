/*
 * Validates a request-registration form bound to ZadostZaevidovaniDTO, recording every problem in
 * Spring Errors rather than throwing. validate first applies length limits to the approver lists
 * and the free-text fields, then branches on the form. When an SD is being created, it checks that
 * approvers are filled in, that no person on a non-bulk request already holds a selected
 * production role, and then runs validateSd. Otherwise, if a registration value is present, it
 * checks SD identifiers instead. The already-held check asks SaService about each JDO item and
 * role pair.
 */
package cz.dalrotia.dorsavo.s3.zadosti.validator;

import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.sa.service.SaService;
import cz.dalrotia.dorsavo.s3.support.utils.formats.ValidateUtils;
import cz.dalrotia.dorsavo.s3.support.validator.BasicValidator;
import cz.dalrotia.dorsavo.s3.zadosti.dto.ZadostZaevidovaniDTO;
import cz.dalrotia.dorsavo.s3.zadosti.dto.ZadostZaevidovaniRoliDTO;
import cz.dalrotia.dorsavo.s3.zadosti.entity.JdoZadost;
import cz.dalrotia.dorsavo.s3.zadosti.entity.SaPrideleneRole;
import cz.dalrotia.dorsavo.s3.zadosti.entity.SaTypAplikace;
import cz.dalrotia.dorsavo.s3.zadosti.entity.SaZadosti;
import cz.dalrotia.dorsavo.s3.zadosti.entity.ZadostStav;

import java.util.Collections;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.validation.Errors;

/**
 * Validátor zaevidování žádosti.
 *
 */
public class ZadostiZaevidovaniValidator extends BaseZaevidovaniValidator implements BasicValidator {

    private static final Logger log = Logger.getLogger(ZadostiZaevidovaniValidator.class);

    /**
     * Set through the autowired setter below; used to ask whether a JDO item already holds a given
     * role.
     */
    private SaService saService;

    @SuppressWarnings("unchecked")
    @Override
    public boolean supports(Class aClass) {
        // True for ZadostZaevidovaniDTO and any of its subclasses.
        return ZadostZaevidovaniDTO.class.isAssignableFrom(aClass);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void validate(Object o, Errors errors) {
        // Spring callers are expected to call supports first, because any other object type fails
        // this cast with a ClassCastException.
        ZadostZaevidovaniDTO<ZadostZaevidovaniRoliDTO> dto = (ZadostZaevidovaniDTO) o;
        ZadostZaevidovaniRoliDTO roleDto = dto.getRole();

        // kontrola délky schvalovatelů 1 a 2
        for (String s : roleDto.getSchvalil1()) {
            // Every entry in both approver lists is limited to 12 characters, and all entries of
            // one list report under the same field name.
            ValidateUtils.kontrolaDelky(s, 12, errors, "role.schvalil1", "entity.saOpravneni.kdoSchvalil1");
        }
        for (String s : roleDto.getSchvalil2()) {
            ValidateUtils.kontrolaDelky(s, 12, errors, "role.schvalil2", "entity.saOpravneni.kdoSchvalil2");
        }

        // kontrola délky návrhu názvu rolí
        ValidateUtils.kontrolaDelky(dto.getRoleText(), 64, errors, "roleText", "zadosti.zaevidovani.roleText");

        // kontrola délky adresářů
        ValidateUtils.kontrolaDelky(dto.getAdresareText(), 1024, errors, "adresareText", "zadosti.zaevidovani.adresareText");

        // kontrola délky dalších požadavků
        ValidateUtils.kontrolaDelky(dto.getDalsiPozadavkyText(), 1024, errors, "dalsiPozadavkyText", "zadosti.zaevidovani.dalsiPozadavkyText");


        // The two branches are exclusive: when an SD is being created, validateSdIds is not run.
        if (dto.isZalozeniSd()) {
            validateZaevidovani(errors, dto);
            validateSd(dto, errors);
        } else if (StringUtils.hasText(dto.getZaevidovat())) {
            validateSdIds(dto, errors);
        }

    }

    private void validateZaevidovani(Errors errors, ZadostZaevidovaniDTO<ZadostZaevidovaniRoliDTO> dto) {
        ZadostZaevidovaniRoliDTO roleDto = dto.getRole();

        // Kontrola vyplnění schvalovatelů
        for (String s : roleDto.getSchvalil1()) {
            // A blank approver counts as an error only when a registration value is present, and
            // each blank entry adds another global error with the same code.
            if (StringUtils.hasText(dto.getZaevidovat()) && !StringUtils.hasText(s)) {
                errors.reject("zadosti.zaevidovani.vseVyplneno", "");
            }
        }
        for (String s : roleDto.getSchvalil2()) {
            if (StringUtils.hasText(dto.getZaevidovat()) && !StringUtils.hasText(s)) {
                errors.reject("zadosti.zaevidovani.vseVyplneno", "");
            }
        }

        // Kontrola, zda JDO již nemá přidělenou produkční roli
        SaZadosti zadost = zadostiService.findZadost(dto.getIdZadosti());
        // Bulk requests skip the already-held role check entirely.
        if (!zadost.getHromadna()) {
            for (SaPrideleneRole role : zadost.getRolePrideleno()) {

                // A role is checked when it is in the assign state, is either non-standard or a
                // ticked standard role, was not assigned by hand as a standard, and belongs to a
                // production application. For example, a standard role that is not ticked is
                // skipped.
                if (    role.getZadostStav().getId().equals(ZadostStav.PRIDELIT_ID)
                        && (!role.isStandardni() || (role.isStandardni() && role.isZaskrtnuta()))
                        && !role.isRucnePridelenyStandard()
                        && role.getTypAplikace().getOznaceni().equals(SaTypAplikace.PRODUKCNI)
                    ) {
                    // idRole and vyber are parallel lists, so the position of the role id in
                    // idRole selects its flag. A role that is not on the form gives index -1 and
                    // is skipped.
                    int indexRadku = roleDto.getIdRole().indexOf(role.getSaRole().getIdRole());
                    if (indexRadku >= 0) {
                        if (roleDto.getVyber().get(indexRadku)) {
                            for (JdoZadost jdoZadost : zadost.getJdoZadosti()) {
                                // pouze při existenci username!
                                if (!StringUtils.hasText(jdoZadost.getUsername())) continue;

                                // z jdo_item se načte objekt
                                JdoItem jdo = jdoZadost.getJdoItem();
                                // JDO entries without a linked item cannot be looked up and are
                                // skipped.
                                if (jdo != null) {
                                    // a podívá se jestli už ji nemá přidělenou
                                    if(!CollectionUtils.isEmpty(saService.maPridelenouRoli(jdo.getJid(),
                                            Collections.singleton(role.getSaRole().getIdRole())))) {
                                        // This global error names the JDO designation and the
                                        // role, and it is added once for each person who already
                                        // holds that role.
                                        errors.reject("zadosti.jizMaRoli",
                                                      new String[]{jdo.getOznaceni(), role.getSaRole().getNazev()},
                                                      "");
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Autowired
    public void setSaService(SaService saService) {
        this.saService = saService;
    }

}
