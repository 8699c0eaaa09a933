/*
 * Bean carrying the editable settings of one service, keyed by sid. It holds the popis texts, a
 * control date, the Integers dayofclose and maxdetail, and two parallel groups of info, hodnota,
 * divide, jednotka and pattern fields with the suffixes 1 and 2, plus celkem, color and importDir.
 * Apart from plain accessors it derives one value: getColorSpan turns the stored color into an
 * inline CSS declaration. No field is validated or given a default, so any of them may be null.
 */
package cz.dalrotia.dorsavo.s3.common.dto.admin;

import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;

import java.util.Date;

public class AdminServiceEditDTO {

    private Long sid;
    private String popis;
    private String popisSum;
    private String popisDetail;
    private Date control;

    /**
     * Like every numeric field here, these are wrapper types and may be null, so unboxing them
     * without a check throws a NullPointerException.
     */
    private Integer dayofclose;
    private Integer maxdetail;

    private String info1;
    private String info2;

    private String hodnota1;
    private String hodnota2;

    /**
     * divide1 and divide2 pair with the hodnota, jednotka and pattern fields of the same suffix
     * only by name. Nothing in this class links them.
     */
    private Double divide1;
    private Double divide2;

    private String jednotka1;
    private String jednotka2;

    private String pattern1;
    private String pattern2;

    private String celkem;

    /**
     * Stored without a leading '#', since getColorSpan adds one. A value such as "#ff0000" would
     * come out as "##ff0000".
     */
    private String color;

    private String importDir;

    public String getColor() {
        return color;
    }

    /**
     * Returns an inline style fragment for the stored color, or an empty string when
     * StringsUtils.isEmpty reports color as empty, so a template can always insert the result. For
     * example, color "ff0000" yields "background-color: #ff0000;".
     */
    public String getColorSpan() {
        if (StringsUtils.isEmpty(color)) {
            return "";
        }
        return "background-color: #" + color + ";";
    }

    public String getImportDir() {
        return importDir;
    }

    public void setImportDir(String importDir) {
        this.importDir = importDir;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getPattern1() {
        return pattern1;
    }

    public void setPattern1(String pattern1) {
        this.pattern1 = pattern1;
    }

    public String getPattern2() {
        return pattern2;
    }

    public void setPattern2(String pattern2) {
        this.pattern2 = pattern2;
    }

    public Integer getMaxdetail() {
        return maxdetail;
    }

    public void setMaxdetail(Integer maxdetail) {
        this.maxdetail = maxdetail;
    }

    public Long getSid() {
        return sid;
    }

    public void setSid(Long sid) {
        this.sid = sid;
    }

    public String getPopis() {
        return popis;
    }

    public void setPopis(String popis) {
        this.popis = popis;
    }

    public String getPopisSum() {
        return popisSum;
    }

    public void setPopisSum(String popisSum) {
        this.popisSum = popisSum;
    }

    public String getPopisDetail() {
        return popisDetail;
    }

    public void setPopisDetail(String popisDetail) {
        this.popisDetail = popisDetail;
    }

    public Date getControl() {
        return control;
    }

    public void setControl(Date control) {
        this.control = control;
    }

    public Integer getDayofclose() {
        return dayofclose;
    }

    public void setDayofclose(Integer dayofclose) {
        this.dayofclose = dayofclose;
    }

    public String getInfo1() {
        return info1;
    }

    public void setInfo1(String info1) {
        this.info1 = info1;
    }

    public String getInfo2() {
        return info2;
    }

    public void setInfo2(String info2) {
        this.info2 = info2;
    }

    public String getHodnota1() {
        return hodnota1;
    }

    public void setHodnota1(String hodnota1) {
        this.hodnota1 = hodnota1;
    }

    public String getJednotka1() {
        return jednotka1;
    }

    public void setJednotka1(String jednotka1) {
        this.jednotka1 = jednotka1;
    }

    public String getHodnota2() {
        return hodnota2;
    }

    public void setHodnota2(String hodnota2) {
        this.hodnota2 = hodnota2;
    }

    public String getJednotka2() {
        return jednotka2;
    }

    public void setJednotka2(String jednotka2) {
        this.jednotka2 = jednotka2;
    }

    public String getCelkem() {
        return celkem;
    }

    public void setCelkem(String celkem) {
        this.celkem = celkem;
    }

    public Double getDivide1() {
        return divide1;
    }

    public void setDivide1(Double divide1) {
        this.divide1 = divide1;
    }

    public Double getDivide2() {
        return divide2;
    }

    public void setDivide2(Double divide2) {
        this.divide2 = divide2;
    }

}
