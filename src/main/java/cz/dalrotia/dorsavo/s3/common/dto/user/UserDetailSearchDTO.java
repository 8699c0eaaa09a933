/*
 * Extends the user filters of a SearchDTO with a date range and a list of service ids (sids) kept
 * in the search's detail part. The constructor copies all of them out, setSidsList can append one
 * service id, and tryChange writes everything back, including sids into search.getDetail(). The
 * detail part must exist both when constructing and when calling tryChange.
 */
package cz.dalrotia.dorsavo.s3.common.dto.user;

import cz.dalrotia.dorsavo.s3.common.dto.SearchDTO;
import cz.dalrotia.dorsavo.s3.common.dto.SearchDTOI;
import cz.dalrotia.dorsavo.s3.common.entity.S3Service;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserDetailSearchDTO implements SearchDTOI {
	private String uzivatel;
	private String utvar;
	private Boolean vse;
	private List<Long> typ = new ArrayList<Long>();
	private Date datumOd;
	private Date datumDo;
	private List<Long> sids = new ArrayList<Long>();

	public UserDetailSearchDTO(SearchDTO search) {
		this.uzivatel = search.getUzivatel();
		this.utvar = search.getUtvar();
		this.vse = search.getVse();
		// getDetail() must be non-null or construction throws NullPointerException; the field
		// initializers for sids and typ are overwritten here with whatever lists the search
		// returns.
		this.sids = search.getDetail().getSids();
		this.datumOd = search.getDatumOd();
		this.datumDo = search.getDatumDo();
		this.typ = search.getTyp();
	}

	/**
	 * Adds only the sid of the first service, e.g. services with sids 5 and 9 add just 5; a null
	 * or empty list adds nothing. It appends to the current sids list, which may be the list held
	 * by the search's detail, and throws if sids is null.
	 */
	public void setSidsList(List<S3Service> list) {
		if (list != null && list.size() > 0) {
			sids.add(list.get(0).getSid());
		}
	}

	public Boolean getVse() {
		return vse;
	}

	public void setVse(Boolean vse) {
		this.vse = vse;
	}

	public List<Long> getSids() {
		return sids;
	}

	public void setSids(List<Long> sids) {
		this.sids = sids;
	}

	public String getUzivatel() {
		return uzivatel;
	}

	public void setUzivatel(String uzivatel) {
		this.uzivatel = uzivatel;
	}

	public String getUtvar() {
		return utvar;
	}

	public void setUtvar(String utvar) {
		this.utvar = utvar;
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

	public List<Long> getTyp() {
		return typ;
	}

	public void setTyp(List<Long> typ) {
		this.typ = typ;
	}

	@Override
	public void tryChange(SearchDTO search) {
		// Only uzivatel, utvar and vse are compared; typ, sids and the dates are written back
		// without affecting the changed flag.
		search.setChanged(!StringsUtils.equals(search.getUzivatel(), uzivatel) || !StringsUtils.equals(search.getUtvar(), utvar) || !StringsUtils.equals(search.getVse(), vse));
		search.setUzivatel(uzivatel);
		search.setUtvar(utvar);
		search.setVse(vse);
		search.setTyp(typ);
		search.getDetail().setSids(this.sids);
		search.setDatumOd(this.datumOd);
		search.setDatumDo(this.datumDo);
	}

	@Override
	public String toString() {
		return String.format("[uzivatel=%s ,utvar=%s ,datumOd=%s ,datumDo=%s ,sids=%s]", uzivatel, utvar, datumOd, datumDo, sids);
	}
}
