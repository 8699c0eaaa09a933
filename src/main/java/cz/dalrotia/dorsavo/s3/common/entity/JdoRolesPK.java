/*
 * Composite key of JDO_ROLES made of a role id and a jdo id. Equality and hashing cover both
 * fields, and two nulls in the same field count as equal.
 */
package cz.dalrotia.dorsavo.s3.common.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * The primary key class for the JDO_ROLES database table.
 * 
 */
@Embeddable
public class JdoRolesPK implements Serializable
{
	private Long				roleJid;

	private Long				jdoJid;


	public JdoRolesPK()
	{
	}


	public JdoRolesPK(Long roleJid, Long jdoJid)
	{
		this.roleJid = roleJid;
		this.jdoJid = jdoJid;
	}


	/**
	 * Non-insertable and non-updatable here as well as in the owning entity's override.
	 */
	@Column(name = "role_jid", nullable = false, insertable = false, updatable = false)
	public Long getRoleJid()
	{
		return this.roleJid;
	}


	public void setRoleJid(Long roleJid)
	{
		this.roleJid = roleJid;
	}


	@Column(name = "jdo_jid", nullable = false, insertable = false, updatable = false)
	public Long getJdoJid()
	{
		return this.jdoJid;
	}


	public void setJdoJid(Long jdoJid)
	{
		this.jdoJid = jdoJid;
	}


	@Override
	public boolean equals(Object other)
	{
		if (this == other)
			return true;
		if (other == null)
			return false;
		if (!(other instanceof JdoRolesPK))
			return false;
		JdoRolesPK castOther = (JdoRolesPK) other;
		// A field matches when both references are identical, which includes both null, or when
		// both are non-null and equal as Long values.
		return ((this.getRoleJid() == castOther.getRoleJid())
			|| (this.getRoleJid() != null && castOther.getRoleJid() != null && this.getRoleJid().equals(
				castOther.getRoleJid())))
			&& ((this.getJdoJid() == castOther.getJdoJid())
				|| (this.getJdoJid() != null && castOther.getJdoJid() != null && this.getJdoJid().equals(
					castOther.getJdoJid())));
	}


	@Override
	public int hashCode()
	{
		// With roleJid=1 and jdoJid=2: 37*17+1=630, then 37*630+2=23312.
		int result = 17;

		result = 37 * result + (getRoleJid() == null ? 0 : this.getRoleJid().hashCode());
		result = 37 * result + (getJdoJid() == null ? 0 : this.getJdoJid().hashCode());
		return result;
	}

}
