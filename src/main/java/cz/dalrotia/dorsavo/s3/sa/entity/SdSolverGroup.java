package cz.dalrotia.dorsavo.s3.sa.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * ServiceDesk solver group (skupina řešitelů). The id is the ServiceDesk id, which is sent back
 * to ServiceDesk with a request, so it has no generator and is set by whoever fills the table.
 */
@Entity
@Table(name = "SD_SOLVERGROUP")
public class SdSolverGroup implements Serializable {

	private Long id;
	private String name;
	private Boolean active;

	@Id
	@Column(name = "ID", unique = true, nullable = false)
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	@Column(name = "NAME", nullable = false)
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Column(name = "ACTIVE", nullable = false)
	public Boolean getActive() {
		return active;
	}

	public void setActive(Boolean active) {
		this.active = active;
	}
}
