/*
 * Holds one aggregated log row: a username, two counts (kliku, loginu) narrowed from Long
 * projection results, first and last dates (poprve, naposled), a formatted label naposledS and a
 * series name that starts as "default".
 */
package cz.dalrotia.dorsavo.s3.common.dto.superadmin;

import cz.dalrotia.dorsavo.s3.support.utils.formats.NumberFormat;

import java.util.Date;

public class LogsDTO {
	public final static int DAY = 0;
	public final static int MONTH = 1;
	public final static int YEAR = 2;

	private String serie  = "default";
	private String username;
	private Integer kliku;
	private Integer loginu;
	private Date naposled;
	private String naposledS;
	private Date poprve;

	public LogsDTO() {
	}

	/**
	 * Builds a placeholder row: d is formatted with pattern into naposledS, both counts start at
	 * 0, username is empty and both dates are the moment of construction, so a row with no data
	 * still has non-null values.
	 */
	public LogsDTO(int d, String pattern) {
		this.naposledS = NumberFormat.decimalFormat(d, pattern);
		this.username = "";
		this.kliku = 0;
		this.loginu = 0;
		this.poprve = new Date();
		this.naposled = new Date();
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public Integer getKliku() {
		return kliku;
	}

	// Hibernate 3.6 gives sum and countDistinct projections as Long.
	public void setKliku(Long kliku) {
		// A null Long stays null; otherwise intValue keeps the low 32 bits, so a Long above
		// Integer.MAX_VALUE would wrap to a negative count.
		this.kliku = kliku == null ? null : kliku.intValue();
	}

	public Integer getLoginu() {
		return loginu;
	}

	// Hibernate 3.6 gives sum and countDistinct projections as Long.
	public void setLoginu(Long loginu) {
		this.loginu = loginu == null ? null : loginu.intValue();
	}

	public Date getNaposled() {
		return naposled;
	}

	public void setNaposled(Date naposled) {
		this.naposled = naposled;
	}

	public Date getPoprve() {
		return poprve;
	}

	public void setPoprve(Date poprve) {
		this.poprve = poprve;
	}

	public String getSerie() {
		return serie;
	}

	public void setSerie(String serie) {
		this.serie = serie;
	}

	public String getNaposledS() {
		return naposledS;
	}

	public void setNaposledS(String naposledS) {
		this.naposledS = naposledS;
	}

}
