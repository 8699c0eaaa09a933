package cz.dalrotia.dorsavo.s3.sa.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * JPA entity for CDU_UTVAR, an organisational unit, mapped through getters. The id has no
 * generator and must be set before persisting. sapId is the unit's SAP id, which st places
 * (StSkupinaMisto) compare against. An external unit (interni false) with an IC is a supplier.
 */
@Entity
@Table(name = "CDU_UTVAR")
public class CduUtvar implements Serializable {

    private Long id;
    private Long sapId;
    private String zkratka;
    private String nazev;
    private String ic;
    private String poznamka;
    private Boolean interni;
    private CduUtvar nadrizeny;

    @Id
    @Column(name = "ID", nullable = false)
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Column(name = "sap_id", nullable = true)
    public Long getSapId() {
        return sapId;
    }

    public void setSapId(Long sapId) {
        this.sapId = sapId;
    }

    @Column(name = "zkratka", nullable = true)
    public String getZkratka() {
        return zkratka;
    }

    public void setZkratka(String zkratka) {
        this.zkratka = zkratka;
    }

    @Column(name = "nazev", nullable = false)
    public String getNazev() {
        return nazev;
    }

    public void setNazev(String nazev) {
        this.nazev = nazev;
    }

    @Column(name = "ic", nullable = true)
    public String getIc() {
        return ic;
    }

    public void setIc(String ic) {
        this.ic = ic;
    }

    /**
     * For a supplier this holds the address of its seat.
     */
    @Column(name = "poznamka", nullable = true)
    public String getPoznamka() {
        return poznamka;
    }

    public void setPoznamka(String poznamka) {
        this.poznamka = poznamka;
    }

    @Column(name = "interni", nullable = true)
    public Boolean getInterni() {
        return interni;
    }

    public void setInterni(Boolean interni) {
        this.interni = interni;
    }

    /**
     * The superior unit, null at the top. Lazy, like the other cdu associations.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "nadrizeny_id", nullable = true)
    public CduUtvar getNadrizeny() {
        return nadrizeny;
    }

    public void setNadrizeny(CduUtvar nadrizeny) {
        this.nadrizeny = nadrizeny;
    }
}
