/*
 * JPA entity, marked @Deprecated, for rows of jdo_limit: a limita and an optional pausal for one
 * item and one S3Service, keyed by the composite JdoLimitPK of jid, sid and datum_od, with an
 * optional datum_do end. The item and service links reuse the key's jid and sid columns as
 * read-only joins, so the key alone decides which item and service a row belongs to, and
 * JdoItem.limitSet finds its limits through id.jid. Audit columns record who inserted and changed
 * the row and when, formatted by BaseMethods.
 */
package cz.dalrotia.dorsavo.s3.common.entity;

import cz.dalrotia.dorsavo.s3.common.utils.BaseMethods;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

@SuppressWarnings("serial")
@Entity
@Table(name = "jdo_limit")
@Deprecated
public class JdoLimit implements Serializable {

    /**
     * Embedded key whose parts the overrides map to not-null columns; the same jid and sid columns
     * also serve the two joins below.
     */
    private JdoLimitPK id;
    /**
     * Neither insertable nor updatable, so setting it writes nothing; the jid in the key decides
     * the item.
     */
    private JdoItem jdoItem;
    /**
     * Same read-only rule as jdoItem, with the service decided by the sid in the key.
     */
    private S3Service s3Service;
    private Double limita;
    /**
     * End of the period, stored as a date without time; nullable, unlike the datum_od start held
     * in the key.
     */
    private Date datumDo;
    /**
     * The inserting user and time are mapped not-null, while the change pair may stay null until
     * an update.
     */
    private String kdoVlozil;
    private Date kdyVlozil;
    private String kdoZmenil;
    private Date kdyZmenil;
    private Double pausal;

    @EmbeddedId
    @AttributeOverrides({
            @AttributeOverride(name = "jid", column = @Column(name = "jid", nullable = false)),
            @AttributeOverride(name = "sid", column = @Column(name = "sid", nullable = false)),
            @AttributeOverride(name = "datum_od", column = @Column(name = "datum_od", nullable = false, length = 4)) })
    public JdoLimitPK getId() {
        return this.id;
    }

    public void setId(JdoLimitPK id) {
        this.id = id;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "jid", nullable = false, insertable = false, updatable = false)
    public JdoItem getJdoItem() {
        return this.jdoItem;
    }

    public void setJdoItem(JdoItem jdoItem) {
        this.jdoItem = jdoItem;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "sid", nullable = false, insertable = false, updatable = false)
    public S3Service getS3Service() {
        return this.s3Service;
    }

    public void setS3Service(S3Service s3Service) {
        this.s3Service = s3Service;
    }

    @Column(name = "limita", nullable = false)
    public Double getLimita() {
        return this.limita;
    }

    public void setLimita(Double limita) {
        this.limita = limita;
    }

    @Temporal(TemporalType.DATE)
    @Column(name = "datum_do", length = 4)
    public Date getDatumDo() {
        return this.datumDo;
    }

    public void setDatumDo(Date datumDo) {
        this.datumDo = datumDo;
    }

    @Column(name = "KDO_VLOZIL", nullable = false)
    public String getKdoVlozil() {
        return this.kdoVlozil;
    }

    public void setKdoVlozil(String kdoVlozil) {
        this.kdoVlozil = kdoVlozil;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "KDY_VLOZIL", nullable = false)
    public Date getKdyVlozil() {
        return this.kdyVlozil;
    }

    public void setKdyVlozil(Date kdyVlozil) {
        this.kdyVlozil = kdyVlozil;
    }

    @Column(name = "KDO_ZMENIL")
    public String getKdoZmenil() {
        return this.kdoZmenil;
    }

    public void setKdoZmenil(String kdoZmenil) {
        this.kdoZmenil = kdoZmenil;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "KDY_ZMENIL")
    public Date getKdyZmenil() {
        return this.kdyZmenil;
    }

    public void setKdyZmenil(Date kdyZmenil) {
        this.kdyZmenil = kdyZmenil;
    }

    @Column(name = "PAUSAL")
    public Double getPausal() {
        return this.pausal;
    }

    public void setPausal(Double pausal) {
        this.pausal = pausal;
    }

    @Transient
    public String getKdoKdy() {
        // Combines the insert and change audit values through BaseMethods.getKdoKdy, the same
        // helper JdoItem uses.
        return BaseMethods.getKdoKdy(this.kdoVlozil, this.kdyVlozil, this.kdoZmenil, this.kdyZmenil);
    }

	@Override
	public String toString() {
		// Prints the key and values only, without touching the two lazy associations.
		return String.format("JdoLimit [id=%s, limit=%s, datumDo=%s]", id, limita, datumDo);
	}

}
