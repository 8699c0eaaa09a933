/*
 * Attachment subtype of PrilohaAbstract, stored under the discriminator DoMo and linked to a
 * DomoObdobi through OBJECT_ID.
 */
package cz.dalrotia.dorsavo.s3.domo.entity;

import cz.dalrotia.dorsavo.s3.data.entity.PrilohaAbstract;

import java.io.Serializable;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

@Entity
@DiscriminatorValue("DoMo")
public class DomoPriloha extends PrilohaAbstract implements Serializable {
	private DomoObdobi domoObdobi;

	public DomoPriloha() {
		super();
		// Sets tabulka to the same DoMo value as the discriminator on every new instance.
		this.setTabulka("DoMo");
	}

	/**
	 * With insertable and updatable false, this mapping only reads OBJECT_ID, and calling
	 * setDomoObdobi does not change that column on save.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="OBJECT_ID", referencedColumnName="ID_DOMO_OBDOBI", nullable=true,  insertable=false, updatable=false)
	public DomoObdobi getDomoObdobi() {
		return domoObdobi;
	}

	public void setDomoObdobi(DomoObdobi domoObdobi) {
		this.domoObdobi = domoObdobi;
	}
}
