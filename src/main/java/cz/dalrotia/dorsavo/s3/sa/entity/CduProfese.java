/*
 * JPA entity for the CDU_PROFESE table, referenced by CduOsobyProfese through its prof_id column.
 * The id is not generated here and must be assigned before persisting.
 */
package cz.dalrotia.dorsavo.s3.sa.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CDU_PROFESE")
public class CduProfese implements Serializable {

    private Long id;
    private Long sapId;
    private String zkratka;
    private String nazev;
    /**
     * A primitive boolean matches the non-null aktivni column. A NULL in the database cannot be
     * loaded into it, and a new instance defaults to false.
     */
    private boolean aktivni;

    @Id
    @Column(name = "ID", nullable = false)
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Column(name = "sap_id", nullable = false)
    public Long getSapId() {
        return sapId;
    }

    public void setSapId(Long sapId) {
        this.sapId = sapId;
    }

    @Column(name = "zkratka", nullable = false, length = 5)
    public String getZkratka() {
        return zkratka;
    }

    public void setZkratka(String zkratka) {
        this.zkratka = zkratka;
    }

    @Column(name = "nazev", nullable = false, length = 200)
    public String getNazev() {
        return nazev;
    }

    public void setNazev(String nazev) {
        this.nazev = nazev;
    }

    /**
     * JPA property access accepts a get prefix on a boolean property, so this getter still maps
     * aktivni.
     */
    @Column(name = "aktivni", nullable = false)
    public boolean getAktivni() {
        return aktivni;
    }

    public void setAktivni(boolean aktivni) {
        this.aktivni = aktivni;
    }

}
