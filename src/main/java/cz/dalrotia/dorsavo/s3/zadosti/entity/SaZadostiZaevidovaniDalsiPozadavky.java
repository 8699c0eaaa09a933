/*
 * Maps SA_ZADOSTI_ZAEVIDOVANI_DALSI_P rows, each owned by one SaZadosti through the eager
 * id_zadosti link and sorted into kinds by the single character typ. Like SaZadostiZaevidovani, it
 * stores approvers, a remover, a request id string and optional lazy links to SdCategory,
 * SdSolverGroup and SdSolverUser. Unlike that class, it has its own sequence key, so one request
 * can hold many such rows.
 */
package cz.dalrotia.dorsavo.s3.zadosti.entity;

import cz.dalrotia.dorsavo.s3.sa.entity.SdCategory;
import cz.dalrotia.dorsavo.s3.sa.entity.SdSolverGroup;
import cz.dalrotia.dorsavo.s3.sa.entity.SdSolverUser;

import javax.persistence.CascadeType;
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
@Table(name = "SA_ZADOSTI_ZAEVIDOVANI_DALSI_P")
public class SaZadostiZaevidovaniDalsiPozadavky {

	private Long id;
	private SaZadosti zadost;

	private Character typ;

	private SdCategory sdCategory;
	private SdSolverGroup sdSolverGroup;
	private SdSolverUser sdSolverUser;
	private String schvalil1;
	private String schvalil2;
	private String odebral;
	private String requestId;

	/**
	 * The key comes from SA_ZADOSTI_ZAEV_DP_ID_SEQ, with one sequence call per insert because the
	 * allocation size is 1.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "saZadostiZaevidovaniDalsiPozadavky_id_sequence")
	@SequenceGenerator(name = "saZadostiZaevidovaniDalsiPozadavky_id_sequence", sequenceName = "SA_ZADOSTI_ZAEV_DP_ID_SEQ", allocationSize = 1)
	@Column(name = "ID", unique = true, nullable = false)
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * typ is required in the table, and both transient checks below dereference it, so it must be
	 * set before they are called.
	 */
	@Column(name = "typ", nullable = false)
	public Character getTyp() {
		return typ;
	}

	public void setTyp(Character typ) {
		this.typ = typ;
	}

	/**
	 * Deleting this row leaves the referenced category in place.
	 */
	@ManyToOne(cascade = { CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH, CascadeType.DETACH }, fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_SD_CATEGORY", nullable = true)
	public SdCategory getSdCategory() {
		return sdCategory;
	}

	public void setSdCategory(SdCategory sdCategory) {
		this.sdCategory = sdCategory;
	}

	/**
	 * Besides persist, merge and refresh, this cascade also includes detach, so detaching this row
	 * detaches its linked solver group as well. The category and solver user links carry the same
	 * cascade.
	 */
	@ManyToOne(cascade = { CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH, CascadeType.DETACH }, fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_SD_SOLVERGROUP", nullable = true)
	public SdSolverGroup getSdSolverGroup() {
		return sdSolverGroup;
	}

	public void setSdSolverGroup(SdSolverGroup sdSolverGroup) {
		this.sdSolverGroup = sdSolverGroup;
	}

	@ManyToOne(cascade = { CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH, CascadeType.DETACH }, fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_SD_SOLVERUSER", nullable = true)
	public SdSolverUser getSdSolverUser() {
		return sdSolverUser;
	}

	public void setSdSolverUser(SdSolverUser sdSolverUser) {
		this.sdSolverUser = sdSolverUser;
	}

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

	public void setOdebral(String odebral) {
		this.odebral = odebral;
	}

	/**
	 * This side owns the relationship that SaZadosti.dalsiPozadavkySd maps back to, so setting
	 * zadost here is what writes id_zadosti. The parent request is loaded eagerly with every row.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "id_zadosti")
	public SaZadosti getZadost() {
		return zadost;
	}

	public void setZadost(SaZadosti zadost) {
		this.zadost = zadost;
	}

	@Column(name = "request_id", nullable = true)
	public String getRequestId() {
		return requestId;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	/**
	 * The char literal is boxed to a Character and compared by value: a typ of 'A' gives true and
	 * any other value gives false. A null typ throws a NullPointerException.
	 */
	@Transient
	public boolean isAdresar() {
		return this.getTyp().equals('A');
	}

	/**
	 * Makes the same comparison against 'D'. A row whose typ is neither 'A' nor 'D' returns false
	 * from both checks.
	 */
	@Transient
	public boolean isDalsiPozadavek() {
		return this.getTyp().equals('D');
	}

}
