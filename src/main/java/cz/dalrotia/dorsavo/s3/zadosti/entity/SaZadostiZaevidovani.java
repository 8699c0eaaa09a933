/*
 * Maps SA_ZADOSTI_ZAEVIDOVANI rows, each identified by a request id and a role id held in an
 * embedded SaZadostiZaevidovaniPK. The other columns are nullable timestamps and user strings for
 * assignment, approval and removal, plus a request id string. Three optional lazy links point to
 * SdCategory, SdSolverGroup and SdSolverUser. Nothing generates the key, so callers must build the
 * key object with both ids before persisting.
 */
package cz.dalrotia.dorsavo.s3.zadosti.entity;

import cz.dalrotia.dorsavo.s3.sa.entity.SdCategory;
import cz.dalrotia.dorsavo.s3.sa.entity.SdSolverGroup;
import cz.dalrotia.dorsavo.s3.sa.entity.SdSolverUser;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "SA_ZADOSTI_ZAEVIDOVANI")
public class SaZadostiZaevidovani implements Serializable {

	private SaZadostiZaevidovaniPK id;
	private Date prirazeno;
	private String priradil;
	private String requestId;
	private Date schvaleno;
	private String schvalil1;
	private String schvalil2;
	private String odebral;
	private Date odebrano;

	/**
	 * The three links are independent and each is optional. Because they are lazy, each one is
	 * fetched on first access, which needs an open persistence context.
	 */
	private SdCategory sdCategory;
	private SdSolverGroup sdSolverGroup;
	private SdSolverUser sdSolverUser;

	/**
	 * The embedded key's equals and hashCode decide when two instances count as the same row in
	 * the persistence context. Both ids must therefore be set before the entity is persisted or
	 * looked up.
	 */
	@EmbeddedId
	@AttributeOverrides(value = {
			@AttributeOverride(name = "id_zadost", column = @Column(name = "id_zadost", nullable = false)),
			@AttributeOverride(name = "id_role", column = @Column(name = "id_role", nullable = false)) })
	public SaZadostiZaevidovaniPK getId() {
		return id;
	}

	public void setId(SaZadostiZaevidovaniPK id) {
		this.id = id;
	}

	/**
	 * Every column from here on, join columns included, is nullable, so a row can be stored with
	 * only its key set.
	 */
	@Column(name = "prirazeno", nullable = true)
	public Date getPrirazeno() {
		return prirazeno;
	}

	public void setPrirazeno(Date prirazeno) {
		this.prirazeno = prirazeno;
	}

	@Column(name = "priradil", nullable = true)
	public String getPriradil() {
		return priradil;
	}

	public void setPriradil(String priradil) {
		this.priradil = priradil;
	}

	/**
	 * The request id is kept as a plain string column, not as a relationship to another entity.
	 */
	@Column(name = "request_id", nullable = true)
	public String getRequestId() {
		return requestId;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	@Column(name = "schvaleno", nullable = true)
	public Date getSchvaleno() {
		return schvaleno;
	}

	public void setSchvaleno(Date schvaleno) {
		this.schvaleno = schvaleno;
	}

	/**
	 * The two approver columns are plain strings side by side; nothing in this class ties them to
	 * a user entity.
	 */
	@Column(name = "schvalil1", nullable = true)
	public String getSchvalil1() {
		return schvalil1;
	}

	public void setSchvalil1(String schvalil1) {
		this.schvalil1 = schvalil1;
	}

	@Column(name = "schvalil2", nullable = true)
	public String getSchvalil2() {
		return schvalil2;
	}

	public void setSchvalil2(String schvalil2) {
		this.schvalil2 = schvalil2;
	}

	@Column(name = "odebral", nullable = true)
	public String getOdebral() {
		return odebral;
	}

	@Column(name = "odebrano", nullable = true)
	public void setOdebral(String odebral) {
		this.odebral = odebral;
	}

	public Date getOdebrano() {
		return odebrano;
	}

	public void setOdebrano(Date odebrano) {
		this.odebrano = odebrano;
	}

	/**
	 * The cascade covers persist, merge and refresh but not remove. Deleting this row leaves the
	 * referenced category in place, and persisting it persists a new category along with it.
	 */
	@ManyToOne(cascade = { CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH }, fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_SD_CATEGORY", nullable = true)
	public SdCategory getSdCategory() {
		return sdCategory;
	}

	public void setSdCategory(SdCategory sdCategory) {
		this.sdCategory = sdCategory;
	}

	/**
	 * The same cascade applies here: removing this row leaves the referenced solver group in place.
	 */
	@ManyToOne(cascade = { CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH }, fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_SD_SOLVERGROUP", nullable = true)
	public SdSolverGroup getSdSolverGroup() {
		return sdSolverGroup;
	}

	public void setSdSolverGroup(SdSolverGroup sdSolverGroup) {
		this.sdSolverGroup = sdSolverGroup;
	}

	/**
	 * The same cascade applies here: removing this row leaves the referenced solver user in place.
	 */
	@ManyToOne(cascade = { CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH }, fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_SD_SOLVERUSER", nullable = true)
	public SdSolverUser getSdSolverUser() {
		return sdSolverUser;
	}

	public void setSdSolverUser(SdSolverUser sdSolverUser) {
		this.sdSolverUser = sdSolverUser;
	}

}
