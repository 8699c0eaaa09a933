/*
 * Checks a ZadostDTO access request as a Spring validator and records every problem in the Errors
 * object as a field or global error. The DTO keeps one entry per requested user in parallel lists
 * (username, names, PC data, unit, external flag, contact data), all read by the same index, plus
 * separate lists of standard and other-service roles. validate checks the requester and the
 * usernames first, then required fields and lengths row by row, then roles against the services
 * (roles already held, roles needing a supplement, standards), and ends with the duplicate-role
 * check in validovatUnicituRoli. Bulk requests (isHromadna) skip several of these steps. validate
 * can also write resolved jids back into the DTO's jdoItems list.
 */
package cz.dalrotia.dorsavo.s3.zadosti.validator;

import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.common.service.JdoService;
import cz.dalrotia.dorsavo.s3.common.session.ClientConstants;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.sa.entity.SaOpravneni;
import cz.dalrotia.dorsavo.s3.sa.entity.SaRole;
import cz.dalrotia.dorsavo.s3.sa.service.SaService;
import cz.dalrotia.dorsavo.s3.st.service.StService;
import cz.dalrotia.dorsavo.s3.support.utils.formats.ValidateUtils;
import cz.dalrotia.dorsavo.s3.support.validator.BasicValidator;
import cz.dalrotia.dorsavo.s3.zadosti.dto.ZadostDTO;
import cz.dalrotia.dorsavo.s3.zadosti.entity.SaTypAplikace;
import cz.dalrotia.dorsavo.s3.zadosti.service.ZadostiService;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;

/**
 * Only ZadostDTO and its subclasses pass supports. All four services must be injected through the
 * setters before validate runs.
 */
public class SaZadostiValidator implements BasicValidator {

    private SaService saService;

    private JdoService jdoService;

    private StService stService;
    private ZadostiService zadostiService;

    public boolean supports(Class clazz) {
        return ZadostDTO.class.isAssignableFrom(clazz);
    }

    public void validate(Object target, Errors errors) {
        ZadostDTO dto = (ZadostDTO) target;


        // The PropertiesFactory label becomes the message argument. An empty requester gets only
        // this error, because the lookup below runs only for a non-blank value.
        ValidationUtils.rejectIfEmptyOrWhitespace(errors, "zadatel", "required", new Object[]{PropertiesFactory.getText("entity.saZadosti.zadatel")});
        if (StringUtils.hasText(dto.getZadatel())) {
            if (jdoService.findJdoItemByOznaceniTypActual(dto.getZadatel(), ClientConstants.JDO_ITEM_TYP_OSOBY) == null) {
                errors.rejectValue("zadatel", "search.notfound.user");
            }
        }
        if (dto.getUsername() != null) {
            int i = 0;
            // i tracks the position, so the external flag at the same index decides which lookup
            // is used. Blank usernames are skipped but still advance i.
            for (String username : dto.getUsername()) {
                if (StringUtils.hasText(username)) {
                    // && binds tighter than ||, so this reads as (internal and the Actual lookup
                    // finds nothing) or (external and the plain lookup finds nothing). For
                    // example, an external username that findJdoItemByOznaceniTyp finds passes
                    // even if the Actual lookup would not.
                    if (!dto.getExterni().get(i) && jdoService.findJdoItemByOznaceniTypActual(username, ClientConstants.JDO_ITEM_TYP_OSOBY) == null //id existuje, ale nzaci platny
                            || dto.getExterni().get(i) && jdoService.findJdoItemByOznaceniTyp(username, ClientConstants.JDO_ITEM_TYP_OSOBY) == null) { //id neexistuje
                        errors.rejectValue("username", "search.notfound.user");
                    }
                }
                i++;
            }
        }
        ValidationUtils.rejectIfEmptyOrWhitespace(errors, "pridelitOd", "required", new Object[]{PropertiesFactory.getText("entity.saZadosti.pozadavkyPridelitOd")});
        ValidateUtils.kontrolaDelky(dto.getZadatel(), 10, errors, "zadatel", "entity.saZadosti.zadatel");

        // Holds the first role found that needs a PC. A non-null value makes PC name and serial
        // number required for each row, and its name fills the PC messages below.
        SaRole roleSPovinnymPc = null;

        // The set merges standard and other-service role ids and drops duplicates, so each role is
        // loaded once. HashSet order is unspecified, so when several roles need a PC, which role's
        // name is reported is not fixed.
        Set<Long> vsechnyRoleIds = new HashSet<Long>();
        if (dto.getRoleStandardniIdRoli() != null) {
            vsechnyRoleIds.addAll(dto.getIdRoliStandard());
        }
        if (dto.getDalsiSluzbyIdRole() != null) {
            vsechnyRoleIds.addAll(dto.getDalsiSluzbyIdRole());
        }
        for (Long idRole : vsechnyRoleIds) {
            SaRole role = saService.findSaRoleById(idRole);
            if (role.isPovinnostPc()) {
                roleSPovinnymPc = role;
                break;
            }
        }

        // Rows are read by index from all the parallel lists. Each list must have at least as many
        // entries as username, or get(i) throws IndexOutOfBoundsException.
        for (int i = 0; i < dto.getUsername().size(); i++) {
            //u hromadné žádosti se poslední řádek bez příjmení nekontroluje
            if (!StringUtils.hasText(dto.getPrijmeni().get(i)) && dto.isHromadna() && i == dto.getUsername().size() - 1) {
                break;
            }
            if (!StringUtils.hasText(dto.getJmeno().get(i))) {
                errors.rejectValue("jmeno", "required.for", new Object[]{PropertiesFactory.getText("entity.saZadosti.jmeno"), dto.getUsername().get(i)}, "");
            }
            if (!StringUtils.hasText(dto.getPrijmeni().get(i))) {
                errors.rejectValue("prijmeni", "required.for", new Object[]{PropertiesFactory.getText("entity.saZadosti.prijmeni"), dto.getUsername().get(i)}, "");
            }
            if (dto.isHromadna() && !StringUtils.hasText(dto.getUsername().get(i))) {
                errors.rejectValue("username", "required.for", new Object[]{PropertiesFactory.getText("entity.saZadosti.username")}, "");
            }
            if (roleSPovinnymPc != null) {
                if (!StringUtils.hasText(dto.getNazevPc().get(i))) {
                    // This break ends the whole row loop. The first row with no PC name gives one
                    // global error, and later rows get no further checks at all.
                    errors.reject("zadosti.validace.nazevPcPovinny", new String[]{roleSPovinnymPc.getNazev()}, "");
                    break;
                }
                // Same as above: a missing serial number gives one global error and stops the row
                // loop.
                if (!StringUtils.hasText(dto.getVyrCisloPc().get(i))) {
                    errors.reject("zadosti.validace.vyrCPcPovinny", new String[]{roleSPovinnymPc.getNazev()}, "");
                    break;
                }
            }
            // The unit code is required for each row. The username is passed as the second message
            // argument, so the error names the user.
            if (!StringUtils.hasText(dto.getUtvarZkratkaText().get(i))) {
                errors.rejectValue("utvarZkratkaText", "required.for", new Object[]{PropertiesFactory.getText("entity.saZadosti.cisloUtvaru"), dto.getUsername().get(i)}, "");
            }
            // Internal users need a unit name and workplace address only in single requests.
            // External users get the checks in the else branch only in single requests.
            if (!dto.getExterni().get(i)) { //interni
                if (!dto.isHromadna() && !StringUtils.hasText(dto.getUtvarNazevText().get(i))) {
                    errors.rejectValue("utvarNazevText", "required.for", new Object[]{PropertiesFactory.getText("entity.saZadosti.nazevUtvaru"), dto.getUsername().get(i)}, "");
                }

                if (!dto.isHromadna() && !StringUtils.hasText(dto.getAdresaPracoviste().get(i))) {
                    errors.rejectValue("adresaPracoviste", "required.for", new Object[]{PropertiesFactory.getText("entity.saZadosti.adresaPracoviste"), dto.getUsername().get(i)}, "");
                }
            } else if (!dto.isHromadna()) { //externi
                // A missing agency flag is reported here. Neither branch below then runs, because
                // null equals neither TRUE nor FALSE.
                if (dto.getAgenturniZamestnanec().get(i) == null) {
                    errors.rejectValue("agenturniZamestnanec", "required.for", new Object[]{PropertiesFactory.getText("entity.saZadosti.agenturniZamestnanec"), dto.getUsername().get(i)}, "");
                }
                Boolean agenturniZamestnanec = dto.getAgenturniZamestnanec().get(i);
                if (!StringUtils.hasText(dto.getDodavatel().get(i))) {
                    errors.rejectValue("dodavatel", "required.for", new Object[]{PropertiesFactory.getText("entity.saZadosti.dodavatel"), dto.getUsername().get(i)}, "");
                }
                if (!StringUtils.hasText(dto.getIc().get(i))) {
                    errors.rejectValue("ic", "required.for", new Object[]{PropertiesFactory.getText("entity.saZadosti.ic"), dto.getUsername().get(i)}, "");
                }
                // Agency staff need a workplace address. Non-agency externals need phone, email
                // and seat address instead; for example, flag FALSE with a blank email gives an
                // email error even when the address is filled.
                if (Boolean.TRUE.equals(agenturniZamestnanec)) {
                    if (!StringUtils.hasText(dto.getAdresaPracoviste().get(i))) {
                        errors.rejectValue("adresaPracoviste", "required.for", new Object[]{PropertiesFactory.getText("entity.saZadosti.adresaPracoviste"), dto.getUsername().get(i)}, "");
                    }
                } else if (Boolean.FALSE.equals(agenturniZamestnanec)) {
                    if (!StringUtils.hasText(dto.getTelefon().get(i))) {
                        errors.rejectValue("telefon", "required.for", new Object[]{PropertiesFactory.getText("entity.saZadosti.telefon"), dto.getUsername().get(i)}, "");
                    }
                    if (!StringUtils.hasText(dto.getEmail().get(i))) {
                        errors.rejectValue("email", "required.for", new Object[]{PropertiesFactory.getText("entity.saZadosti.email"), dto.getUsername().get(i)}, "");
                    }
                    if (!StringUtils.hasText(dto.getAdresaSidla().get(i))) {
                        errors.rejectValue("adresaSidla", "required.for", new Object[]{PropertiesFactory.getText("entity.saZadosti.adresaSidla"), dto.getUsername().get(i)}, "");
                    }
                }
            }

            // Contact length limits apply only in single requests: phone 20, email 70, supplier
            // 100, ic 20 and seat address 150 characters.
            if (!dto.isHromadna()) { //u hromadné není zadán žadnej kontakt jinak a u hromadný se to tu ani nijak nekontroluje !!!
                ValidateUtils.kontrolaDelky(dto.getTelefon().get(i), 20, errors, "telefon", "entity.saZadosti.telefon");
                ValidateUtils.kontrolaDelky(dto.getEmail().get(i), 70, errors, "email", "entity.saZadosti.email");
                ValidateUtils.kontrolaDelky(dto.getDodavatel().get(i), 100, errors, "dodavatel", "entity.saZadosti.dodavatel");
                ValidateUtils.kontrolaDelky(dto.getIc().get(i), 20, errors, "ic", "entity.saZadosti.ic");
                ValidateUtils.kontrolaDelky(dto.getAdresaSidla().get(i), 150, errors, "adresaSidla", "entity.saZadosti.adresaSidla");
            }
        }

        // The first row of a single external request is checked again with the plain required
        // message. get(0) needs externi to hold at least one entry.
        if (!dto.isHromadna() && dto.getExterni().get(0)) {
            if (!StringUtils.hasText(dto.getDodavatel().get(0))) {
                errors.rejectValue("dodavatel", "required", new Object[]{PropertiesFactory.getText("entity.saZadosti.dodavatel")}, "");
            }
            // The agency flag is demanded here only when the first username is blank. It counts as
            // missing if the flag list is null, empty, or has a null first entry.
            if (!StringUtils.hasText(dto.getUsername().get(0)) && (dto.getAgenturniZamestnanec() == null ||
                    dto.getAgenturniZamestnanec().size() == 0 || dto.getAgenturniZamestnanec().get(0) == null)) {
                errors.rejectValue("agenturniZamestnanec", "required", new Object[]{PropertiesFactory.getText("entity.saZadosti.agenturniZamestnanec")}, "");
            }
        }

        // These length limits apply to every list entry, including bulk requests and rows the loop
        // above skipped or never reached.
        if (dto.getUtvarZkratkaText() != null) {
            for (String s : dto.getUtvarZkratkaText()) {
                ValidateUtils.kontrolaDelky(s, 12, errors, "utvarZkratkaText", "entity.saZadosti.cisloUtvaru");
            }
        }
        if (dto.getUtvarNazevText() != null) {
            for (String s : dto.getUtvarNazevText()) {
                ValidateUtils.kontrolaDelky(s, 50, errors, "utvarNazevText", "entity.saZadosti.nazevUtvaru");
            }
        }
        if (dto.getProfeseNazevText() != null) {
            for (String s : dto.getProfeseNazevText()) {
                ValidateUtils.kontrolaDelky(s, 200, errors, "profeseNazevText", "entity.saZadosti.profese");
            }
        }
        if (dto.getIdProfeseExt() != null) {
            for (String s : dto.getIdProfeseExt()) {
                ValidateUtils.kontrolaDelky(s, 13, errors, "idProfeseExt", "entity.saZadosti.profeseExt");
            }
        }
        if (dto.getNazevPc() != null) {
            for (String s : dto.getNazevPc()) {
                ValidateUtils.kontrolaDelky(s, 10, errors, "nazevPc", "entity.saZadosti.nazevPc");
            }
        }
        if (dto.getVyrCisloPc() != null) {
            for (String s : dto.getVyrCisloPc()) {
                ValidateUtils.kontrolaDelky(s, 10, errors, "vyrCisloPc", "entity.saZadosti.vyrobniCisloPc");
            }
        }
        ValidateUtils.kontrolaDelky(dto.getAdresare(), 1024, errors, "adresare", "entity.saZadosti.adresare");
        ValidateUtils.kontrolaDelky(dto.getDalsiPozadavky(), 2048, errors, "dalsiPozadavky", "entity.saZadosti.dalsiPozadavky");
        //U hromadné zádosti nepoužíváme pro zadatele jeho ownerId a proto se nemůže provézt kontrola
        if (!dto.isHromadna()) {
            // For single requests, each jid is checked for roles it already holds among the ticked
            // production roles. With zaevidovatDoStatiis filled the full ticked set is used;
            // otherwise the ...BezRucnihoStandardu set is used.
            for (Long jid : dto.getJdoItems()) {
                Set<Long> idRoli = StringUtils.hasText(dto.getZaevidovatDoStatiis()) ? dto.getZaskrtnutaIdProdukcnichRoli() : dto.getZaskrtnutaIdProdukcnichRoliBezRucnihoStandardu();
                List<SaOpravneni> opravneni = saService.maPridelenouRoli(jid, idRoli);

                //vyfiltrují se stávající opravnění, která mají být odebrána
                Iterator<SaOpravneni> i = opravneni.iterator();
                // Removing through the iterator lets the list shrink while it is walked. A grant
                // that zadostiService reports as being removed from pridelitOd no longer counts as
                // held.
                while (i.hasNext()) {
                    SaOpravneni prideleneOpravneni = i.next();
                    if (zadostiService.jeOdebirana(prideleneOpravneni.getSaRole().getIdRole(), jid, dto.getPridelitOd())) {
                        i.remove();
                    }
                }
                if (!CollectionUtils.isEmpty(opravneni)) {
                    // The remaining role sysnames are joined with ", " (roles X and Y give "X, Y")
                    // and reported as one error per jid, together with its oznaceni.
                    StringBuffer role = new StringBuffer();
                    for (SaOpravneni opr : opravneni) {
                        if (role.length() > 0) {
                            role.append(", ");
                        }
                        role.append(opr.getSaRole().getSysname());
                    }
                    errors.rejectValue("", "zadosti.jizMaRoli", new Object[]{jdoService.findJdoItemById(jid).getOznaceni(), role.toString()}, null);
                }
            }
        }

        if (dto.getDalsiSluzbyIdRole() != null) {
            // Other-service roles are matched to their supplement text by index. A role flagged
            // isPovinnost with a blank supplement gets an error naming its sysname and hint.
            for (int i = 0; i < dto.getDalsiSluzbyIdRole().size(); i++) {
                SaRole role = saService.findSaRoleById(dto.getDalsiSluzbyIdRole().get(i));
                if (role.isPovinnost() && !StringUtils.hasText(dto.getDalsiSluzbyDoplneniRole().get(i))) {
                    errors.rejectValue("", "zadosti.validace.chybejiciDoplneniRole", new Object[]{role.getSysname(), role.getNapoveda()}, "");
                }
            }
        }


        if (dto.getRoleStandardniDoplneniRole() != null) {
            for (String doplneni : dto.getRoleStandardniDoplneniRole()) {
                ValidateUtils.kontrolaDelky(doplneni, 258, errors, "roleStandardniDoplneniRole", "entity.saZadosti.doplneniRole");
            }
        }
        if (dto.getDalsiSluzbyDoplneniRole() != null) {
            for (String doplneni : dto.getDalsiSluzbyDoplneniRole()) {
                ValidateUtils.kontrolaDelky(doplneni, 258, errors, "dalsiSluzbyDoplneniRole", "entity.saZadosti.doplneniRole");
            }
        }
        if (!CollectionUtils.isEmpty(dto.getRoleStandardniChecked())) {
            Set<Long> idRoli = new HashSet<Long>();
            // roleStandardniChecked holds positions, not role ids. Each is turned into an int
            // index into roleStandardniIdRoli and roleStandardniDoplneniRole, so checked value 2
            // reads the third id and the third supplement.
            for (Long index : dto.getRoleStandardniChecked()) {
                Long idRole = dto.getRoleStandardniIdRoli().get(index.intValue());
                idRoli.add(idRole);
                SaRole role = saService.findSaRoleById(idRole);
                if (role.isPovinnost() && !StringUtils.hasText(dto.getRoleStandardniDoplneniRole().get(index.intValue()))) {
                    errors.rejectValue("", "zadosti.validace.chybejiciDoplneniRole", new Object[]{role.getSysname(), role.getNapoveda()}, "");
                }
            }

            if (dto.isHromadna()) {
                // In bulk requests, each non-null jid is tested against each checked role one at a
                // time. The first role that isStandard rejects adds one error and moves on to the
                // next jid, so a jid yields at most one such error.
                for (Long jid : dto.getJdoItems()) {
                    if (jid == null) {
                        continue; //pokud validují se nesprávnýjdo je ok, že to nebude projitý
                    }
                    for (Long idRole : idRoli) {
                        if (!stService.isStandard(jid, Collections.singleton(idRole))) {
                            errors.rejectValue("", dto.isHromadna() ? "zadosti.validace.spatnyStandardHromadna" : "zadosti.validace.spatnyStandardJednotlivec");
                            break;
                        }

                    }
                }
            }
        }
        if (StringUtils.hasText(dto.getZaevidovatDoStatiis()) && !dto.isHromadna()) {

            // Rows without a jid are resolved from the username and written back into the DTO
            // list; if nothing is found, a global error asks for a check. This runs after the
            // held-role check, so a jid filled in here was not part of that check in this call.
            for (int i = 0; i < dto.getJdoItems().size(); i++) { //u hromadných žádostí se neprochází
                if (dto.getJdoItems().get(i) == null) {
                    JdoItem jdo = null;
                    if (StringUtils.hasText(dto.getUsername().get(i))) {
                        jdo = jdoService.findUUByOznaceni(dto.getUsername().get(i));
                    }
                    //pokud je jdo nestejné tak to v prvním kroku spadne na chybějící jdo, nefunkční standard nebo duplicitní roli v žádosti
                    if (jdo != null) {
                        dto.getJdoItems().set(i, jdo.getJid());
                    } else {
                        errors.reject("zadosti.validace.provestKontrolu", new Object[0], "");
                    }

                }
            }
        }

        // The duplicate-role check runs last and adds global errors whatever the earlier checks
        // found.
        validovatUnicituRoli(dto, errors);
    }

    /*
     * Validuje, zda v rámci jedné žádosti nezadáváme stejnou roli dvakrát. Role se porovnávají jak podle ID , tak podle
     * typu aplikace.
     */
    private void validovatUnicituRoli(ZadostDTO dto, Errors errors) {

        // Keys combine role id and application type, so the same id under two types counts as two
        // roles. Standard roles are always keyed as PRODUKCNI, so a standard role clashes with an
        // other-service role that has the same id and type PRODUKCNI.
        Set<IdentifikaceRoleVZadosti> roleVZadosti = new HashSet<IdentifikaceRoleVZadosti>();

        if (dto.getRoleStandardniIdRoli() != null) {
            for (int i = 0; i < dto.getRoleStandardniIdRoli().size(); i++) {
                // Set.add returns false for a repeated key. The error then names the role at this
                // index in the matching name list.
                if (!roleVZadosti.add(new IdentifikaceRoleVZadosti(dto.getRoleStandardniIdRoli().get(i), SaTypAplikace.PRODUKCNI))) {
                    errors.reject("zadosti.validace.duplicitiniRole", new Object[]{dto.getRoleStandardniNazvyRoli().get(i)}, "");
                }
            }
        }

        if (dto.getDalsiSluzbyIdRole() != null) {
            for (int i = 0; i < dto.getDalsiSluzbyIdRole().size(); i++) {
                if (!roleVZadosti.add(new IdentifikaceRoleVZadosti(dto.getDalsiSluzbyIdRole().get(i), dto.getDalsiSluzbyTypAplikace().get(i)))) {
                    errors.reject("zadosti.validace.duplicitiniRole", new Object[]{dto.getDalsiSluzbyNazevRole().get(i)}, "");
                }
            }
        }
    }

    /**
     * Value key for one role within a request. equals and hashCode both call methods on
     * typAplikace, so it must be non-null for either to work.
     */
    private static class IdentifikaceRoleVZadosti {
        private long idRole;
        private String typAplikace;

        public IdentifikaceRoleVZadosti(long idRole, String typAplikace) {
            this.idRole = idRole;
            this.typAplikace = typAplikace;
        }

        public long getIdRole() {
            return idRole;
        }

        public String getTypAplikace() {
            return typAplikace;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other == null || getClass() != other.getClass()) {
                return false;
            }

            IdentifikaceRoleVZadosti that = (IdentifikaceRoleVZadosti) other;

            if (this.getIdRole() != that.getIdRole()) {
                return false;
            }
            if (!this.getTypAplikace().equals(that.getTypAplikace())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the 64-bit id the way Long.hashCode does, then mixes in the type: id 5 folds
            // to 5, giving 31*5 plus the type's hash.
            int result = (int) (this.getIdRole() ^ (this.getIdRole() >>> 32));
            result = 31 * result + this.getTypAplikace().hashCode();
            return result;
        }
    }

    /**
     * Setter injection. validate uses each of the four services, so none may be left unset.
     */
    @Autowired
    public void setSaService(SaService saService) {
        this.saService = saService;
    }

    @Autowired
    public void setJdoService(JdoService jdoService) {
        this.jdoService = jdoService;
    }

    @Autowired
    public void setStService(StService stService) {
        this.stService = stService;
    }

    @Autowired
    public void setZadostiService(ZadostiService zadostiService) {
        this.zadostiService = zadostiService;
    }
}
