/*
 * JPA entity for one node of a tree of items stored in JDO_ITEM, where each row points to a parent
 * through JOID, optionally to an odbor item, and to a type from JdoItemTyp that the is* checks
 * compare by id against ClientConstants. Child items, permissions, role links and limits hang off
 * it as six lazily loaded one-to-many sets that cascade every operation. The transient helpers
 * walk these links: role lists come from the JdoRoles where this item is the member, and the
 * *Inherit* methods recurse up the parent chain or through roles of roles, so the graph they reach
 * must end at a stopping item.
 */
package cz.dalrotia.dorsavo.s3.common.entity;

import cz.dalrotia.dorsavo.s3.common.session.ClientConstants;
import cz.dalrotia.dorsavo.s3.common.utils.BaseMethods;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.imports.dto.ImportJdoItemDTO;
import cz.dalrotia.dorsavo.s3.st.entity.ProfeseExt;
import cz.dalrotia.dorsavo.s3.support.utils.formats.CalendarUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.UniqueConstraint;

/**
 * Datova Organizacni Locika
 * 
 */
@SuppressWarnings("serial")
@Entity
@Table(name = "JDO_ITEM", uniqueConstraints = @UniqueConstraint(columnNames = { "ITID", "OZNACENI", "EXT_ID" }))
public class JdoItem implements Serializable {

    // Primary key drawn from JDO_ITEM_JID_SEQ one value per insert (allocationSize 1), so it stays
    // null until the item is persisted; getJidsInheritUp and getRolesLong collect these values.
    private Long jid;
    // Read-only copy of the JOID column that the jdoItem join also uses: its mapping is neither
    // insertable nor updatable, so the parent is changed through setJdoItem and this value only
    // follows after the row is reloaded.
    private Long joid;
    // Parent item joined on JOID and fetched eagerly; the recursive helpers below dereference it,
    // so it must be set on every item they reach before their stop condition holds.
    private JdoItem jdoItem;
    // Optional odbor item joined on ODBOR; when it is null, getOdborOznaceni and getOdborPopis
    // fall back to this item's own oznaceni and popis.
    private JdoItem odbor;
    // Type row joined on ITID; every is* check and isSameProps read its itid, so those methods
    // require it to be set.
    private JdoItemTyp jdoItemTyp;
    // Part of the table's unique constraint together with ITID and EXT_ID; getMailPre builds an
    // address from it and getRoles returns it for role items.
    private String oznaceni;
    private String heslo;
    private String extId;
    private String popis;
    private String pozice;
    private Date zacatek;
    private Date konec;
    private String organizace;
    // The value 1 marks the item as vedouci (see isVedouci); isSameProps calls equals on it, so it
    // must be non-null there.
    private Integer status;
    private Date kdyVlozil;
    private String kdoVlozil;
    private Date kdyZmenil;
    private String kdoZmenil;
    private String note;

    // Every collection starts as an empty set, so an item built in code returns empty rather than
    // null until the persistence provider replaces the set.
    private Set<JdoOpravneni> kdoSet = new HashSet<JdoOpravneni>(0);
    private Set<JdoItem> jdoItemSet = new HashSet<JdoItem>(0);
    private Set<JdoOpravneni> kohoSet = new HashSet<JdoOpravneni>(0);
    private Set<JdoRoles> rolesSet = new HashSet<JdoRoles>(0);
    private Set<JdoRoles> roleUsersSet = new HashSet<JdoRoles>(0);

    // Inverse side mapped through the embedded key of JdoLimit, so which item a limit row belongs
    // to comes from the jid in that key, not from membership in this set.
    private Set<JdoLimit> limitSet = new HashSet<JdoLimit>(0);

    // Optional link through ID_PROFESE_EXT, loaded with the default eager strategy of a ManyToOne.
    private ProfeseExt profeseExt;

    /**
     * Id hlavniho objektu
     * 
     * @return ID
     */
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "jdoItem_jid_sequence")
    @SequenceGenerator(name = "jdoItem_jid_sequence", sequenceName = "JDO_ITEM_JID_SEQ", allocationSize = 1)
    @Column(name = "JID", unique = true, nullable = false)
    public Long getJid() {
        return this.jid;
    }

    public void setJid(Long jid) {
        this.jid = jid;
    }

    /**
     * Limity
     * 
     * @return seznam limitu
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "id.jid")
    public Set<JdoLimit> getLimitSet() {
        return this.limitSet;
    }

    public void setLimitSet(Set<JdoLimit> limitSet) {
        this.limitSet = limitSet;
    }

    /**
     * Uzivatele ve skupine
     * 
     * @return seznam uzivatelu
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "roleJid")
    public Set<JdoRoles> getRolesSet() {
        return this.rolesSet;
    }

    public void setRolesSet(Set<JdoRoles> rolesSet) {
        this.rolesSet = rolesSet;
    }

    /**
     * Skupiny v kterych je uzivatel
     * 
     * @return seznam skupin
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "jdoJid")
    public Set<JdoRoles> getRoleUsersSet() {
        return this.roleUsersSet;
    }

    public void setRoleUsersSet(Set<JdoRoles> roleUsersSet) {
        this.roleUsersSet = roleUsersSet;
    }

    /**
     * Odbor
     * 
     * @return odbor
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "ODBOR")
    public JdoItem getOdbor() {
        return odbor;
    }

    public void setOdbor(JdoItem odbor) {
        this.odbor = odbor;
    }

    /**
     * Rodicovsky objekt
     * 
     * @return rodicovsky objekt
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "JOID")
    public JdoItem getJdoItem() {
        return this.jdoItem;
    }

    public void setJdoItem(JdoItem jdoItem) {
        this.jdoItem = jdoItem;
    }

    /**
     * ID rodicovskeho objektu
     * 
     * @return ID objektu
     */
    @Column(name = "JOID", nullable = true, insertable = false, updatable = false)
    public Long getJoid() {
        return joid;
    }

    public void setJoid(Long joid) {
        this.joid = joid;
    }

    /**
     * Typ objektu
     * 
     * @return typ
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ITID")
    public JdoItemTyp getJdoItemTyp() {
        return this.jdoItemTyp;
    }

    public void setJdoItemTyp(JdoItemTyp jdoItemTyp) {
        this.jdoItemTyp = jdoItemTyp;
    }

    /**
     * username
     * 
     * @return username
     */
    @Column(name = "OZNACENI")
    public String getOznaceni() {
        return this.oznaceni;
    }

    public void setOznaceni(String oznaceni) {
        this.oznaceni = oznaceni;
    }

    /**
     * Cele jmeno
     * 
     * @return cele jmeno
     */
    @Column(name = "POPIS")
    public String getPopis() {
        return this.popis;
    }

    public void setPopis(String popis) {
        this.popis = popis;
    }

    /**
     * heslo
     * 
     * @return heslo
     */
    @Column(name = "HESLO", nullable = true)
    public String getHeslo() {
        return this.heslo;
    }

    public void setHeslo(String heslo) {
        this.heslo = heslo;
    }

    /**
     * Kdy zmenil
     * 
     * @return kdy zmenil
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "KDY_ZMENIL")
    public Date getKdyZmenil() {
        return this.kdyZmenil;
    }

    public void setKdyZmenil(Date kdyZmenil) {
        this.kdyZmenil = kdyZmenil;
    }

    /**
     * Kdo zmenil
     * 
     * @return kdo zmenil
     */
    @Column(name = "KDO_ZMENIL")
    public String getKdoZmenil() {
        return this.kdoZmenil;
    }

    public void setKdoZmenil(String kdoZmenil) {
        this.kdoZmenil = kdoZmenil;
    }

    /**
     * Kdy vlozen
     * 
     * @return kdy vlozen
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "KDY_VLOZIL")
    public Date getKdyVlozil() {
        return this.kdyVlozil;
    }

    public void setKdyVlozil(Date kdyVlozil) {
        this.kdyVlozil = kdyVlozil;
    }

    /**
     * Kdo vlozen
     * 
     * @return kdo vlozen
     */
    @Column(name = "KDO_VLOZIL")
    public String getKdoVlozil() {
        return this.kdoVlozil;
    }

    public void setKdoVlozil(String kdoVlozil) {
        this.kdoVlozil = kdoVlozil;
    }

    /**
     * Jine id
     * 
     * @return jine id
     */
    @Column(name = "EXT_ID")
    public String getExtId() {
        return this.extId;
    }

    public void setExtId(String extId) {
        this.extId = extId;
    }

    /**
     * Zacatek
     * 
     * @return zacatek
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "ZACATEK", length = 7)
    public Date getZacatek() {
        return this.zacatek;
    }

    public void setZacatek(Date zacatek) {
        this.zacatek = zacatek;
    }

    /**
     * Konec
     * 
     * @return konec
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "KONEC", length = 7)
    public Date getKonec() {
        return this.konec;
    }

    public void setKonec(Date konec) {
        this.konec = konec;
    }

    /**
     * Organizace
     * 
     * @return oraganizace
     */
    @Column(name = "ORGANIZACE")
    public String getOrganizace() {
        return this.organizace;
    }

    public void setOrganizace(String organizace) {
        this.organizace = organizace;
    }

    /**
     * Pozice
     * 
     * @return pozice
     */
    @Column(name = "POZICE")
    public String getPozice() {
        return this.pozice;
    }

    public void setPozice(String pozice) {
        this.pozice = pozice;
    }

    /**
     * Status
     * 
     * @return status
     */
    @Column(name = "STATUS")
    public Integer getStatus() {
        return this.status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Opravnueni kdo muze
     * 
     * @return kdo muze
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "kdo")
    public Set<JdoOpravneni> getKdoSet() {
        return this.kdoSet;
    }

    public void setKdoSet(Set<JdoOpravneni> kdoSet) {
        this.kdoSet = kdoSet;
    }

    /**
     * Podrizene objekty
     * 
     * @return seznam objektu
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "jdoItem")
    @OrderBy("popis")
    public Set<JdoItem> getJdoItemSet() {
        return this.jdoItemSet;
    }

    public void setJdoItemSet(Set<JdoItem> jdoItemSet) {
        this.jdoItemSet = jdoItemSet;
    }

    /**
     * Opravnueni koho muze
     * 
     * @return koho muze
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "koho")
    public Set<JdoOpravneni> getKohoSet() {
        return this.kohoSet;
    }

    public void setKohoSet(Set<JdoOpravneni> kohoSet) {
        this.kohoSet = kohoSet;
    }

    @ManyToOne
    @JoinColumn(name = "ID_PROFESE_EXT")
    public ProfeseExt getProfeseExt() {
        return profeseExt;
    }

    public void setProfeseExt(ProfeseExt profeseExt) {
        this.profeseExt = profeseExt;
    }

    @Column(name = "NOTE")
    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Je vedouci (status=1)
     * 
     * @return true pokud je vedouci
     */
    @Transient
    public boolean isVedouci() {
        // Compares the unboxed status with 1; a null status yields false instead of an unboxing
        // error.
        return this.status != null && this.status == 1;
    }

    @Transient
    public String getOznaceniPopis() {
        // Null parts appear as the text null through string concatenation, e.g. oznaceni X with no
        // popis gives "X - null".
        return this.oznaceni + " - " + this.popis;
    }

    /**
     * Status nejak popsany
     * 
     * @return je vedouci nebo neni 
     */
    @Transient
    public String getStatusVal() {
        // Picks one of two texts by property key, so the labels shown for vedouci and non-vedouci
        // are changed in the properties.
        return this.isVedouci() ? PropertiesFactory.getText("jdoreltime.status.true") : PropertiesFactory.getText("jdoreltime.status.false");
    }

    /**
     * 
     * @return Role stringove
     */
    @Transient
    public List<String> getRoles() {
        // Takes the oznaceni of the role item at the other end of each JdoRoles link in which this
        // item is the member, in set iteration order.
        List<String> r = new ArrayList<String>();
        for (JdoRoles j : getRoleUsersSet()) {
            r.add(j.getRoleJid().getOznaceni());
        }
        return r;
    }

    /**
     * 
     * @return jdo of role
     */
    @Transient
    public List<JdoItem> getRolesJdo() {
        // Same walk as getRoles, but returns the role items themselves; getRolesJdoInherit appends
        // this list last.
        List<JdoItem> r = new ArrayList<JdoItem>();
        for (JdoRoles j : getRoleUsersSet()) {
            r.add(j.getRoleJid());
        }
        return r;
    }

    /**
     * 
     * @return jdo of role
     */
    @Transient
    public List<JdoItem> getRolesJdoInherit() {
        // Depth-first: for each direct role it first appends that role's own inherited roles, then
        // appends this item's direct roles after all of them. Example: this has role R and R has
        // role Q, so R yields [Q] and this yields [Q, R]. Nothing is deduplicated, and the
        // recursion ends only at roles whose roleUsersSet is empty.
        List<JdoItem> r = new ArrayList<JdoItem>();
        for (JdoRoles j : getRoleUsersSet()) {
            r.addAll(j.getRoleJid().getRolesJdoInherit());
        }
        r.addAll(this.getRolesJdo());
        return r;
    }

    /**
     * 
     * @return this + roles + of utvar
     */
    @Transient
    public List<JdoItem> getUtvarRoleInherit() {
        // Collects into a HashSet the parent's result while the parent is a utvar, then this
        // item's inherited roles and the item itself; since JdoItem keeps Object equality,
        // duplicates are merged only when they are the same instance, and the returned list has no
        // defined order.
        Set<JdoItem> r = new HashSet<JdoItem>();
        // The parent is dereferenced unconditionally, so every item reached here needs a parent;
        // the recursion stops at the first parent that is not a utvar.
        if (this.getJdoItem().isUtvar()) {
            r.addAll(this.getJdoItem().getUtvarRoleInherit());
        }
        r.addAll(this.getRolesJdoInherit());
        r.add(this);
        return new ArrayList<JdoItem>(r);
    }

    /**
     * 
     * @return jdo of utvar recursive
     */
    @Transient
    public List<JdoItem> getUtvarJdoInheritUp() {
        // Builds the utvar path from the top down: ancestors' results come first, then this item
        // if it is a utvar. Example: osoba O under utvar U2 under utvar U1 under a non-utvar root
        // gives U1 alone at U1, [U1, U2] at U2, and [U1, U2] for O, which is itself left out.
        List<JdoItem> r = new ArrayList<JdoItem>();
        if (this.getJdoItem().isUtvar()) {
            r.addAll(this.getJdoItem().getUtvarJdoInheritUp());
        }
        if (this.isUtvar()) {
            r.add(this);
        }
        return r;
    }

    /**
     * 
     * @return jid of this and parrent recursive
     */
    @Transient
    public Set<Long> getJidsInheritUp() {
        // Adds this jid, then climbs parents until an item of the aplikace type, whose jid is
        // included and which ends the walk, so every chain must end at an aplikace item. Example:
        // item 7 under item 3 under aplikace item 1 gives {7, 3, 1}.
        Set<Long> r = new HashSet<Long>();
        r.add(this.getJid());
        if (!this.isAplikace()) {
            r.addAll(this.getJdoItem().getJidsInheritUp());
        }
        return r;
    }

    /**
     * 
     * @return jid of roles
     */
    @Transient
    public List<Long> getRolesLong() {
        // Jids of the roles this item is a member of, in roleUsersSet iteration order; a role not
        // yet persisted contributes null.
        List<Long> idR = new ArrayList<Long>();
        for (JdoRoles r : this.getRoleUsersSet()) {
            idR.add(r.getRoleJid().getJid());
        }
        return idR;
    }

    /**
     * porovna konkretni atributy s jinym JID
     * 
     * @param other
     *            jid pro porovnani
     * @return true pokud je stejny
     */
    @Transient
    public boolean isSameProps(ImportJdoItemDTO other) {
        // True only when all of these hold: extId equals the DTO's extjid; the parent matches,
        // meaning that when extjid equals extjoid this item's parent has a null extId, and
        // otherwise extjoid equals the parent's extId; heslo matches with null equal to null;
        // popis, oznaceni and status are equal; and the type's itid equals the DTO's typ. Example:
        // extjid "A" with extjoid "A" matches only an item whose parent has no extId. This item's
        // extId, parent, popis, oznaceni, status and type must be non-null.
        return this.extId.equals(other.getExtjid()) && ((other.getExtjid().equals(other.getExtjoid()) && jdoItem.getExtId() == null)
                || (!other.getExtjid().equals(other.getExtjoid()) && other.getExtjoid().equals(this.jdoItem.getExtId())))
                && (this.heslo != null ? this.heslo.equals(other.getHeslo()) : other.getHeslo() == null) && this.popis.equals(other.getPopis())
                && this.oznaceni.equals(other.getOznaceni()) && this.status.equals(other.getStatus()) && this.jdoItemTyp.getItid().equals(other.getTyp());
    }

    /**
     * 
     * @return konec jako null, pokud je konec nekonecno
     */
    @Transient
    public Date getKonecN() {
        // Turns the far-future value from CalendarUtils.getNekonecno into null for display; konec
        // must be non-null because equals is called on it.
        return this.konec.equals(CalendarUtils.getNekonecno()) ? null : this.konec;
    }

    /**
     * 
     * @return zacatek jako null, pokud je zacatek nekonecno
     */
    @Transient
    public Date getZacatekN() {
        // Same rule for the start, with the far-past value from CalendarUtils.getNekonecnoMinus;
        // zacatek must be non-null.
        return this.zacatek.equals(CalendarUtils.getNekonecnoMinus()) ? null : this.zacatek;
    }

    /**
     * @return je utvar
     */
    @Transient
    public boolean isUtvar() {
        // This and the following type checks compare only the itid of the type row with one
        // ClientConstants id, so zkr and nazev of the type play no part.
        return this.getJdoItemTyp().getItid().equals(ClientConstants.JDO_ITEM_TYP_UTVAR);
    }

    /**
     * @return je externi
     */
    @Transient
    public boolean isExterni() {
        return this.getJdoItemTyp().getItid().equals(ClientConstants.JDO_ITEM_TYP_EXTERNI);
    }

    /**
     * @return je aplikace
     */
    @Transient
    public boolean isAplikace() {
        return this.getJdoItemTyp().getItid().equals(ClientConstants.JDO_ITEM_TYP_APLIKACE);
    }

    /**
     * @return je alias
     */
    @Transient
    public boolean isAlias() {
        return this.getJdoItemTyp().getItid().equals(ClientConstants.JDO_ITEM_TYP_ALIAS);
    }

    /**
     * @return mam nemenit
     */
    @Transient
    public boolean isNemenit() {
        return this.getJdoItemTyp().getItid().equals(ClientConstants.JDO_ITEM_TYP_NOCHANGE);
    }

    /**
     * 
     * @return je osoba
     */
    @Transient
    public boolean isOsoba() {
        return this.getJdoItemTyp().getItid().equals(ClientConstants.JDO_ITEM_TYP_OSOBY);
    }

    /**
     * 
     * @return je mistnost
     */
    @Transient
    public boolean isMistnost() {
        return this.getJdoItemTyp().getItid().equals(ClientConstants.JDO_ITEM_TYP_MISTNOST);
    }

    /**
     * 
     * @return mail
     */
    @Transient
    public String getMail() {
        // Scans child items and returns the oznaceni of the first one of the email type met in
        // iteration; null when no child has that type.
        if (this.getJdoItemSet() != null) {
            for (JdoItem i : this.getJdoItemSet()) {
                if (i.getJdoItemTyp().getItid().equals(ClientConstants.JDO_ITEM_TYP_EMAIL)) {
                    return i.getOznaceni();
                }
            }
        }
        return null;
    }

    @Transient
    public String getKdoKdy() {
        // Audit text built by BaseMethods from the inserted and changed pairs, the same helper
        // JdoLimit uses.
        return BaseMethods.getKdoKdy(kdoVlozil, kdyVlozil, kdoZmenil, kdyZmenil);
    }

    @Transient
    public String getOdborOznaceni() {
        return odbor != null ? odbor.getOznaceni() : this.oznaceni;
    }

    @Transient
    public String getOdborPopis() {
        return odbor != null ? odbor.getPopis() : this.popis;
    }

    /**
     * 
     * @return je aktualni
     */
    @Transient
    public boolean isActual() {
        // Evaluates against the current time, so the result can change between calls.
        return isActual(new Date());
    }

    /**
     * 
     * @param datum
     * @return je aktualni
     */
    @Transient
    public boolean isActual(Date datum) {
        // Both bounds are strict: an item whose zacatek or konec equals datum is not actual, and a
        // missing date on either side makes it never actual. Example: zacatek T1, konec T2 and
        // datum equal to T2 give false.
        return zacatek != null && zacatek.before(datum) && konec != null && konec.after(datum);
    }

    @Transient
    public String getJmeno() {
        // Splits a non-null popis on each single whitespace or comma character and takes the
        // second token, e.g. "Alpha Beta" gives "Beta"; adjacent separators produce an empty
        // token, so "Alpha, Beta" splits into Alpha, empty, Beta and gives an empty string.
        String[] casti = this.getPopis().split("[\\s,]");
        return (casti.length >= 2 ? casti[1] : null);
    }

    @Transient
    public String getPrijmeni() {
        // First token of the same split; String.split drops trailing empty tokens, so an empty
        // popis gives an empty string, while a popis made only of separators yields no token and
        // null.
        String[] casti = this.getPopis().split("[\\s,]");
        return (casti.length >= 1 ? casti[0] : null);
    }
    
    @Transient
    public String getMailPre() {
    	// Accepts only osoba-type items with a non-blank oznaceni and throws IllegalStateException
    	// otherwise; the result is the trimmed oznaceni followed by a fixed mail domain.
    	if (!this.isOsoba()) throw new IllegalStateException("getMailPre zavolan na jdo, ktere neni osoba");
    	if (this.getOznaceni() == null || this.getOznaceni().trim().equals("")) throw new IllegalStateException("jdo nema oznaceni");
    	return this.getOznaceni().trim() + "@company.example";
    }

	@Override
	public String toString() {
		// Prints the type through its own toString and adds the derived vedouci flag; none of the
		// collections are read.
		return String.format(
				"JdoItem [jid=%s, typ=%s, oznaceni=%s, popis=%s, organizace=%s, vedouci=%s]", jid, jdoItemTyp, oznaceni, popis,
				organizace, isVedouci());
	}

}
