/*
 * Maps the lookup table SA_EKONOMIKA_NAKLADY_TYPY of cost types. Each type has a required, unique
 * OZNACENI code, an optional name and an optional display order, and exposes the cost rows that
 * reference it. Uniqueness of OZNACENI is declared both by the table-level constraint and by the
 * column's unique flag, so saving a duplicate code fails on insert or update.
 */
package cz.dalrotia.dorsavo.s3.sa.entity;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "SA_EKONOMIKA_NAKLADY_TYPY", uniqueConstraints = @UniqueConstraint(columnNames = "OZNACENI"))
public class SaEkonomikaNakladyTypy implements Serializable {

    private Long id;
    private String oznaceni;
    private String nazev;
    private Short poradi;

    /**
     * The set starts empty, so a newly created type reports no costs rather than null. The setter
     * can still replace it with any set.
     */
    private Set<SaEkonomikaNaklady> saEkonomikaNakladieSet = new HashSet<SaEkonomikaNaklady>(0);

    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "saEkonomikaNakladyTypy_id_sequence")
    @SequenceGenerator(name = "saEkonomikaNakladyTypy_id_sequence", sequenceName = "SA_NAKLADY_EKONOMIKA_TYP_ID_SEQ", allocationSize = 1)
    @Column(name = "ID", unique = true, nullable = false)
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Column(name = "OZNACENI", unique = true, nullable = false)
    public String getOznaceni() {
        return oznaceni;
    }

    public void setOznaceni(String oznaceni) {
        this.oznaceni = oznaceni;
    }

    @Column(name = "NAZEV")
    public String getNazev() {
        return nazev;
    }

    public void setNazev(String nazev) {
        this.nazev = nazev;
    }

    /**
     * Poradi zobrazeni typu na GUI SA v ramci typu nakladu.
     */
    @Column(name = "PORADI")
    public Short getPoradi() {
        return poradi;
    }

    public void setPoradi(Short poradi) {
        this.poradi = poradi;
    }

    /**
     * This is the inverse side, mapped by SaEkonomikaNaklady.saEkonomikaNakladyTypy, so changes to
     * this set alone never write TYP. Cascade ALL carries persist, merge and remove from a type to
     * its cost rows, so removing a type also removes every cost that references it.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "saEkonomikaNakladyTypy")
    public Set<SaEkonomikaNaklady> getSaEkonomikaNakladieSet() {
        return saEkonomikaNakladieSet;
    }

    public void setSaEkonomikaNakladieSet(Set<SaEkonomikaNaklady> saEkonomikaNakladieSet) {
        this.saEkonomikaNakladieSet = saEkonomikaNakladieSet;
    }

}
