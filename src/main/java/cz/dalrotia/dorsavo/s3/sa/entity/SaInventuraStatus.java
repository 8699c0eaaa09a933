/*
 * Maps the SA_INVENTURA_STATUS lookup table, whose ids are not generated. Ids 100 to 103 are
 * inventory statuses, checked against the constants below. Other ids are detail statuses, which
 * SaInventuraStatusEnum resolves by id. Every is* check and getStatusStyle reads id directly, so
 * they need a row with a non-null id.
 */
package cz.dalrotia.dorsavo.s3.sa.entity;

import cz.dalrotia.dorsavo.s3.sa.enums.SaInventuraStatusEnum;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "SA_INVENTURA_STATUS")
public class SaInventuraStatus implements Serializable{

	private Long id;
	private String oznaceni;
	private String nazev;
	
	@Id
	@Column(name = "ID", unique = true, nullable = false)
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	@Column(name = "OZNACENI", nullable = false)
	public String getOznaceni() {
		return oznaceni;
	}
	public void setOznaceni(String oznaceni) {
		this.oznaceni = oznaceni;
	}
	
	@Column(name = "NAZEV")
	public String getNazev() {
		return nazev;
	}
	public void setNazev(String nazev) {
		this.nazev = nazev;
	}
	
	
	//***** konstanty id statusů inventury dle tabulky SA_INVENTURA_STATUS
	public static final Long INVENTURA_BEGIN 					= 100L;
	public static final Long INVENTURA_RUNNING 					= 101L;
	public static final Long INVENTURA_FINISHED 				= 102L;
	public static final Long INVENTURA_CANCELLED 				= 103L;
	
	@Transient
	public boolean isBEGIN(){return id.equals( INVENTURA_BEGIN );}
	@Transient
	public boolean isRUNNING(){return id.equals( INVENTURA_RUNNING );}
	@Transient
	public boolean isFINISHED(){return id.equals( INVENTURA_FINISHED );}
	@Transient
	public boolean isCANCELLED(){return id.equals( INVENTURA_CANCELLED );}
	
	
	
	/**
	 * Delegates to the enum's lookup by this row's id; the detail checks below call equals on
	 * whatever that lookup returns.
	 */
	@Transient
	public SaInventuraStatusEnum getSaInventuraStatusEnum(){
		return SaInventuraStatusEnum.getSaInventuraStatusEnum(id);
	}
	
	@Transient
	public boolean isADD(){return getSaInventuraStatusEnum().equals(SaInventuraStatusEnum.DETAIL_ADD);}
	@Transient
	public boolean isBJDO(){return getSaInventuraStatusEnum().equals(SaInventuraStatusEnum.DETAIL_BJDO);}
	@Transient
	public boolean isDEL(){return getSaInventuraStatusEnum().equals(SaInventuraStatusEnum.DETAIL_DEL);}
	@Transient
	public boolean isOLD(){return getSaInventuraStatusEnum().equals(SaInventuraStatusEnum.DETAIL_OLD);}
	@Transient
	public boolean isNEDEF(){return getSaInventuraStatusEnum().equals(SaInventuraStatusEnum.DETAIL_NEDEF);}
	@Transient
	public boolean isNOROLE(){return getSaInventuraStatusEnum().equals(SaInventuraStatusEnum.DETAIL_NOROLE);}
	@Transient
	public boolean isOK(){return getSaInventuraStatusEnum().equals(SaInventuraStatusEnum.DETAIL_OK);}
	/**
	 * True for the NOROLE, NEDEF, BJDO and OLD detail statuses, and false for OK, ADD, DEL and any
	 * other value.
	 */
	@Transient
	public boolean isUnknown(){return isNOROLE() || isNEDEF() || isBJDO() || isOLD();}
	
	/**
	 * Picks a style class name by the numeric id: ids -2 to 3 each get their own name. Any other
	 * id, for example the inventory status 101, falls through to "sa-X".
	 */
	@Transient
	public String getStatusStyle(){
		switch (id.intValue()) {
		case -2:return "sa-NEDEF";
		case -1:return "sa-DEL";
		case 0:return "sa-OK";
		case 1:return "sa-ADD";
		case 2:return "sa-NOROLE";
		case 3:return "sa-BADJDO";
		default:return "sa-X";
		}
	}
	
	@Override
	public String toString() {
		return String.format("[id=%s, oznaceni=%s, nazev=%s]", id, oznaceni, nazev);
	}
}
