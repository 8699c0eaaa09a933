/*
 * Maps a join row that links an item to an operating system at a given version, keyed by the
 * three-column EvItemOperacniSystemPK. The item, the operating system and verze are all mapped
 * read-only over the same columns as the key, so only the embedded id writes those columns.
 */
package cz.dalrotia.dorsavo.s3.ev.entity;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "EV_ITEM_OPERACNI_SYSTEM")
public class EvItemOperacniSystem {
	private EvItemOperacniSystemPK id;
	private EvItems item;
	private EvOperacniSystem operacniSystem;
	private String verze;
	
	public EvItemOperacniSystem() {
	}
	
	/**
	 * Builds a row from its key alone; the key is the only thing that decides what gets stored.
	 */
	public EvItemOperacniSystem(EvItemOperacniSystemPK id) {
		this.id = id;
	}
	
	@EmbeddedId
	public EvItemOperacniSystemPK getId() {
		return id;
	}
	public void setId(EvItemOperacniSystemPK id) {
		this.id = id;
	}
	/**
	 * Read-only over EV_ITEMS_ID, so setItem on its own does not change the stored link; change
	 * the id instead.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "EV_ITEMS_ID", referencedColumnName = "ID", insertable = false, updatable = false)
	public EvItems getItem() {
		return item;
	}
	public void setItem(EvItems item) {
		this.item = item;
	}
	/**
	 * Also read-only over the key column; loaded lazily when first accessed.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "EV_OPERACNI_SYSTEM_ID", referencedColumnName = "ID", insertable = false, updatable = false)
	public EvOperacniSystem getOperacniSystem() {
		return operacniSystem;
	}
	public void setOperacniSystem(EvOperacniSystem operacniSystem) {
		this.operacniSystem = operacniSystem;
	}
	
	/**
	 * Reads the same VERZE column as the key, so it mirrors id.getVerze() after loading.
	 */
	@Column(name = "VERZE", insertable = false, updatable = false)
	public String getVerze() {
		return verze;
	}
	public void setVerze(String verze) {
		this.verze = verze;
	}	
}
