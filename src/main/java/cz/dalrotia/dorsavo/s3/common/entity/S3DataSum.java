/*
 * Maps rows of s3_data_sum: two values and a total stored against a key held in S3DataSumPK, whose
 * overrides bind jid, sid, info1, datum and joid as non-null columns. Three lazy associations
 * expose the two items and the service over the same key columns without writing them. equals,
 * hashCode and toString all take every field, key and associations included, into account.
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
@Table(name = "s3_data_sum")
public class S3DataSum implements Serializable {

    private S3DataSumPK id;

    private JdoItem joid;

    private JdoItem jid;

    private S3Service sid;

    private Double hodnota1;

    private Double hodnota2;

    private Double celkem;

    /**
     * No-argument constructor for JPA; id stays null until set.
     */
    public S3DataSum() {

    }

    public S3DataSum(S3DataSumPK id) {
	this.id = id;
    }

    @EmbeddedId
    @AttributeOverrides({
	    @AttributeOverride(name = "jid", column = @Column(name = "jid", nullable = false)),
	    @AttributeOverride(name = "sid", column = @Column(name = "sid", nullable = false)),
	    @AttributeOverride(name = "info1", column = @Column(name = "info1", nullable = false)),
	    @AttributeOverride(name = "datum", column = @Column(name = "datum", nullable = false)),
	    @AttributeOverride(name = "joid", column = @Column(name = "joid", nullable = false)) })
    public S3DataSumPK getId() {
	return this.id;
    }

    public void setId(S3DataSumPK id) {
	this.id = id;
    }

    /**
     * Read-only view over the key's joid column: with insertable and updatable false, changes to
     * this association are never written, and LAZY defers loading the item until it is first
     * accessed.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "joid", nullable = false, insertable = false, updatable = false)
    public JdoItem getJoid() {
	return this.joid;
    }

    public void setJoid(JdoItem joid) {
	this.joid = joid;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "jid", nullable = false, insertable = false, updatable = false)
    public JdoItem getJid() {
	return this.jid;
    }

    public void setJid(JdoItem jid) {
	this.jid = jid;
    }

    /**
     * The service association follows the same read-only, lazy rule over the sid key column.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "sid", nullable = false, insertable = false, updatable = false)
    public S3Service getSid() {
	return this.sid;
    }

    public void setSid(S3Service sid) {
	this.sid = sid;
    }

    /**
     * hodnota1, hodnota2 and celkem are the only non-key columns this entity writes.
     */
    @Column(name = "hodnota1")
    public Double getHodnota1() {
	return this.hodnota1;
    }

    public void setHodnota1(Double hodnota1) {
	this.hodnota1 = hodnota1;
    }

    @Column(name = "hodnota2")
    public Double getHodnota2() {
	return this.hodnota2;
    }

    public void setHodnota2(Double hodnota2) {
	this.hodnota2 = hodnota2;
    }

    @Column(name = "celkem")
    public Double getCelkem() {
	return this.celkem;
    }

    public void setCelkem(Double celkem) {
	this.celkem = celkem;
    }

    @Override
    public boolean equals(Object o) {
	if (this == o) {
	    return true;
	}
	if ((o == null) || (getClass() != o.getClass())) {
	    return false;
	}

	final S3DataSum s3DataSum = (S3DataSum) o;

	// Null-safe comparison for each field except id, which is compared with id.equals directly;
	// the associations compare through the JdoItem and S3Service equals methods.
	if (this.celkem != null ? !this.celkem.equals(s3DataSum.celkem) : s3DataSum.celkem != null) {
	    return false;
	}
	if (this.hodnota1 != null ? !this.hodnota1.equals(s3DataSum.hodnota1)
		: s3DataSum.hodnota1 != null) {
	    return false;
	}
	if (this.hodnota2 != null ? !this.hodnota2.equals(s3DataSum.hodnota2)
		: s3DataSum.hodnota2 != null) {
	    return false;
	}
	if (!this.id.equals(s3DataSum.id)) {
	    return false;
	}
	if (this.jid != null ? !this.jid.equals(s3DataSum.jid) : s3DataSum.jid != null) {
	    return false;
	}
	if (this.joid != null ? !this.joid.equals(s3DataSum.joid) : s3DataSum.joid != null) {
	    return false;
	}
	if (this.sid != null ? !this.sid.equals(s3DataSum.sid) : s3DataSum.sid != null) {
	    return false;
	}

	return true;
    }

    @Override
    public int hashCode() {
	// Starts from the key hash and folds in joid, jid, sid, hodnota1, hodnota2 and celkem with
	// multiplier 31, null counting as 0, matching the fields equals checks; overflow wraps as int
	// arithmetic.
	int result = this.id.hashCode();
	result = 31 * result + (this.joid != null ? this.joid.hashCode() : 0);
	result = 31 * result + (this.jid != null ? this.jid.hashCode() : 0);
	result = 31 * result + (this.sid != null ? this.sid.hashCode() : 0);
	result = 31 * result + (this.hodnota1 != null ? this.hodnota1.hashCode() : 0);
	result = 31 * result + (this.hodnota2 != null ? this.hodnota2.hashCode() : 0);
	result = 31 * result + (this.celkem != null ? this.celkem.hashCode() : 0);
	return result;
    }

    @Override
    public String toString() {
	// A null field prints as null through %s; key and associations use their own toString.
	return String.format(
		"S3DataSum [id=%s,joid=%s,jid=%s,sid=%s,hodnota1=%s,hodnota2=%s,celkem=%s]", this.id,
		this.joid, this.jid, this.sid, this.hodnota1, this.hodnota2, this.celkem);
    }
}
