package cz.dalrotia.dorsavo.s3.sa.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Name of a role rating. Row id n names the column SaRole.hodnoceni&lt;n&gt;, for n from 1 to 10.
 */
@Entity
@Table(name = "SA_HODNOCENI")
public class SaHodnoceni implements Serializable {

	//private
	private Long id;
	private String nazev;

	//column id
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "saHodnoceni_id_sequence")
	@SequenceGenerator(name = "saHodnoceni_id_sequence", sequenceName = "SA_HODNOCENI_ID_SEQ", allocationSize = 1)
	@Column(name = "ID", unique = true, nullable = false)
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	//column nazev
	@Column(name = "NAZEV", nullable = false)
	public String getNazev() {
		return nazev;
	}

	public void setNazev(String nazev) {
		this.nazev = nazev;
	}
}
