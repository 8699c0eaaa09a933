/*
 * Maps rows of S3_DATA_SOUHRN_V, where the whole row content (service and item ids, description,
 * two values with units, patterns and divisors, totals and date) sits in the embedded key
 * S3DataSouhrnVPK. Each distinct key is therefore one entity. The two JdoItem associations reuse
 * the JID and JOID key columns read-only and load eagerly, giving the item objects next to their
 * raw ids.
 */
package cz.dalrotia.dorsavo.s3.common.entity;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "S3_DATA_SOUHRN_V")
public class S3DataSouhrnV implements Serializable {

    private S3DataSouhrnVPK id;

    private JdoItem joid;

    private JdoItem jid;

    /**
     * No-argument constructor for JPA; the key stays null until setId or the other constructor
     * supplies it.
     */
    public S3DataSouhrnV() {
    }

    public S3DataSouhrnV(S3DataSouhrnVPK id) {
	this.id = id;
    }

    /**
     * Each override binds a key property to its column; only SID, JID and JOID are declared
     * non-null.
     */
    @EmbeddedId
    @AttributeOverrides({
	    @AttributeOverride(name = "sid", column = @Column(name = "SID", nullable = false)),
	    @AttributeOverride(name = "jid", column = @Column(name = "JID", nullable = false)),
	    @AttributeOverride(name = "joid", column = @Column(name = "JOID", nullable = false)),
	    @AttributeOverride(name = "popis", column = @Column(name = "POPIS")),
	    @AttributeOverride(name = "hodnota1", column = @Column(name = "HODNOTA1")),
	    @AttributeOverride(name = "hodnota2", column = @Column(name = "HODNOTA2")),
	    @AttributeOverride(name = "jednotka1", column = @Column(name = "JEDNOTKA1")),
	    @AttributeOverride(name = "jednotka2", column = @Column(name = "JEDNOTKA2")),
	    @AttributeOverride(name = "pattern1", column = @Column(name = "PATTERN1")),
	    @AttributeOverride(name = "pattern2", column = @Column(name = "PATTERN2")),
	    @AttributeOverride(name = "divide1", column = @Column(name = "DIVIDE1")),
	    @AttributeOverride(name = "divide2", column = @Column(name = "DIVIDE2")),
	    @AttributeOverride(name = "celkem", column = @Column(name = "CELKEM")),
	    @AttributeOverride(name = "datum", column = @Column(name = "DATUM")),
	    @AttributeOverride(name = "mesicne", column = @Column(name = "MESICNE")) })
    public S3DataSouhrnVPK getId() {
	return this.id;
    }

    public void setId(S3DataSouhrnVPK id) {
	this.id = id;
    }

    /**
     * insertable and updatable false leave the JOID column owned by the key, so only id.joid is
     * ever written and this object just reflects it.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "JOID", insertable = false, updatable = false)
    public JdoItem getJoid() {
	return this.joid;
    }

    public void setJoid(JdoItem joid) {
	this.joid = joid;
    }

    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "JID", insertable = false, updatable = false)
    public JdoItem getJid() {
	return this.jid;
    }

    public void setJid(JdoItem jid) {
	this.jid = jid;
    }

}
