/*
 * Maps a JDO_ROLES row that assigns a role item to a jdo item, keyed by the two ids in JdoRolesPK,
 * with a note and the user and time of insertion. As in JdoOpravneni, the two lazy JdoItem
 * associations join on the same role_jid and jdo_jid columns and cannot write them. There are no
 * equals or hashCode overrides, so instances compare by object identity even when their keys
 * match.
 */
package cz.dalrotia.dorsavo.s3.common.entity;

import cz.dalrotia.dorsavo.s3.common.utils.BaseMethods;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

@Entity
@Table(name = "JDO_ROLES")
public class JdoRoles implements Serializable
{

	private JdoRolesPK	id;
	private JdoItem		jdoJid;
	private JdoItem		roleJid;
	private Date		kdyVlozil;
	private String		kdoVlozil;
	private String		poznamka;


	public JdoRoles()
	{
	}


	/**
	 * Leaves kdyVlozil and kdoVlozil null.
	 */
	public JdoRoles(JdoRolesPK id, String poznamka)
	{
		this.id = id;
		this.poznamka = poznamka;
	}
	
    /**
     * Sets only the key and the insert fields, so poznamka stays null.
     */
    public JdoRoles(JdoRolesPK jdoRolesPK, Date date, String kdo) {
        this.id = jdoRolesPK;
        this.kdyVlozil = date;
        this.kdoVlozil = kdo;
    }

	@EmbeddedId
	@AttributeOverrides({
	    @AttributeOverride(name = "roleJid", column = @Column(name = "role_jid", nullable = false, insertable = false, updatable = false) ),
	    @AttributeOverride(name = "jdoJid", column = @Column(name = "jdo_jid", nullable = false, insertable = false, updatable = false) )})
	public JdoRolesPK getId()
	{
		return this.id;
	}


	public void setId(JdoRolesPK id)
	{
		this.id = id;
	}


	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "role_jid", nullable = false, insertable = false, updatable = false)
	public JdoItem getRoleJid()
	{
		return this.roleJid;
	}


	public void setRoleJid(JdoItem roleJid)
	{
		this.roleJid = roleJid;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "jdo_jid", nullable = false, insertable = false, updatable = false)
	public JdoItem getJdoJid()
	{
		return this.jdoJid;
	}


	public void setJdoJid(JdoItem jdoJid)
	{
		this.jdoJid = jdoJid;
	}


	/**
	 * Length 1024 applies to the schema the provider generates.
	 */
	@Column(name = "poznamka", length = 1024)
	public String getPoznamka()
	{
		return this.poznamka;
	}


	public void setPoznamka(String poznamka)
	{
		this.poznamka = poznamka;
	}

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "KDY_VLOZIL")
    public Date getKdyVlozil() {
        return kdyVlozil;
    }

    public void setKdyVlozil(Date kdyVlozil) {
        this.kdyVlozil = kdyVlozil;
    }

    @Column(name = "KDO_VLOZIL")
    public String getKdoVlozil() {
        return kdoVlozil;
    }

    public void setKdoVlozil(String kdoVlozil) {
        this.kdoVlozil = kdoVlozil;
    }
	
    @Transient
    public String getKdoKdy() {
        // Same display as JdoOpravneni.getKdoKdy: insert user and time, with null for the two
        // remaining arguments.
        return BaseMethods.getKdoKdy(this.kdoVlozil, this.kdyVlozil, null, null);
    }

	@Override
	public String toString()
	{
		// Formats the two lazy associations rather than the key ids, so the output depends on
		// JdoItem's own toString.
		return String.format("JdoRoles [jdo=%s, role=%s]", jdoJid, roleJid);
	}

}
