/*
 * Tracks two counts, nakoupeno and namereno, for one version string. Each count starts at 0 unless
 * a constructor sets it; the add methods accumulate into them and getRozdil reports their
 * difference.
 */
package cz.dalrotia.dorsavo.s3.ev.dto;

public class EvItemsVerzeDTO
{
	String verze;
	Integer nakoupeno = 0;
	Integer namereno = 0;
	
	
	public EvItemsVerzeDTO(String verze,Integer nakoupeno) {
		this.verze = verze;
		this.nakoupeno = nakoupeno;
	}
	public EvItemsVerzeDTO(String verze,Integer nakoupeno,Integer namereno) {
		this.verze = verze;
		this.nakoupeno = nakoupeno;
		this.namereno = namereno;
	}
	public EvItemsVerzeDTO() {
	}
	
	public String getVerze() {
		return verze;
	}
	public void setVerze(String verze) {
		this.verze = verze;
	}
	public Integer getNakoupeno() {
		return nakoupeno;
	}
	public void setNakoupeno(Integer nakoupeno) {
		this.nakoupeno = nakoupeno;
	}
	public Integer getNamereno() {
		return namereno;
	}
	public void setNamereno(Integer namereno) {
		this.namereno = namereno;
	}

	/**
	 * Unboxes both counters, so a null passed in through a constructor or setter throws
	 * NullPointerException. nakoupeno 10 and namereno 7 give 3, and a larger namereno gives a
	 * negative result.
	 */
	public Integer getRozdil()
	{
		return (this.nakoupeno - this.namereno);
	}
	
	/**
	 * Adds to the current value in place: 4 plus 3 leaves nakoupeno at 7. A null on either side
	 * throws on unboxing.
	 */
	public void addNakoupeno(Integer add)
	{
		this.nakoupeno += add;
	}
	public void addNamereno(Integer add)
	{
		this.namereno += add;
	}
}
