/*
 * JPA entity for rows of CDU_UZIVATEL. It maps name, username, contact and location columns as
 * plain values plus one lazily loaded many-to-one link to CduUtvar through utv_id. The mapping
 * annotations are on the getters, so state is read and written through the accessors. No id
 * generator is declared, so the id must be set before persisting. The class defines no equals,
 * hashCode or derived values, so instances compare by object identity.
 */
package cz.dalrotia.dorsavo.s3.sa.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "CDU_UZIVATEL")
public class CduUzivatel implements Serializable {

    /**
     * Fields carry no annotations and are reached by the provider only through the getter and
     * setter pairs below, so renaming a getter changes the mapped property name.
     */
    private Long id;
    private String username;
    private String jmeno;
    private String usernameSap;
    private String mailPre;
    private String osobniCislo;
    /**
     * Flag-like values are boxed Integers, so an unset value is null rather than 0. aktivni and
     * interni map to non-null columns and must be set before an insert.
     */
    private Integer vedouci;
    private String utvarFirmaZkratka;
    private String utvarFirmaNazev;
    private String mistnost;
    private String lokalita;
    private String druh;
    private Integer aktivni;
    private Integer interni;
    private Date datumOdchodu;
    private String koUsername;
    private String koJmeno;
    /**
     * lokId is a raw column value with no association mapping, unlike cduUtvar, which resolves
     * utv_id to a CduUtvar entity.
     */
    private Long lokId;
    private CduUtvar cduUtvar;
    private String linky;
    private String extTel;
    private String extFax;
    private String extMail;
    private String extMobil;

    @Id
    @Column(name = "ID", nullable = false)
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Column(name = "username", nullable = true)
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * jmeno, druh, aktivni and interni are the columns declared non-null. A null in any of them is
     * rejected when the row is inserted or updated.
     */
    @Column(name = "jmeno", nullable = false)
    public String getJmeno() {
        return jmeno;
    }

    public void setJmeno(String jmeno) {
        this.jmeno = jmeno;
    }

    @Column(name = "username_sap", nullable = true)
    public String getUsernameSap() {
        return usernameSap;
    }

    public void setUsernameSap(String usernameSap) {
        this.usernameSap = usernameSap;
    }

    @Column(name = "mail_pre", nullable = true)
    public String getMailPre() {
        return mailPre;
    }

    public void setMailPre(String mailPre) {
        this.mailPre = mailPre;
    }

    @Column(name = "osobni_cislo", nullable = true)
    public String getOsobniCislo() {
        return osobniCislo;
    }

    public void setOsobniCislo(String osobniCislo) {
        this.osobniCislo = osobniCislo;
    }

    @Column(name = "vedouci", nullable = true)
    public Integer getVedouci() {
        return vedouci;
    }

    public void setVedouci(Integer vedouci) {
        this.vedouci = vedouci;
    }

    @Column(name = "utvar_firma_zkratka", nullable = true)
    public String getUtvarFirmaZkratka() {
        return utvarFirmaZkratka;
    }

    public void setUtvarFirmaZkratka(String utvarFirmaZkratka) {
        this.utvarFirmaZkratka = utvarFirmaZkratka;
    }

    @Column(name = "utvar_firma_nazev", nullable = true)
    public String getUtvarFirmaNazev() {
        return utvarFirmaNazev;
    }

    public void setUtvarFirmaNazev(String utvarFirmaNazev) {
        this.utvarFirmaNazev = utvarFirmaNazev;
    }

    @Column(name = "mistnost", nullable = true)
    public String getMistnost() {
        return mistnost;
    }

    public void setMistnost(String mistnost) {
        this.mistnost = mistnost;
    }

    @Column(name = "lokalita", nullable = true)
    public String getLokalita() {
        return lokalita;
    }

    public void setLokalita(String lokalita) {
        this.lokalita = lokalita;
    }

    @Column(name = "druh", nullable = false)
    public String getDruh() {
        return druh;
    }

    public void setDruh(String druh) {
        this.druh = druh;
    }

    @Column(name = "aktivni", nullable = false)
    public Integer getAktivni() {
        return aktivni;
    }

    public void setAktivni(Integer aktivni) {
        this.aktivni = aktivni;
    }

    @Column(name = "interni", nullable = false)
    public Integer getInterni() {
        return interni;
    }

    public void setInterni(Integer interni) {
        this.interni = interni;
    }

    @Column(name = "datum_odchodu", nullable = true)
    public Date getDatumOdchodu() {
        return datumOdchodu;
    }

    public void setDatumOdchodu(Date datumOdchodu) {
        this.datumOdchodu = datumOdchodu;
    }

    @Column(name = "ko_username", nullable = true)
    public String getKoUsername() {
        return koUsername;
    }

    public void setKoUsername(String koUsername) {
        this.koUsername = koUsername;
    }

    @Column(name = "ko_jmeno", nullable = true)
    public String getKoJmeno() {
        return koJmeno;
    }

    public void setKoJmeno(String koJmeno) {
        this.koJmeno = koJmeno;
    }

    @Column(name = "lok_id", nullable = true)
    public Long getLokId() {
        return lokId;
    }

    public void setLokId(Long lokId) {
        this.lokId = lokId;
    }

    /**
     * Nullable and lazy: a row with NULL utv_id loads with cduUtvar null, so callers must check it
     * before navigating. Otherwise the unit is fetched on first access, which needs an open
     * persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "utv_id", nullable = true)
    public CduUtvar getCduUtvar() {
        return cduUtvar;
    }

    public void setCduUtvar(CduUtvar cduUtvar) {
        this.cduUtvar = cduUtvar;
    }

    @Column(name = "linky", nullable = true)
    public String getLinky() {
        return linky;
    }

    public void setLinky(String linky) {
        this.linky = linky;
    }

    /**
     * Each ext_* column is an independent nullable string, and this class applies no format checks
     * to it.
     */
    @Column(name = "ext_tel", nullable = true)
    public String getExtTel() {
        return extTel;
    }

    public void setExtTel(String extTel) {
        this.extTel = extTel;
    }

    @Column(name = "ext_fax", nullable = true)
    public String getExtFax() {
        return extFax;
    }

    public void setExtFax(String extFax) {
        this.extFax = extFax;
    }

    @Column(name = "ext_mail", nullable = true)
    public String getExtMail() {
        return extMail;
    }

    public void setExtMail(String extMail) {
        this.extMail = extMail;
    }

    @Column(name = "ext_mobil", nullable = true)
    public String getExtMobil() {
        return extMobil;
    }

    public void setExtMobil(String extMobil) {
        this.extMobil = extMobil;
    }
}
