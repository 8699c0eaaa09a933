/*
 * Maps one row of table EV_USER_NADSTANDARD: an EvItems record assigned against a JdoItem (joined
 * on JID), with amount, request, identification, approval data and insert and change audit data.
 * JPA reads the mapping from the getters because @Id sits on getId, so getters marked @Transient
 * add derived values without adding columns. Those derived getters build display text from the
 * approval and audit fields. The price and owner labels follow the lazy relations, so they need an
 * open persistence session or relations that are already loaded. Equality and hashing rest on id
 * alone.
 */
package cz.dalrotia.dorsavo.s3.ev.entity;

import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.common.utils.BaseMethods;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.support.utils.formats.CalendarUtils;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.springframework.util.StringUtils;

@Entity
@Table(name = "EV_USER_NADSTANDARD")
public class EvUserNadstandard implements Serializable{
    private Long id;

    private EvItems evItems;
    private JdoItem jdoItem;
    private EvVlastnictvi evVlastnictvi;
    private Integer amount;
    private String poznamka;
    private String request;

    private String vyrobniCislo;
    private String inventarniCislo;
    private String kdoSchvalil;
    private Date kdySchvalil;
    private String kdoSchvalil2;

    private String identifikace;
    private String mistnost;
    private String zakazka;
    private Date odebrano;

    private String username;

    private String kdoVlozil;
    private Date kdyVlozil;
    private Date platnostDo;

    private String zmenil;
    private Date zmeneno;
    private String alias;

    @Transient
    private String utrzekPoznamky;

    public EvUserNadstandard() {
    }

    /**
     * Ids come from sequence EV_USER_NADSTANDARD_ID_SEQ. With allocationSize 1, each insert takes
     * the next sequence value itself, so stored ids follow the sequence one to one and no block of
     * values is cached in memory.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator="evUserNadstandard_id_sequence")
    @SequenceGenerator(name="evUserNadstandard_id_sequence",sequenceName="EV_USER_NADSTANDARD_ID_SEQ", allocationSize = 1)
    @Column(name = "ID", unique = true, nullable = false)
    public Long getId() {
        return id;
    }


    public void setId(Long id) {
        this.id = id;
    }

    /**
     * The ownership link is optional, so VLASTNICTVI may be null, unlike ITEM_ID and JID below.
     * All three relations are lazy and load on first access.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "VLASTNICTVI")
    public EvVlastnictvi getEvVlastnictvi() {
        return this.evVlastnictvi;
    }

    public void setEvVlastnictvi(EvVlastnictvi evVlastnictvi) {
        this.evVlastnictvi = evVlastnictvi;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ITEM_ID", nullable = false)
    public EvItems getEvItems() {
        return evItems;
    }

    public void setEvItems(EvItems evItems) {
        this.evItems = evItems;
    }

    /**
     * Joins on the JID column of JdoItem, named explicitly through referencedColumnName. The
     * column may not be null.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "JID", referencedColumnName = "JID", nullable = false)
    public JdoItem getJdoItem() {
        return jdoItem;
    }

    public void setJdoItem(JdoItem jdoItem) {
        this.jdoItem = jdoItem;
    }

    /**
     * AMOUNT is required, so every saved record carries a quantity. ExcelEvUserDetail multiplies
     * this quantity by the item price.
     */
    @Column(name="AMOUNT", nullable=false)
    public Integer getAmount() {
        return this.amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    @Column(name="POZNAMKA")
    public String getPoznamka() {
        return this.poznamka;
    }

    public void setPoznamka(String poznamka) {
        this.poznamka = poznamka;
    }

    @Column(name="REQUEST")
    public String getRequest() {
        return request;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    @Column(name="VYROBNI_CISLO")
    public String getVyrobniCislo() {
        return vyrobniCislo;
    }

    public void setVyrobniCislo(String vyrobniCislo) {
        this.vyrobniCislo = vyrobniCislo;
    }

    @Column(name="INVENTARNI_CISLO")
    public String getInventarniCislo() {
        return inventarniCislo;
    }

    public void setInventarniCislo(String inventarniCislo) {
        this.inventarniCislo = inventarniCislo;
    }

    @Column(name="KDO_SCHVALIL")
    public String getKdoSchvalil() {
        return kdoSchvalil;
    }

    public void setKdoSchvalil(String kdoSchvalil) {
        this.kdoSchvalil = kdoSchvalil;
    }

    /**
     * The approval date is stored as a DATE column of length 7. getSchvalil and getSchvalilShort
     * format it as dd.MM.yyyy HH:mm.
     */
    @Temporal(TemporalType.DATE)
    @Column(name="KDY_SCHVALIL", length=7)
    public Date getKdySchvalil() {
        return kdySchvalil;
    }

    public void setKdySchvalil(Date kdySchvalil) {
        this.kdySchvalil = kdySchvalil;
    }

    /**
     * Both insert-audit columns are declared not null, so KDO_VLOZIL and KDY_VLOZIL must be set
     * before the record is first flushed. getKdoKdy reads them together with zmenil and zmeneno.
     */
    @Column(name="KDO_VLOZIL", nullable=false)
    public String getKdoVlozil() {
        return this.kdoVlozil;
    }

    public void setKdoVlozil(String kdoVlozil) {
        this.kdoVlozil = kdoVlozil;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="KDY_VLOZIL", nullable=false)
    public Date getKdyVlozil() {
        return this.kdyVlozil;
    }

    public void setKdyVlozil(Date kdyVlozil) {
        this.kdyVlozil = kdyVlozil;
    }

    @Column(name="KDO_SCHVALIL2")
    public String getKdoSchvalil2() {
        return kdoSchvalil2;
    }

    public void setKdoSchvalil2(String kdoSchvalil2) {
        this.kdoSchvalil2 = kdoSchvalil2;
    }

    @Column(name="IDENTIFIKACE")
    public String getIdentifikace() {
        return identifikace;
    }

    public void setIdentifikace(String identifikace) {
        this.identifikace = identifikace;
    }

    @Column(name="MISTNOST")
    public String getMistnost() {
        return mistnost;
    }

    public void setMistnost(String mistnost) {
        this.mistnost = mistnost;
    }

    @Column(name="ZAKAZKA")
    public String getZakazka() {
        return zakazka;
    }

    @Column(name="USERNAME")
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setZakazka(String zakazka) {
        this.zakazka = zakazka;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="ODEBRANO")
    public Date getOdebrano() {
        return odebrano;
    }

    public void setOdebrano(Date odebrano) {
        this.odebrano = odebrano;
    }

    /**
     * A non-null expiry switches getCenaPrepoctena from the plain price to price times pujcovne.
     */
    @Column(name="PLATNOST_DO")
    public Date getPlatnostDo() {
        return platnostDo;
    }

    public void setPlatnostDo(Date platnostDo) {
        this.platnostDo = platnostDo;
    }

    /**
     * Two records are equal when they are of the same class and have equal ids, whatever their
     * other fields hold. Two records with null ids also compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EvUserNadstandard that = (EvUserNadstandard) o;

        return id != null ? id.equals(that.id) : that.id == null;

    }

    @Override
    public int hashCode() {
        // The hash is 0 until an id is set and the id's hash afterwards, which keeps it consistent
        // with equals. It therefore changes when the id is first assigned.
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Prints null for a missing evItems; a lazy evItems is loaded here.
        return String.format("EvUserNadstandard [id=%s, evItems=%s, jdoItem=%s, amount=%s]",id, evItems != null ? evItems.getId() : null, jdoItem, amount);
    }

    @Column(name="ZMENIL")
    public String getZmenil() {
        return this.zmenil;
    }

    public void setZmenil(String zmenil) {
        this.zmenil = zmenil;
    }

    @Column(name="ZMENENO")
    public Date getZmeneno() {
        return this.zmeneno;
    }

    public void setZmeneno(Date zmeneno) {
        this.zmeneno = zmeneno;
    }

    /**
     * Returns an empty string only when both approvers are blank and the date is null. Otherwise
     * every part goes into the localized message entity.evUserNadstandard.schvalil: the names pass
     * through StrConvert.fromString and the date is formatted as dd.MM.yyyy HH:mm.
     */
    @Transient
    public String getSchvalil() {
        if(StringsUtils.isEmpty(kdoSchvalil) && StringsUtils.isEmpty(kdoSchvalil2) && kdySchvalil == null) {
            return "";
        }
        return PropertiesFactory.getText("entity.evUserNadstandard.schvalil",StrConvert.fromString(kdoSchvalil), StrConvert.fromString(kdoSchvalil2), CalendarUtils.formatDate(kdySchvalil , "dd.MM.yyyy HH:mm"));
    }

    /**
     * Zkracena verze bez popisku
     * Info o schvaleni ve tvaru uzivateli, datum
     */
    @Transient
    public String getSchvalilShort(){
        // Appends each approver that has text, joined by a comma, then a colon only if a name was
        // written, then the date. Approvers A and B give "A, B: " followed by the date; with no
        // approvers, only the formatted date remains.
        StringBuilder sb = new StringBuilder();
        if (StringUtils.hasText(getKdoSchvalil())){
            sb.append(getKdoSchvalil());
        }

        if (StringUtils.hasText(getKdoSchvalil2())){
            if(sb.length()>0) sb.append(", ");
            sb.append(getKdoSchvalil2());
        }

        if(sb.length()>0) sb.append(": ");
        sb.append(CalendarUtils.formatDate(getKdySchvalil(), "dd.MM.yyyy HH:mm"));
        return sb.toString();
    }

    /**
     * Builds one audit text from who inserted the record and when, plus who changed it and when,
     * by delegating to BaseMethods.getKdoKdy.
     */
    @Transient
    public String getKdoKdy() {
        return BaseMethods.getKdoKdy(kdoVlozil, kdyVlozil, zmenil, zmeneno);
    }

    @Transient
    public String getUtrzekPoznamky() {
        return utrzekPoznamky;
    }

    @Transient
    public void setUtrzekPoznamky(String utrzekPoznamky) {
        this.utrzekPoznamky = utrzekPoznamky;
    }

    /**
     * Reads getEvItems(), so the lazy item must be loadable. With pujcovne 12 and price 0.1, the
     * result is 1.2 when platnostDo is set and 0.1 otherwise.
     */
    @Transient
    public BigDecimal getCenaPrepoctena() {
        // With platnostDo set, the price is multiplied by pujcovne, otherwise the plain price is
        // returned. The float price goes through its decimal text, so 0.1 stays 0.1.
        if (this.getPlatnostDo() != null) {
            return this.getEvItems().getPujcovne().multiply(
                    new BigDecimal(Float.toString(this.getEvItems().getPrice().floatValue()))
            );
        } else {
            return new BigDecimal(Float.toString(this.getEvItems().getPrice().floatValue()));
        }
    }

    /**
     * Starts from the JdoItem's oznaceni, or from the username when no JdoItem is set, then
     * appends " - " and identifikace if identifikace has text. The separator appears only when
     * something precedes it. Oznaceni X1 with identifikace N7 gives "X1 - N7"; with neither owner
     * nor username, only "N7" remains.
     */
    @Transient
    public String getOznaceniSVlastnikem() {
        StringBuilder sb = new StringBuilder();
        if (this.getJdoItem() == null) {
            if (this.getUsername() != null) {
                sb.append(this.getUsername());
            }
        } else {
            sb.append(this.getJdoItem().getOznaceni());
        }
        if (StringUtils.hasText(this.getIdentifikace())) {
            if (sb.length() > 0){
                sb.append(" - ");
            }
            sb.append(this.getIdentifikace());
        }
        return sb.toString();
    }

    @Column(name = "ALIAS")
    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }
}
