/*
 * Maps one row of the TEXT table to a JPA entity that holds a title, a body, the name of whoever
 * inserted it and the time of insertion. The mapping annotations sit on the getters, so the
 * persistence provider uses property access: it reads and writes state through these getters and
 * setters, not through the fields directly.
 */
package cz.dalrotia.dorsavo.s3.data.entity;

import cz.dalrotia.dorsavo.s3.common.utils.BaseMethods;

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
import javax.persistence.Transient;

@Entity
@Table(name = "TEXT")
public class Text implements Serializable {

	private Long idText;
	private String nazev;
	private String obsah;
	private String kdoVlozil;
	private Date kdyVlozil;
	
	public Text() {
		
	}
	
	/**
	 * Sets all five fields exactly as given, including the id, with no checks.
	 */
	public Text(Long idText, String nazev, String obsah,
			String kdoVlozil, Date kdyVlozil) {
		super();
		this.idText = idText;
		this.nazev = nazev;
		this.obsah = obsah;
		this.kdoVlozil = kdoVlozil;
		this.kdyVlozil = kdyVlozil;
	}

	/**
	 * The key comes from the database sequence TEXT_ID_TEXT_SEQ. With allocationSize 1, each
	 * insert takes one value from the sequence and no block of ids is reserved in memory.
	 */
	@Id
	@Column(name = "ID_TEXT", unique = true, nullable = false, insertable = true, updatable = true)
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="text_id_sequence")
	@SequenceGenerator(name="text_id_sequence", sequenceName="TEXT_ID_TEXT_SEQ", allocationSize=1)
	public Long getIdText() {
		return idText;
	}

	public void setIdText(Long idText) {
		this.idText = idText;
	}

	@Column(name = "NAZEV", unique = false, nullable = true, insertable = true, updatable = true)
	public String getNazev() {
		return nazev;
	}

	public void setNazev(String nazev) {
		this.nazev = nazev;
	}

	@Column(name = "OBSAH", unique = false, nullable = true, insertable = true, updatable = true)
	public String getObsah() {
		return obsah;
	}

	public void setObsah(String obsah) {
		this.obsah = obsah;
	}

	@Column(name = "KDO_VLOZIL", unique = false, nullable = true, insertable = true, updatable = true)
	public String getKdoVlozil() {
		return kdoVlozil;
	}

	public void setKdoVlozil(String kdoVlozil) {
		this.kdoVlozil = kdoVlozil;
	}

	/**
	 * TIMESTAMP keeps both the date and the time of day in KDY_VLOZIL.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "KDY_VLOZIL", nullable = true)
	public Date getKdyVlozil() {
		return kdyVlozil;
	}

	public void setKdyVlozil(Date kdyVlozil) {
		this.kdyVlozil = kdyVlozil;
	}
	
	/**
	 * Transient keeps this derived value out of the mapping. It is rebuilt on each call from
	 * kdoVlozil and kdyVlozil by BaseMethods.getKdoKdy, with the other two arguments passed as
	 * null.
	 */
	@Transient
	public String getKdoKdy(){
		return BaseMethods.getKdoKdy(kdoVlozil, kdyVlozil, null, null);
	}
	
}
