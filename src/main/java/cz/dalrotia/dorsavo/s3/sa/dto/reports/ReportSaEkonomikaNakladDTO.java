/*
 * Plain holder of a rok, oznaceni and naklad triple. Because rok and naklad are primitives, unset
 * values read as 0 rather than null and cannot be told apart from a real zero.
 */
package cz.dalrotia.dorsavo.s3.sa.dto.reports;

public class ReportSaEkonomikaNakladDTO {
    private short rok;
    private String oznaceni;
    private double naklad;

    public short getRok() {
        return rok;
    }

    public void setRok(short rok) {
        this.rok = rok;
    }

    public String getOznaceni() {
        return oznaceni;
    }

    public void setOznaceni(String oznaceni) {
        this.oznaceni = oznaceni;
    }

    public double getNaklad() {
        return naklad;
    }

    public void setNaklad(double naklad) {
        this.naklad = naklad;
    }
}
