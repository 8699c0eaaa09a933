/*
 * Supplies the headings and display settings for a table with two value columns: labels for the
 * info and value columns, units, patterns, divisors, a total label, descriptions and a grouping
 * mode. The no-arg constructor fills generic defaults, while the S3Service constructor copies each
 * setting from a service record. Everything else is plain getters and setters, so a caller can
 * override any single setting after construction.
 */
package cz.dalrotia.dorsavo.s3.common.dto.user;

import cz.dalrotia.dorsavo.s3.common.entity.S3Service;

public class TableHeaderDTO {

	private String info1;
	private String info2;
	private String hodnota1;
	private String jednotka1;
	private String pattern1;
	/**
	 * Both divisors default to 1 at declaration, so even the S3Service constructor given null
	 * leaves them at 1 rather than null.
	 */
	private Double divide1 = 1d;
	private String hodnota2;
	private String jednotka2;
	private String pattern2;
	private Double divide2 = 1d;
	private String celkem;
	private String popis;
	private String popisSum;
	private String popisDetail;
	private String groupBy;

	/**
	 * Generic fallback headings; groupBy defaults to "SUM", and units, patterns and descriptions
	 * to empty strings rather than null.
	 */
	public TableHeaderDTO() {
		this.info1 = "Info1";
		this.info2 = "Info2";
		this.hodnota1 = "Hodnota1";
		this.jednotka1 = "";
		this.divide1 = 1d;
		this.divide2 = 1d;
		this.pattern1 = "";
		this.hodnota2 = "Hodnota2";
		this.jednotka2 = "";
		this.pattern2 = "";
		this.celkem = "Celkem";
		this.popis = "";
		this.popisSum = "";
		this.popisDetail = "";
		this.groupBy = "SUM";
	}

	/**
	 * With a null service every field except the two divisors stays null, unlike the no-arg
	 * constructor, which fills text defaults. Text fields are copied as they are, so a null on the
	 * service stays null here.
	 */
	public TableHeaderDTO(S3Service o) {
		if (o != null) {
			this.info1 = o.getInfo1();
			this.info2 = o.getInfo2();
			this.hodnota1 = o.getHodnota1();
			this.jednotka1 = o.getJednotka1();
			this.pattern1 = o.getPattern1();
			// A null divisor becomes 1; otherwise doubleValue converts the numeric value the
			// service holds, e.g. a divide1 of 1000 becomes 1000.0.
			this.divide1 = (o.getDivide1() != null) ? o.getDivide1().doubleValue() : 1d;
			this.hodnota2 = o.getHodnota2();
			this.jednotka2 = o.getJednotka2();
			this.pattern2 = o.getPattern2();
			this.divide2 = (o.getDivide2() != null) ? o.getDivide2().doubleValue() : 1d;
			this.celkem = o.getCelkem();
			this.popis = o.getPopis();
			this.popisSum = o.getPopisSum();
			this.popisDetail = o.getPopisDetail();
			this.groupBy = o.getGroupBy();
		}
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

	public String getJednotka1() {
		return jednotka1;
	}

	public void setJednotka1(String jednotka1) {
		this.jednotka1 = jednotka1;
	}

	public String getJednotka2() {
		return jednotka2;
	}

	public void setJednotka2(String jednotka2) {
		this.jednotka2 = jednotka2;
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

	public String getHodnota2() {
		return hodnota2;
	}

	public void setHodnota2(String hodnota2) {
		this.hodnota2 = hodnota2;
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

	public String getCelkem() {
		return celkem;
	}

	public void setCelkem(String celkem) {
		this.celkem = celkem;
	}

	public String getGroupBy() {
		return groupBy;
	}

	public void setGroupBy(String groupBy) {
		this.groupBy = groupBy;
	}

}
