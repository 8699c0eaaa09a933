/*
 * JPA entity for rows of CDU_OSOBY_PROFESE that links a record to a CduProfese and a CduUtvar
 * through two lazily loaded many-to-one joins. The mapping annotations sit on the getters, so the
 * provider reads and writes state through the accessors rather than the fields. No id generator is
 * declared, so the id must be set before persisting. The two transient getters derive surname and
 * given name from the single jmeno column by splitting it on commas and whitespace.
 */
package cz.dalrotia.dorsavo.s3.sa.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.springframework.util.StringUtils;

@Entity
@Table(name = "CDU_OSOBY_PROFESE")
public class CduOsobyProfese implements Serializable {

    private Long id;
    private Long sapId;
    private String osobniCislo;
    private String username;
    private String jmeno;
    private Integer interni;
    private Integer aktivni;
    private CduProfese profese;
    private CduUtvar utvar;

    @Id
    @Column(name = "ID", nullable = false)
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Column(name = "sap_id", nullable = true)
    public Long getSapId() {
        return sapId;
    }

    public void setSapId(Long sapId) {
        this.sapId = sapId;
    }

    @Column(name = "osobni_cislo", nullable = true)
    public String getOsobniCislo() {
        return osobniCislo;
    }

    public void setOsobniCislo(String osobniCislo) {
        this.osobniCislo = osobniCislo;
    }

    @Column(name = "username", nullable = true, length = 20)
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Column(name = "jmeno", nullable = false, length = 90)
    public String getJmeno() {
        return jmeno;
    }

    public void setJmeno(String jmeno) {
        this.jmeno = jmeno;
    }

    @Column(name = "interni", nullable = true)
    public Integer getInterni() {
        return interni;
    }

    public void setInterni(Integer interni) {
        this.interni = interni;
    }

    @Column(name = "aktivni", nullable = true)
    public Integer getAktivni() {
        return aktivni;
    }

    public void setAktivni(Integer aktivni) {
        this.aktivni = aktivni;
    }

    /**
     * Lazy: the profession row is fetched only when this association is first used, which needs an
     * open persistence context. The same holds for utvar below.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "prof_id", nullable = true)
    public CduProfese getProfese() {
        return profese;
    }

    public void setProfese(CduProfese profese) {
        this.profese = profese;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "utv_id", nullable = true)
    public CduUtvar getUtvar() {
        return utvar;
    }

    public void setUtvar(CduUtvar utvar) {
        this.utvar = utvar;
    }

    /**
     * Not mapped to a column; returns the second token of jmeno. For example, "Novak, Jan" splits
     * on "[,\s]+" into [Novak, Jan] and yields "Jan". A null or blank jmeno gives an empty string.
     */
    @Transient
    public String getKrestniJmeno() {
        if (!StringUtils.hasText(getJmeno())) {
            return "";
        }
        String[] casti = getJmeno().split("[,\\s]+");
        // A single-token name such as "Novak" has no second part, so an empty string comes back
        // instead of an index error.
        if (casti.length < 2) {
            return "";
        }
        return casti[1];
    }

    @Transient
    public String getPrijmeni() {
        if (!StringUtils.hasText(getJmeno())) {
            return "";
        }
        String[] casti = getJmeno().split("[,\\s]+");
        // Zero tokens can occur: jmeno "," passes hasText, but split drops the trailing empty
        // strings and returns an empty array.
        if (casti.length < 1) {
            return "";
        }
        return casti[0];
    }
}
