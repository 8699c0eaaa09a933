/*
 * JPA entity for the type rows in JDO_ITEM_TYP, each with a sequence-generated itid, a
 * one-character zkr that must be unique, a name, and the inverse set of items of that type.
 * Equality and hashing go by itid alone, matching how the type checks of JdoItem compare by itid.
 */
package cz.dalrotia.dorsavo.s3.common.entity;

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

@SuppressWarnings("serial")
@Entity
@Table(name = "JDO_ITEM_TYP", uniqueConstraints = @UniqueConstraint(columnNames = "ZKR"))
public class JdoItemTyp implements Serializable {

    /**
     * Drawn from JDO_ITEM_TYP_ITID_SEQ one value per insert; equals and hashCode depend on it, so
     * assigning it changes the hash of an instance already held in a hash-based collection.
     */
    private Long itid;
    private String zkr;
    private String nazev;

    /**
     * Inverse side of JdoItem.jdoItemTyp, loaded lazily; its cascade ALL includes removal, so
     * removing a type cascades to the items in this set.
     */
    private Set<JdoItem> jdoItemSet = new HashSet<JdoItem>(0);

    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "jdoItemTyp_itid_sequence")
    @SequenceGenerator(name = "jdoItemTyp_itid_sequence", sequenceName = "JDO_ITEM_TYP_ITID_SEQ", allocationSize = 1)
    @Column(name = "ITID", unique = true, nullable = false)
    public Long getItid() {
        return this.itid;
    }

    public void setItid(Long itid) {
        this.itid = itid;
    }

    @Column(name = "ZKR", unique = true, length = 1)
    public String getZkr() {
        return this.zkr;
    }

    public void setZkr(String zkr) {
        this.zkr = zkr;
    }

    @Column(name = "NAZEV")
    public String getNazev() {
        return this.nazev;
    }

    public void setNazev(String nazev) {
        this.nazev = nazev;
    }

    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "jdoItemTyp")
    public Set<JdoItem> getJdoItemSet() {
        return this.jdoItemSet;
    }

    public void setJdoItemSet(Set<JdoItem> jdoItemSet) {
        this.jdoItemSet = jdoItemSet;
    }

    @Override
    public boolean equals(Object o) {
       if (this == o) return true;
       if (o == null || getClass() != o.getClass()) return false;

       JdoItemTyp that = (JdoItemTyp) o;

       // Requires the exact same class; two instances with null itid count as equal, so unsaved
       // types cannot be told apart here.
       return itid != null ? itid.equals(that.itid) : that.itid == null;

    }

    @Override
    public int hashCode() {
       // Returns 0 for a null itid, consistent with equals treating two null ids as equal.
       return itid != null ? itid.hashCode() : 0;
    }

	@Override
	public String toString() {
		return String.format("JdoItemTyp [itid=%s, zkr=%s, nazev=%s]", itid, zkr, nazev);
	}

}
