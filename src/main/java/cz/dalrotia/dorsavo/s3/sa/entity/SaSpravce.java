/*
 * Maps one administrator assignment, a row of SA_SPRAVCE that links a username to an SaAplikace
 * and an SaSpravceTyp, with an optional JdoItem and audit columns for insert and change. The
 * mapping annotations sit on the getters, so the persistence provider reads and writes state
 * through the getter and setter pairs. Equality rests on the generated id alone, while toString
 * and getKdoKdy read the associations and the audit fields.
 */
package cz.dalrotia.dorsavo.s3.sa.entity;

import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.common.utils.BaseMethods;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.UniqueConstraint;

/**
 * With this unique constraint the database rejects a second row with the same application, type
 * and username, so a user holds a given type at most once per application.
 */
@Entity
@Table(name = "SA_SPRAVCE", uniqueConstraints = @UniqueConstraint(columnNames = {"ID_APLIKACE", "ID_TYP", "USERNAME"})
)
public class SaSpravce implements Serializable {

    private Long id;
    private SaAplikace saAplikace;
    private SaSpravceTyp saSpravceTyp;
    private JdoItem jdoItem;
    private String username;
    private String poznamka;
    private String kdoVlozil;
    private Date kdyVlozil;
    private String kdoZmenil;
    private Date kdyZmenil;

    // Ids come from SA_SPRAVCE_ID_SEQ, and allocationSize 1 makes the provider take each id
    // straight from the sequence instead of reserving a block of ids.
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "saSpravce_id_sequence")
    @SequenceGenerator(name = "saSpravce_id_sequence", sequenceName = "SA_SPRAVCE_ID_SEQ", allocationSize = 1)
    @Column(name = "ID", unique = true, nullable = false)
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_APLIKACE", nullable = false)
    public SaAplikace getSaAplikace() {
        return saAplikace;
    }

    public void setSaAplikace(SaAplikace saAplikace) {
        this.saAplikace = saAplikace;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TYP", nullable = false)
    public SaSpravceTyp getSaSpravceTyp() {
        return saSpravceTyp;
    }

    public void setSaSpravceTyp(SaSpravceTyp saSpravceTyp) {
        this.saSpravceTyp = saSpravceTyp;
    }

    // Unlike the other two associations, this one may be null, and it joins on the JID column that
    // is named explicitly on the JdoItem side.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "JID", referencedColumnName = "JID", nullable = true)
    public JdoItem getJdoItem() {
        return jdoItem;
    }

    public void setJdoItem(JdoItem jdoItem) {
        this.jdoItem = jdoItem;
    }

    @Column(name = "USERNAME")
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Column(name = "POZNAMKA")
    public String getPoznamka() {
        return poznamka;
    }

    public void setPoznamka(String poznamka) {
        this.poznamka = poznamka;
    }

    @Column(name = "KDO_VLOZIL", nullable = false)
    public String getKdoVlozil() {
        return kdoVlozil;
    }

    public void setKdoVlozil(String kdoVlozil) {
        this.kdoVlozil = kdoVlozil;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "KDY_VLOZIL", nullable = false)
    public Date getKdyVlozil() {
        return kdyVlozil;
    }

    public void setKdyVlozil(Date kdyVlozil) {
        this.kdyVlozil = kdyVlozil;
    }

    @Column(name = "KDO_ZMENIL")
    public String getKdoZmenil() {
        return kdoZmenil;
    }

    public void setKdoZmenil(String kdoZmenil) {
        this.kdoZmenil = kdoZmenil;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "KDY_ZMENIL")
    public Date getKdyZmenil() {
        return kdyZmenil;
    }

    public void setKdyZmenil(Date kdyZmenil) {
        this.kdyZmenil = kdyZmenil;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SaSpravce saSpravce = (SaSpravce) o;

        // Two instances whose ids are both null compare equal here, so unsaved rows are equal to
        // each other until the sequence gives them ids.
        if (id != null ? !id.equals(saSpravce.id) : saSpravce.id != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // For example, id 7 hashes to 7 and any instance without an id hashes to 0, so the hash
        // changes once the id is assigned.
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Reads the names of both the application and the type, so both associations must be set
        // before this is called.
        return String.format("[id=%s, aplikace=%s, typ=%s, jdoItem=%s]", id, this.saAplikace.getNazev(), this.saSpravceTyp.getNazev(), this.jdoItem);
    }

    // @Transient keeps this derived getter out of the column mapping, which property access would
    // otherwise try to map as a column.
    @Transient
    public String getKdoKdy() {
        return BaseMethods.getKdoKdy(kdoVlozil, kdyVlozil, kdoZmenil, kdyZmenil);
    }


}
