/*
 * Mutable row of a price table: a name, a count, a role id, two Double prices and a text field,
 * each boxed and null until set. The class derives nothing, so cenaMesic is not computed from cena
 * or pocet here, and each value holds exactly what the caller stored.
 */
package cz.dalrotia.dorsavo.s3.sa.dto.reports;

/**
 * Helper plnici tabulky cenaRole
 */
public class ReportSaEkonomikaCenaRoleDTO {
    private String nazev;
    private Long pocet;
    private Long roleId;
    private Double cena;
    private Double cenaMesic;
    private String kalkulace;

    public String getNazev() {
        return nazev;
    }

    public void setNazev(String nazev) {
        this.nazev = nazev;
    }

    public Long getPocet() {
        return pocet;
    }

    public void setPocet(Long pocet) {
        this.pocet = pocet;
    }

    public Long getRoleId() {
        return roleId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }

    public Double getCena() {
        return cena;
    }

    public void setCena(Double cena) {
        this.cena = cena;
    }

    public String getKalkulace() {
        return kalkulace;
    }

    public void setKalkulace(String kalkulace) {
        this.kalkulace = kalkulace;
    }

    public Double getCenaMesic() {
        return cenaMesic;
    }

    public void setCenaMesic(Double cenaMesic) {
        this.cenaMesic = cenaMesic;
    }
}
