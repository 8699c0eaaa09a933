/*
 * Report view of an SaEkonomika entity. The constructor copies matching bean properties, records
 * whether the entity is marked spolecna, and, when it is marked spolecna and the own flag is
 * false, stores the name of the SaAplikace it refers to. Four lists of
 * ReportSaEkonomikaZakazkaDTO, ReportSaEkonomikaMajetekDTO, ReportSaEkonomikaNakladDTO and
 * ReportSaEkonomikaCenaRoleDTO rows start empty, and callers fill them afterwards.
 */
package cz.dalrotia.dorsavo.s3.sa.dto.reports;

import cz.dalrotia.dorsavo.s3.sa.entity.SaEkonomika;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

public class ReportSaEkonomikaDTO {
    private Long id;
    private String smlouva;
    private String im;
    private String poznamka;
    private String accountKey;
    private String kdoVlozil;
    private Date kdyVlozil;
    private String kdoZmenil;
    private Date kdyZmenil;

    //specificke dto
    private Boolean  spolecna;
    private String spolecnaSluzba;

    //reportovaci navic
    private List<ReportSaEkonomikaZakazkaDTO> zakazkaSet = new ArrayList<ReportSaEkonomikaZakazkaDTO>(0);
    private List<ReportSaEkonomikaMajetekDTO> majetekSet = new ArrayList<ReportSaEkonomikaMajetekDTO>(0);
    private List<ReportSaEkonomikaNakladDTO> nakladSet = new ArrayList<ReportSaEkonomikaNakladDTO>(0);
    private List<ReportSaEkonomikaCenaRoleDTO> cenaRoleSet = new ArrayList<ReportSaEkonomikaCenaRoleDTO>(0);

    /**
     * With a null entity, only the four empty lists are set and every other field stays null.
     */
    public ReportSaEkonomikaDTO(SaEkonomika e, boolean own) {
        if (e != null) {
            BeanUtils.copyProperties(e, this);
            // Assigned explicitly after the bulk copy so the flag always comes from isSpolecna;
            // this also makes spolecna non-null for the unboxing on the next line.
            spolecna = e.isSpolecna();
            // Example: with spolecna true and own false, the result is the name from
            // e.getSaAplikace(); with spolecna true and own true, or with spolecna false, it is
            // null. Only the first case dereferences getSaAplikace(), so that object must be
            // non-null there.
            spolecnaSluzba = spolecna&&!own ? e.getSaAplikace().getNazev():null;
        }
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSmlouva() {
        return smlouva;
    }

    public void setSmlouva(String smlouva) {
        this.smlouva = smlouva;
    }

    public String getIm() {
        return im;
    }

    public void setIm(String im) {
        this.im = im;
    }

    public String getPoznamka() {
        return poznamka;
    }

    public void setPoznamka(String poznamka) {
        this.poznamka = poznamka;
    }

    public String getAccountKey() {
        return accountKey;
    }

    public void setAccountKey(String accountKey) {
        this.accountKey = accountKey;
    }

    public String getKdoVlozil() {
        return kdoVlozil;
    }

    public void setKdoVlozil(String kdoVlozil) {
        this.kdoVlozil = kdoVlozil;
    }

    public Date getKdyVlozil() {
        return kdyVlozil;
    }

    public void setKdyVlozil(Date kdyVlozil) {
        this.kdyVlozil = kdyVlozil;
    }

    public String getKdoZmenil() {
        return kdoZmenil;
    }

    public void setKdoZmenil(String kdoZmenil) {
        this.kdoZmenil = kdoZmenil;
    }

    public Date getKdyZmenil() {
        return kdyZmenil;
    }

    public void setKdyZmenil(Date kdyZmenil) {
        this.kdyZmenil = kdyZmenil;
    }

    public List<ReportSaEkonomikaZakazkaDTO> getZakazkaSet() {
        return zakazkaSet;
    }

    public void setZakazkaSet(List<ReportSaEkonomikaZakazkaDTO> zakazkaSet) {
        this.zakazkaSet = zakazkaSet;
    }

    public List<ReportSaEkonomikaNakladDTO> getNakladSet() {
        return nakladSet;
    }

    public void setNakladSet(List<ReportSaEkonomikaNakladDTO> nakladSet) {
        this.nakladSet = nakladSet;
    }

    public List<ReportSaEkonomikaCenaRoleDTO> getCenaRoleSet() {
        return cenaRoleSet;
    }

    public void setCenaRoleSet(List<ReportSaEkonomikaCenaRoleDTO> cenaRoleSet) {
        this.cenaRoleSet = cenaRoleSet;
    }

    public List<ReportSaEkonomikaMajetekDTO> getMajetekSet() {
        return majetekSet;
    }

    public void setMajetekSet(List<ReportSaEkonomikaMajetekDTO> majetekSet) {
        this.majetekSet = majetekSet;
    }

    /**
     * Null for an object built from a null entity, so check it before using it as a boolean.
     */
    public Boolean getSpolecna() {
        return spolecna;
    }

    public void setSpolecna(Boolean spolecna) {
        this.spolecna = spolecna;
    }

    public String getSpolecnaSluzba() {
        return spolecnaSluzba;
    }

    public void setSpolecnaSluzba(String spolecnaSluzba) {
        this.spolecnaSluzba = spolecnaSluzba;
    }
}
