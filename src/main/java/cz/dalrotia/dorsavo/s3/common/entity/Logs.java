package cz.dalrotia.dorsavo.s3.common.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * One row per page (uri) and session: pocet counts the hits, zacatek is the first and konec the
 * last of them.
 */
@Entity
@Table(name = "LOGS")
public class Logs implements Serializable {

	private Long id;
	private String username;
	private String uri;
	private String sessionId;
	private Integer pocet;
	private Date zacatek;
	private Date konec;

	public Logs() {
	}

	/**
	 * First hit of the page in the session.
	 */
	public Logs(String username, String uri, String sessionId) {
		this.username = username;
		this.uri = uri;
		this.sessionId = sessionId;
		this.pocet = 1;
		this.zacatek = new Date();
		this.konec = this.zacatek;
	}

	/**
	 * Next hit of the same page in the same session.
	 */
	public void increment() {
		this.pocet++;
		this.konec = new Date();
	}

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "logs_id_sequence")
	@SequenceGenerator(name = "logs_id_sequence", sequenceName = "LOGS_ID_SEQ", allocationSize = 1)
	@Column(name = "ID", unique = true, nullable = false)
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	@Column(name = "USERNAME")
	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	@Column(name = "URI")
	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	@Column(name = "SESSION_ID")
	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	@Column(name = "POCET", nullable = false)
	public Integer getPocet() {
		return pocet;
	}

	public void setPocet(Integer pocet) {
		this.pocet = pocet;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "ZACATEK")
	public Date getZacatek() {
		return zacatek;
	}

	public void setZacatek(Date zacatek) {
		this.zacatek = zacatek;
	}

	/**
	 * LogsDAOImpl names this column as konec in its SQL projections.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "KONEC")
	public Date getKonec() {
		return konec;
	}

	public void setKonec(Date konec) {
		this.konec = konec;
	}

}
