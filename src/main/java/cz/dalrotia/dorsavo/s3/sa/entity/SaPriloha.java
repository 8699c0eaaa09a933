/*
 * Maps an attachment row bound to an SaAplikace. The discriminator value SA_APLIKACE selects this
 * subclass, and the constructor writes the same text into tabulka. The OBJECT_ID join is
 * read-only, so setSaAplikace alone does not change the stored link.
 */
package cz.dalrotia.dorsavo.s3.sa.entity;

import cz.dalrotia.dorsavo.s3.data.entity.PrilohaAbstract;

import java.io.Serializable;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

@Entity
@DiscriminatorValue(value = "SA_APLIKACE")
public class SaPriloha extends PrilohaAbstract implements Serializable {
	private SaAplikace saAplikace;
	
	public SaPriloha() {
		setTabulka("SA_APLIKACE");
	}	
	
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "OBJECT_ID", nullable=false, insertable = false, updatable = false)
	public SaAplikace getSaAplikace() {
		return saAplikace;
	}
	public void setSaAplikace(SaAplikace saAplikace) {
		this.saAplikace = saAplikace;
	}
}
