/*
 * Holds one imported JDO item, filled either through the setters or from an already split text
 * line through the array constructor. The constructor reads eight mandatory columns and up to
 * three optional trailing ones, converting each through StrConvert. isValid then decides whether
 * the row has its required fields.
 */
package cz.dalrotia.dorsavo.s3.imports.dto;

import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;

import java.util.Date;

public class ImportJdoItemDTO {
    private String extjid;
    private String extjoid;
    private Long typ;
    private String oznaceni;
    private String odbor;
    private String popis;
    private String heslo;
    private String pozice;
    private Date zacatek;
    private Date konec;
    private Integer status;

    /**
     * Columns are positional: 0 extjid, 1 extjoid, 2 typ, 3 oznaceni, 4 popis, 5 heslo, 6 status,
     * 7 pozice, then optional 8 odbor, 9 zacatek, 10 konec. A line with fewer than eight elements
     * sets nothing, so every field stays null. Elements past index 10 are ignored.
     */
    public ImportJdoItemDTO(String[] line) {
        if (line.length>=8) {
        setExtjid(StrConvert.fromString(line[0]));
        setExtjoid(StrConvert.fromString(line[1]));
        setTyp(StrConvert.toLong(line[2]));
        setOznaceni(StrConvert.fromString(line[3]));
        setPopis(StrConvert.fromString(line[4]));
        setHeslo(StrConvert.fromString(line[5]));
        setStatus(StrConvert.toInt(line[6]));
        setPozice(StrConvert.fromString(line[7]));
        
        // The optional columns are nested, so each needs the one before it. For example, a
        // nine-element line sets odbor and leaves zacatek and konec null.
        if (line.length>8) {
            setOdbor(StrConvert.fromString(line[8]));
            if (line.length>9) {
                setZacatek(StrConvert.toDate(line[9]));
                if (line.length>10) {
                    setKonec(StrConvert.toDate(line[10]));
                }
            }
        }
        }
    }

    /**
     * Leaves every field null so the setters can fill them.
     */
    public ImportJdoItemDTO() {}

    public String getOdbor() {
        return odbor;
    }

    public void setOdbor(String odbor) {
        this.odbor = odbor;
    }

    public Date getZacatek() {
        return zacatek;
    }

    public void setZacatek(Date zacatek) {
        this.zacatek = zacatek;
    }

    public Date getKonec() {
        return konec;
    }

    public void setKonec(Date konec) {
        this.konec = konec;
    }

    public String getHeslo() {
        return heslo;
    }

    public void setHeslo(String heslo) {
        this.heslo = heslo;
    }

    public String getExtjid() {
        return extjid;
    }

    public void setExtjid(String extjid) {
        this.extjid = extjid;
    }

    public String getExtjoid() {
        return extjoid;
    }

    public void setExtjoid(String extjoid) {
        this.extjoid = extjoid;
    }

    public Long getTyp() {
        return typ;
    }

    public void setTyp(Long typ) {
        this.typ = typ;
    }

    public String getOznaceni() {
        return oznaceni;
    }

    public void setOznaceni(String oznaceni) {
        this.oznaceni = oznaceni;
    }

    public String getPopis() {
        return popis;
    }

    public void setPopis(String popis) {
        this.popis = popis;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getPozice() {
        return pozice;
    }

    public void setPozice(String pozice) {
        this.pozice = pozice;
    }

    @Override
    public String toString() {
        // Omits pozice, odbor, zacatek and konec; heslo is included in the output.
        return String.format("ImportJdoItemDTO [extjid=%s,extjoid=%s,typ=%s,oznaceni=%s,popis=%s,heslo=%s,status=%s]",
                extjid, extjoid, typ, oznaceni, popis, heslo, status);
    }

    /**
     * Requires non-empty extjid, extjoid and oznaceni plus non-null typ and status; popis, heslo,
     * pozice, odbor and both dates may be missing. A line with fewer than eight columns always
     * fails here, because typ stays null.
     */
    public boolean isValid() {
        return !StringsUtils.isEmpty(extjid)
                && !StringsUtils.isEmpty(extjoid)
                && !StringsUtils.isEmpty(oznaceni)
                && typ != null
                && status != null;
    }
}
