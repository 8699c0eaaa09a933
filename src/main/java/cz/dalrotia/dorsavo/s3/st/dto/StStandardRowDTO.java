/*
 * Serializable row of a standard: the standard id plus two approval stages, each a who string and
 * a when Date. StStandardDTO fills its lazy row list with these through the public no-argument
 * constructor, so that constructor must stay public and parameterless.
 */
package cz.dalrotia.dorsavo.s3.st.dto;

import java.io.Serializable;
import java.util.Date;

public class StStandardRowDTO implements Serializable{
	
	private Long idStandard;
	private String kdoSchvalil1;
    private Date kdySchvalil1;
    private String kdoSchvalil2;
    private Date kdySchvalil2;
    
    public StStandardRowDTO() { }
    /**
     * Stores the Date arguments as given, so the caller and this row share the same mutable Date
     * objects.
     */
    public StStandardRowDTO(Long idStandard, String kdoSchvalil1, Date kdySchvalil1, String kdoSchvalil2, Date kdySchvalil2) {
    	this.idStandard = idStandard;
    	this.kdoSchvalil1 = kdoSchvalil1;
    	this.kdySchvalil1 = kdySchvalil1;
    	this.kdoSchvalil2 = kdoSchvalil2;
    	this.kdySchvalil2 = kdySchvalil2;
    }
    
	public Long getIdStandard() {
		return idStandard;
	}
	public void setIdStandard(Long idStandard) {
		this.idStandard = idStandard;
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
    
	
}
