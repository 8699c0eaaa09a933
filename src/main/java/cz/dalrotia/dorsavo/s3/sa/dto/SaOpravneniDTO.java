/*
 * Mutable bean for one permission record: role ids, user, approvers, and assignment and removal
 * details. Every getter returns its field and every setter stores its argument unchecked. All
 * fields start null except idRoleSelect, which starts at 1.
 */
package cz.dalrotia.dorsavo.s3.sa.dto;

import java.util.Date;

public class SaOpravneniDTO {

    // id práva
    private Long idOpr;

    // id vybrané role
    private Long idRoleSelect=1L;
    
    // id role
    private Long idRole;

    // id systémové role
    private Long idRoleSystem;

    // login/jmeno uzivatele
    private String username;

    // uživatel - první schvalovatel
    private String kdoSchvalil1;

    // řešitel - schvalovatel
    private String kdoSchvalil2;

    // Datum přidělení
    private Date kdyPriradil;

    // Kdo přidelil Login
    private String kdoPriradil;

    // Číslo požadavku
    private String prirRq;

    // Poznámka k požadavku
    private String poznamka;

    // Datum odebrání
    private Date kdyOdebrani;

    // Kdy bylo oprávnění odebráno
    private Date kdyOdebral;

    // Login, kdo odebral oprávnění
    private String kdoOdebral;

    // Číslo požadavku na odebrání
    private String odebRq;

    // Datum schválení požadavku
    private Date kdySchvalil;
    
    // poznámka k doplnění role
    private String doplneniRole;
    
    /**
     * A new instance returns 1 because of the field initialiser. Setting null replaces that value,
     * and the default does not come back.
     */
    public Long getIdRoleSelect() {
        return idRoleSelect;
    }

    public void setIdRoleSelect(Long idRoleSelect) {
        this.idRoleSelect = idRoleSelect;
    }

    /**
     * idRoleSystem, idRole and idRoleSelect are three independent fields, and no code here keeps
     * them consistent with one another.
     */
    public Long getIdRoleSystem() {
        return idRoleSystem;
    }

    public void setIdRoleSystem(Long idRoleSystem) {
        this.idRoleSystem = idRoleSystem;
    }

    public Long getIdOpr() {
        return idOpr;
    }

    public void setIdOpr(Long idOpr) {
        this.idOpr = idOpr;
    }

    public Long getIdRole() {
        return idRole;
    }

    public void setIdRole(Long idRole) {
        this.idRole = idRole;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * The two approver fields are set separately, and nothing enforces that the first is filled
     * before the second.
     */
    public String getKdoSchvalil1() {
        return kdoSchvalil1;
    }

    public void setKdoSchvalil1(String kdoSchvalil1) {
        this.kdoSchvalil1 = kdoSchvalil1;
    }

    public String getKdoSchvalil2() {
        return kdoSchvalil2;
    }

    public void setKdoSchvalil2(String kdoSchvalil2) {
        this.kdoSchvalil2 = kdoSchvalil2;
    }

    /**
     * The Date fields hold mutable java.util.Date objects by reference, so changing a returned
     * Date alters this bean.
     */
    public Date getKdyPriradil() {
        return kdyPriradil;
    }

    public void setKdyPriradil(Date kdyPriradil) {
        this.kdyPriradil = kdyPriradil;
    }

    public String getKdoPriradil() {
        return kdoPriradil;
    }

    public void setKdoPriradil(String kdoPriradil) {
        this.kdoPriradil = kdoPriradil;
    }

    public String getPrirRq() {
        return prirRq;
    }

    public void setPrirRq(String prirRq) {
        this.prirRq = prirRq;
    }

    public String getPoznamka() {
        return poznamka;
    }

    public void setPoznamka(String poznamka) {
        this.poznamka = poznamka;
    }

    /**
     * kdyOdebrani and kdyOdebral are separate dates, and no check orders them against each other
     * or against kdyPriradil.
     */
    public Date getKdyOdebrani() {
        return kdyOdebrani;
    }

    public void setKdyOdebrani(Date kdyOdebrani) {
        this.kdyOdebrani = kdyOdebrani;
    }

    public Date getKdyOdebral() {
        return kdyOdebral;
    }

    public void setKdyOdebral(Date kdyOdebral) {
        this.kdyOdebral = kdyOdebral;
    }

    public String getKdoOdebral() {
        return kdoOdebral;
    }

    public void setKdoOdebral(String kdoOdebral) {
        this.kdoOdebral = kdoOdebral;
    }

    public String getOdebRq() {
        return odebRq;
    }

    public void setOdebRq(String odebRq) {
        this.odebRq = odebRq;
    }

    /**
     * Stored independently of the two approver logins, so a date may exist without either being
     * set.
     */
    public Date getKdySchvalil() {
        return kdySchvalil;
    }

    public void setKdySchvalil(Date kdySchvalil) {
        this.kdySchvalil = kdySchvalil;
    }

	/**
	 * Free-text note with no length or format check.
	 */
	public String getDoplneniRole() {
		return doplneniRole;
	}

	public void setDoplneniRole(String doplneniRole) {
		this.doplneniRole = doplneniRole;
	}

}
