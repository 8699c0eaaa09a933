/*
 * Carries the state of a search form: user and unit text, a date range, type filters, unit id
 * lists, a chart type and a year, plus nested fast, detail and top-ten sub-searches. The
 * constructor fills defaults from the current clock, with a range from six months back to now and
 * the previous year. Setting jids or jidsFixni clears the changed flag, and tryChange passes this
 * object to a SearchDTOI implementation.
 */
package cz.dalrotia.dorsavo.s3.common.dto;

import cz.dalrotia.dorsavo.s3.common.entity.JdoItemTyp;
import cz.dalrotia.dorsavo.s3.common.session.ClientConstants;
import cz.dalrotia.dorsavo.s3.support.utils.formats.CalendarUtils;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SearchDTO {
	/**
	 * Starts false and is cleared by setJids and setJidsFixni; within this class only setChanged
	 * can set it to true.
	 */
	private boolean changed;
	
    private String uzivatel;
    private String utvar;
    private Boolean vse;
    private Boolean old;
    
    private List<Long> typ = new ArrayList<Long>();
    private List<String> typs = new ArrayList<String>();
    private List<Long> evTyp = new ArrayList<Long>();
    private Date datumOd;
    private Date datumDo;
    private Date now;
    private Date halfyear;
    /**
     * Chart type defaults to "celkem" until setTypGraf replaces it.
     */
    private String typGraf = "celkem";
    
    private List<Long> jids = new ArrayList<Long>();
    private List<Long> jidsFixni = new ArrayList<Long>();
    
    private SearchFastDTO fast = new SearchFastDTO();
    private SearchDetailDTO detail = new SearchDetailDTO();
    private SearchTopTenDTO topten = new SearchTopTenDTO();
    
    private Integer rok;
    
    /**
     * Unlike the other lists, evOs and evDruh have no initializer and stay null until their
     * setters run.
     */
    private List<Long> evOs;
    
    private String text = "";
    private List<Long> evDruh;
	
	public SearchDTO() {
		uzivatel = "";
		utvar = "";
		vse = Boolean.TRUE;
		old = Boolean.FALSE;
		now = new Date();
		// halfyear comes from CalendarUtils.addMonth with -6 months. datumOd and datumDo then hold
		// the very same Date instances as halfyear and now, so mutating one Date changes its pair.
		halfyear = CalendarUtils.addMonth(now, -6, 1);
		datumOd = halfyear;
		datumDo = now;
		
		changed = false;
		
		// rok defaults to the current calendar year minus one, read from a fresh Calendar.
		rok = Calendar.getInstance().get(Calendar.YEAR) - 1;
	}
	
    /**
     * Adds the zkr of each item type whose itid equals one of the four listed ClientConstants
     * JDO_ITEM_TYP ids, and skips all others. A null list does nothing. Entries are appended, so
     * repeated calls add duplicates.
     */
    public void setTypsFromJdo(List<JdoItemTyp> itemTyps) {
        if (itemTyps!=null) {
            for (JdoItemTyp t : itemTyps) {
                if (t.getItid().equals(ClientConstants.JDO_ITEM_TYP_OSOBY) || 
                        t.getItid().equals(ClientConstants.JDO_ITEM_TYP_ALIAS) || 
                        t.getItid().equals(ClientConstants.JDO_ITEM_TYP_EXTERNI) ||
                        t.getItid().equals(ClientConstants.JDO_ITEM_TYP_UTVAR)) {
                    typs.add(t.getZkr());
                }   
            }
        }
    }
	
	public String getJoid() {
		// The result depends only on uzivatel: "" when it has text as StringsUtils.notEmpty judges
		// it, otherwise "o".
		return (StringsUtils.notEmpty(uzivatel)) ? "" : "o";
	}
	
	public String getUUSerach() {
	    // uzivatel wins over utvar: with uzivatel "abc" and utvar "x" the result is "abc". The
	    // result is "" when neither has text.
	    if (StringsUtils.notEmpty(uzivatel))
			return uzivatel;
        if (StringsUtils.notEmpty(utvar))
            return utvar;
		return "";
	}
	
	/**
	 * Hands this object to the given SearchDTOI; any change of state happens in that
	 * implementation.
	 */
	public void tryChange(SearchDTOI dto) {
		dto.tryChange(this);
	}
	
	// BASE
	
    public String getUzivatel() {
        return uzivatel;
    }
    public void setUzivatel(String uzivatel) {
        // Every percent sign is stripped, e.g. "50%a" becomes "50a". A null value is stored as
        // null. setUtvar does the same.
        if (uzivatel!=null)
            uzivatel = uzivatel.replaceAll("%","");
        this.uzivatel = uzivatel;
    }
    public String getUtvar() {
        return utvar;
    }
    public void setUtvar(String utvar) {
        if (utvar!=null)
            utvar = utvar.replaceAll("%","");
        this.utvar = utvar;
    }
    public Boolean getVse() {
        return vse;
    }
    public void setVse(Boolean vse) {
        this.vse = vse;
    }
    public Boolean getOld() {
        return old;
    }
    public void setOld(Boolean old) {
        this.old = old;
    }
    public List<Long> getTyp() {
        return typ;
    }
    public void setTyp(List<Long> typ) {
        this.typ = typ;
    }
    
    public Date getDatumOd() {
        return datumOd;
    }
    public void setDatumOd(Date datumOd) {
        this.datumOd = datumOd;
    }
    public Date getDatumDo() {
        return datumDo;
    }
    public void setDatumDo(Date datumDo) {
        this.datumDo = datumDo;
    }
    
    public List<Long> getJids() {
        return jids;
    }

    public void setJids(List<Long> jids) {
        this.jids = jids;
        // Replacing the unit list resets changed to false; setJidsFixni does the same.
        this.changed = false;
    }
    
    public List<Long> getJidsFixni() {
        return jidsFixni;
    }

    public void setJidsFixni(List<Long> jidsFixni) {
        this.jidsFixni = jidsFixni;
        this.changed = false;
    }
    
    // FAST

    public SearchFastDTO getFast() {
        return fast;
    }
    public void setFast(SearchFastDTO fast) {
        this.fast = fast;
    }
    
    // DETAIL

    public SearchDetailDTO getDetail() {
        return detail;
    }
    public void setDetail(SearchDetailDTO detail) {
        this.detail = detail;
    }
    
    // UTIL
    
    public Date getNow() {
        return now;
    }
    public void setNow(Date now) {
        this.now = now;
    }
    public Date getHalfyear() {
        return halfyear;
    }
    public void setHalfyear(Date halfyear) {
        this.halfyear = halfyear;
    }
    public SearchTopTenDTO getTopten() {
        return topten;
    }
    public void setTopten(SearchTopTenDTO topten) {
        this.topten = topten;
    }
    public String getTypGraf() {
        return typGraf;
    }
    public void setTypGraf(String typGraf) {
        this.typGraf = typGraf;
    }
    public List<String> getTyps() {
        return typs;
    }
    public void setTyps(List<String> typs) {
        this.typs = typs;
    }
    public boolean isChanged() {
        return changed;
    }
    public void setChanged(boolean changed) {
        this.changed = changed;
    }
    public List<Long> getEvTyp() {
        return evTyp;
    }
    public void setEvTyp(List<Long> evTyp) {
        this.evTyp = evTyp;
    }
    public Integer getRok() {
        return rok;
    }
    public void setRok(Integer rok) {
        this.rok = rok;
    }

	@Override
	public String toString() {
		// Only the base fields are printed; lists and nested DTOs are left out.
		return String.format("[uzivatel=%s, utvar=%s, vse=%s, old=%s, datumOd=%s, datumDo=%s]", uzivatel, utvar, vse, old, datumOd, datumDo);
	}

    public void setEvOs(List<Long> evOs) {
        this.evOs = evOs;
    }

    public List<Long> getEvOs() {
        return evOs;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setEvDruh(List<Long> evDruh) {
        this.evDruh = evDruh;
    }

    public List<Long> getEvDruh() {
        return evDruh;
    }
}
