/*
 * Maps one S3_DATA_LIMIT row: a limit total (celkem) for a service and up to two JdoItem
 * references, with a period code in often, an include-children flag, an active flag, a note and
 * several dates. All three references load eagerly with each limit. getOftenLabel turns the stored
 * period code into a display label through S3DataLimitDTO.Obdobi and has no column of its own.
 */
package cz.dalrotia.dorsavo.s3.common.entity;

import cz.dalrotia.dorsavo.s3.common.dto.user.S3DataLimitDTO;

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
import javax.persistence.Transient;

@Entity
@Table(name = "S3_DATA_LIMIT")
public class S3DataLimit {

    private Long id;

    private S3Service service;

    private JdoItem jdoItem;

    private JdoItem jdoItemJoid;

    private boolean inclChild;

    private long celkem;

    private String often;

    private Date ctrl;

    private Date lastData;

    private boolean active;

    private String note;

    private Date created;

    private Date changed;

    /**
     * allocationSize 1 means one sequence value is fetched per inserted limit.
     */
    @Id
    @Column(name = "ID", unique = true, nullable = false)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "s3DataLimit_id_sequence")
    @SequenceGenerator(name = "s3DataLimit_id_sequence", sequenceName = "SA_ZADOSTI_ID_SEQ",
	    allocationSize = 1)
    public Long getId() {
	return this.id;
    }

    public void setId(final Long id) {
	this.id = id;
    }

    /**
     * EAGER fetch loads the service together with every limit; the join column keeps the default
     * nullable setting, so the mapping itself does not require a service.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "sid")
    public S3Service getService() {
	return this.service;
    }

    public void setService(final S3Service service) {
	this.service = service;
    }

    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "jid")
    public JdoItem getJdoItem() {
	return this.jdoItem;
    }

    public void setJdoItem(final JdoItem jdoItem) {
	this.jdoItem = jdoItem;
    }

    /**
     * A second JdoItem reference held in its own joid column, independent of the jid reference
     * above.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "joid")
    public JdoItem getJdoItemJoid() {
	return this.jdoItemJoid;
    }

    public void setJdoItemJoid(final JdoItem jdoItemJoid) {
	this.jdoItemJoid = jdoItemJoid;
    }

    /**
     * The primitive boolean and long properties map non-null columns; a new instance starts with
     * false or 0 and writes that value unless a setter changes it.
     */
    @Column(name = "incl_child", nullable = false)
    public boolean isInclChild() {
	return this.inclChild;
    }

    public void setInclChild(final boolean inclChild) {
	this.inclChild = inclChild;
    }

    @Column(name = "celkem", nullable = false)
    public long getCelkem() {
	return this.celkem;
    }

    public void setCelkem(final long celkem) {
	this.celkem = celkem;
    }

    @Column(name = "often", nullable = false)
    public String getOften() {
	return this.often;
    }

    @Transient
    public String getOftenLabel() {
	// A null code returns an empty string without any lookup.
	if (this.often == null) {
	    return "";
	}
	// The label comes from whatever Obdobi.valueOf yields for the stored string; when that is null
	// the result is again an empty string.
	final S3DataLimitDTO.Obdobi obdobi = S3DataLimitDTO.Obdobi.valueOf(this.getOften());
	if (obdobi == null) {
	    return "";
	}
	return obdobi.getLabel();
    }

    public void setOften(final String often) {
	this.often = often;
    }

    @Column(name = "ctrl", nullable = true)
    public Date getCtrl() {
	return this.ctrl;
    }

    public void setCtrl(final Date ctrl) {
	this.ctrl = ctrl;
    }

    @Column(name = "last_data", nullable = true)
    public Date getLastData() {
	return this.lastData;
    }

    public void setLastData(final Date lastData) {
	this.lastData = lastData;
    }

    @Column(name = "active", nullable = false)
    public boolean isActive() {
	return this.active;
    }

    public void setActive(final boolean active) {
	this.active = active;
    }

    @Column(name = "note", nullable = true)
    public String getNote() {
	return this.note;
    }

    public void setNote(final String note) {
	this.note = note;
    }

    /**
     * created and changed are nullable and filled only through their setters; nothing in this
     * class sets them.
     */
    @Column(name = "created", nullable = true)
    public Date getCreated() {
	return this.created;
    }

    public void setCreated(final Date created) {
	this.created = created;
    }

    @Column(name = "changed", nullable = true)
    public Date getChanged() {
	return this.changed;
    }

    public void setChanged(final Date changed) {
	this.changed = changed;
    }
}
