/*
 * Composite key of the item-to-operating-system row, made of operating system id, version text and
 * item id, all non-null columns. It implements Serializable so it can serve as an embedded id.
 */
package cz.dalrotia.dorsavo.s3.ev.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class EvItemOperacniSystemPK implements Serializable {
	private Long evOperacniSystemId;
    private String verze;
    private Long evItemsId;
    
    public EvItemOperacniSystemPK() {
    }
    
    /**
     * Takes the operating system id first and the item id last; both are Long, so swapping them
     * compiles but links the wrong records.
     */
    public EvItemOperacniSystemPK(Long evOperacniSystemId, String verze, Long evItemsId) {
		this.evOperacniSystemId = evOperacniSystemId;
    	this.verze = verze;
		this.evItemsId = evItemsId;
	}
    
    @Column(name = "EV_OPERACNI_SYSTEM_ID", nullable = false)
	public Long getEvOperacniSystemId() {
		return evOperacniSystemId;
	}
	public void setEvOperacniSystemId(Long evOperacniSystemId) {
		this.evOperacniSystemId = evOperacniSystemId;
	}

    
    /**
     * Version text is part of identity, so one item can link the same system at several versions.
     */
    @Column(name = "VERZE", nullable = false)
	public String getVerze() {
		return verze;
	}
	public void setVerze(String verze) {
		this.verze = verze;
	}
	
	@Column(name = "EV_ITEMS_ID", nullable = false)
	public Long getEvItemsId() {
		return evItemsId;
	}
	public void setEvItemsId(Long evItemsId) {
		this.evItemsId = evItemsId;
	}
}
