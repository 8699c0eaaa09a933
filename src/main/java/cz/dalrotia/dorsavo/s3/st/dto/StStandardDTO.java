/*
 * Serializable form of one standard for a group. It holds its id, the group id, the role, oblast
 * and sluzba ids, a list of row DTOs, and two approval pairs of who and when. The row list is a
 * lazy list from Apache Commons Collections, so a get past its end grows the list instead of
 * throwing.
 */
package cz.dalrotia.dorsavo.s3.st.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.FactoryUtils;
import org.apache.commons.collections.ListUtils;

/**
 * The suppressions cover the raw ArrayList and the untyped list that ListUtils.lazyList returns.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class StStandardDTO implements Serializable{
	
	private Long id;
	private Long idSkupina;
	private Long role;
	private Long oblast;
	private Long sluzba;
	// On an empty list, get(2) adds null at indexes 0 and 1 and a new StStandardRowDTO at 2,
	// giving size 3; a later get(0) replaces that null with a new row. The factory uses
	// StStandardRowDTO's public no-argument constructor. If setRows passes an ordinary list, the
	// lazy growth is gone.
	private List<StStandardRowDTO> rows = ListUtils.lazyList(new ArrayList(), FactoryUtils.instantiateFactory(StStandardRowDTO.class));
	private String kdoSchvalil1;
    private Date kdySchvalil1;
    private String kdoSchvalil2;
    private Date kdySchvalil2;
    
    // Sets only the group id; every other field except the row list stays null.
    public StStandardDTO(Long idSkupina) {
		this.idSkupina = idSkupina;			
	}
    
	public StStandardDTO() {}

	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Long getIdSkupina() {
		return idSkupina;
	}
	public void setIdSkupina(Long idSkupina) {
		this.idSkupina = idSkupina;
	}
	public Long getRole() {
		return role;
	}
	public void setRole(Long role) {
		this.role = role;
	}
	public Long getOblast() {
		return oblast;
	}
	public void setOblast(Long oblast) {
		this.oblast = oblast;
	}
	public Long getSluzba() {
		return sluzba;
	}
	public void setSluzba(Long sluzba) {
		this.sluzba = sluzba;
	}
	public String getKdoSchvalil1() {
		return kdoSchvalil1;
	}
	public void setKdoSchvalil1(String kdoSchvalil1) {
		this.kdoSchvalil1 = kdoSchvalil1;
	}
	public Date getKdySchvalil1() {
		return kdySchvalil1;
	}
	public void setKdySchvalil1(Date kdySchvalil1) {
		this.kdySchvalil1 = kdySchvalil1;
	}
	public String getKdoSchvalil2() {
		return kdoSchvalil2;
	}
	public void setKdoSchvalil2(String kdoSchvalil2) {
		this.kdoSchvalil2 = kdoSchvalil2;
	}
	public Date getKdySchvalil2() {
		return kdySchvalil2;
	}
	public void setKdySchvalil2(Date kdySchvalil2) {
		this.kdySchvalil2 = kdySchvalil2;
	}
	public List<StStandardRowDTO> getRows() {
		return rows;
	}
	public void setRows(List<StStandardRowDTO> rows) {
		this.rows = rows;
	}	
    
}
