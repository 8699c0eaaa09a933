/*
 * Works as the service layer between callers and a set of DAOs, and does little logic of its own
 * beyond what it adds to DAO results. Per-day notes are upserted by a four-part key. Coefficient
 * records are kept as versions with validity intervals: a changed value closes the current record
 * and starts a new one. Sum and graph rows get flat-rate (pausal) amounts from limits added to
 * their totals, and creating a service also creates its JdoItem. The class-level @Transactional
 * annotation puts the public methods under Spring transactions.
 */
package cz.dalrotia.dorsavo.s3.common.service;

import cz.dalrotia.dorsavo.s3.common.dao.JdoItemDAO;
import cz.dalrotia.dorsavo.s3.common.dao.JdoItemTypDAO;
import cz.dalrotia.dorsavo.s3.common.dao.JdoLimitDAO;
import cz.dalrotia.dorsavo.s3.common.dao.S3DataDAO;
import cz.dalrotia.dorsavo.s3.common.dao.S3DataDenPoznamkaDAO;
import cz.dalrotia.dorsavo.s3.common.dao.S3DataKoefDAO;
import cz.dalrotia.dorsavo.s3.common.dao.S3ServiceDAO;
import cz.dalrotia.dorsavo.s3.common.dto.RightsDTO;
import cz.dalrotia.dorsavo.s3.common.dto.admin.AdminS3DataKoefDTO;
import cz.dalrotia.dorsavo.s3.common.dto.admin.AdminServiceEditDTO;
import cz.dalrotia.dorsavo.s3.common.dto.user.DataDayPoznamkaDTO;
import cz.dalrotia.dorsavo.s3.common.dto.user.StatDTO;
import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.common.entity.JdoLimit;
import cz.dalrotia.dorsavo.s3.common.entity.S3DataDenPoznamka;
import cz.dalrotia.dorsavo.s3.common.entity.S3DataKoef;
import cz.dalrotia.dorsavo.s3.common.entity.S3DataSouhrnVPK;
import cz.dalrotia.dorsavo.s3.common.entity.S3Service;
import cz.dalrotia.dorsavo.s3.common.entity.view.S3DataDetailDayV;
import cz.dalrotia.dorsavo.s3.common.entity.view.S3DataDetailDaysV;
import cz.dalrotia.dorsavo.s3.common.entity.view.S3DataSumLimitsV;
import cz.dalrotia.dorsavo.s3.common.entity.view.S3DataSumV;
import cz.dalrotia.dorsavo.s3.common.session.ClientConstants;
import cz.dalrotia.dorsavo.s3.support.exception.UnsupportedDBException;
import cz.dalrotia.dorsavo.s3.support.utils.formats.CalendarUtils;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;

import java.awt.Color;
import java.awt.Paint;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.hibernate.criterion.Order;
import org.springframework.beans.BeanUtils;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

/**
 * Statistika dat
 */
@Transactional
public class S3DataServiceImpl implements S3DataService {

    /** Log4j logger.	*/
    protected final Logger log = Logger.getLogger(S3DataServiceImpl.class);
    /**
     * All DAOs are assigned only through the setters at the end of the class, and no method checks
     * them for null.
     */
    private S3DataDAO s3DataDAO;
    private S3DataKoefDAO s3DataKoefDAO;
    private S3ServiceDAO s3ServiceDAO;
    private JdoItemTypDAO jdoItemTypDAO;
    private JdoItemDAO jdoItemDAO;
    private JdoLimitDAO jdoLimitDAO;
    private S3DataDenPoznamkaDAO s3DataDenPoznamkaDAO;


    /** {@inheritDoc} */
	@Override
    public S3DataDenPoznamka updateS3DataDenPoznamka(DataDayPoznamkaDTO dto, String kdo) {
		// The note is looked up by item, second item, service and date; this lookup decides
		// between inserting a new note and updating the one found.
		S3DataDenPoznamka p = findS3DataDenPoznamkaByPK(dto.getJid(), dto.getJoid(), dto.getSid(), dto.getDatum());
		if (p == null) {
			p = new S3DataDenPoznamka();
			p.setKdoVlozil(kdo);
			p.setKdyVlozil(new Date());
			// Both jid and joid are resolved through the item DAO, so the new note refers to
			// loaded entities rather than raw ids.
			p.setJid(this.jdoItemDAO.findById(dto.getJid()));
			p.setJoid(this.jdoItemDAO.findById(dto.getJoid()));
			p.setSid(this.s3ServiceDAO.findById(dto.getSid()));
			p.setDatum(dto.getDatum());
		} else {
			// An existing note keeps its insert audit fields; only the change fields are updated
			// before the text is overwritten.
			p.setKdoZmenil(kdo);
			p.setKdyZmenil(new Date());
		}
		p.setPoznamka(dto.getPoznamka());
		return this.s3DataDenPoznamkaDAO.saveOrUpdate(p);
	}

    /** {@inheritDoc} */
	@Override
	public S3DataDenPoznamka findS3DataDenPoznamkaByPK(final Long jid, final Long joid, final Long sid, final Date datum) {
		return this.s3DataDenPoznamkaDAO.findS3DataDenPoznamkaByPK(jid, joid, sid, datum);
	}

    /** {@inheritDoc} */
	@Override
	public List<S3DataDenPoznamka> findAllS3DataDenPoznamka(final Long jid, final Long joid, final Long sid, final Date datum) {
		return this.s3DataDenPoznamkaDAO.findAllS3DataDenPoznamka(jid, joid, sid, datum);
	}

    /** {@inheritDoc} */
	@Override
    public Integer findS3DataDetailCount(JdoItem jdo){
    	return this.s3DataDAO.findS3DataDetailCount(jdo);
    }

    /** {@inheritDoc} */
	@Override
    public Integer findS3DataSumCount(JdoItem jdo){
    	return this.s3DataDAO.findS3DataSumCount(jdo);
    }

    /** {@inheritDoc} */
	@Override
    public List<S3DataKoef> findAllActualS3DataKoef(){
    	return this.s3DataKoefDAO.findAllActualS3DataKoef();
    }

    /** {@inheritDoc} */
	@Override
    public List<S3DataKoef> findAllS3DataKoef(){
    	return this.s3DataKoefDAO.findAllS3DataKoef();
    }

    /** {@inheritDoc} */
	@Override
	public AdminS3DataKoefDTO getAdminS3DataKoefDTO(final String id){
		S3DataKoef k = this.s3DataKoefDAO.findById(StrConvert.toLong(id));
		if (k != null) {
			AdminS3DataKoefDTO n = new AdminS3DataKoefDTO();
			n.setId(k.getId());
			n.setInfo1(k.getInfo1());
			n.setInfo2(k.getInfo2());
			n.setKoef1(k.getKoef1());
			n.setKoef2(k.getKoef2());
			n.setKdyVlozil(k.getKdyVlozil());
			n.setKdoVlozil(k.getKdoVlozil());
			// The DTO carries the id of the linked service, read from the entity's S3Service
			// reference.
			n.setSid(k.getSid().getSid());
			return n;
		}
		// An unknown id yields an empty DTO, not null.
		return new AdminS3DataKoefDTO();
	}

    /** {@inheritDoc} */
	@Override
	public void updateS3DataKoef(final AdminS3DataKoefDTO dto){
		Date dnes = new Date();
		// Empty info strings become null, so an empty field and a missing one match the same
		// records in the lookups below.
		if ((dto.getInfo1() != null) && (dto.getInfo1().equals(""))) dto.setInfo1(null);
		if ((dto.getInfo2() != null) && (dto.getInfo2().equals(""))) dto.setInfo2(null);

		// Only an existing record whose values differ from the DTO (isChanged) leads to a new
		// version; an unknown id or unchanged values do nothing.
		if (dto.getId() != null){
			S3DataKoef o = this.s3DataKoefDAO.findById(dto.getId());
			if (o != null) {
				if (o.isChanged(dto)) {

					// The old record is closed at the current time only when no other record holds
					// its key today, or when the one found is the record itself; in both cases the
					// new version is then created by addS3DataKoef.
					S3DataKoef k = this.s3DataKoefDAO.findByUnique(o.getSid().getSid(), o.getInfo1(), o.getInfo2(), dnes);
					if ((k == null) || o.equals(k)) {
						o.setKonec(dnes);
						this.s3DataKoefDAO.update(o);
					}
					this.addS3DataKoef(dto);
				}
			}
		}
	}

    /** {@inheritDoc} */
	@Override
	public void addS3DataKoef(final AdminS3DataKoefDTO dto){
		Date dnes = new Date();
		if ((dto.getInfo1() != null) && (dto.getInfo1().equals(""))) dto.setInfo1(null);
		if ((dto.getInfo2() != null) && (dto.getInfo2().equals(""))) dto.setInfo2(null);
		// k is the record for the DTO's service and info key that is valid at the current moment,
		// or null if none is.
		S3DataKoef k = this.s3DataKoefDAO.findByUniqueBetween(dto.getSid(), dto.getInfo1(), dto.getInfo2(), dnes);

		S3DataKoef n = new S3DataKoef();
		// Without a current record the new one is valid from getNekonecnoMinus to getNekonecno,
		// with no bounds on either side.
		n.setZacatek(CalendarUtils.getNekonecnoMinus());
		n.setKonec(CalendarUtils.getNekonecno());
		if (k != null) {
			if (k.isChanged(dto)) {
				// A record that began at midnight today is edited in place, so a second change on
				// the same day adds no new version.
				if (k.getZacatek().equals(CalendarUtils.setZeroTime(dnes))) {
					k.setKoef1(dto.getKoef1());
					k.setKoef2(dto.getKoef2());
					this.s3DataKoefDAO.update(k);
					return;
				}

				// Before closing k, the code checks that the record valid today for its key is k
				// itself; any other record there ends the call with UnsupportedDBException("unique
				// key").
				S3DataKoef o = this.s3DataKoefDAO.findByUnique(k.getSid().getSid(), k.getInfo1(), k.getInfo2(), dnes);
				if ((o == null) || o.equals(k)) {
					k.setKonec(dnes);
					this.s3DataKoefDAO.update(k);
					// Example: a record valid since an earlier day is closed with konec set to the
					// current date and time, and the new version gets zacatek at today's midnight.
					n.setZacatek(CalendarUtils.setZeroTime(dnes));
				}else{
					throw new UnsupportedDBException("unique key");
				}
			}else{ //same values
				// Values equal to the current record mean nothing is saved.
				return;
			}
		}
		n.setInfo1(dto.getInfo1());
		n.setInfo2(dto.getInfo2());
		n.setKoef1(dto.getKoef1());
		n.setKoef2(dto.getKoef2());
		n.setKdyVlozil(dnes);
		n.setKdoVlozil(dto.getKdoVlozil());
		n.setSid(this.s3ServiceDAO.findById(dto.getSid()));
		this.s3DataKoefDAO.save(n);
	}

    /**
     * Each row gets limita and pausal from the limit that matches its info1, the service and the
     * date; rows with no limit keep their values.
     */
    private void setLimitsToDataDetail(final Date d, final Long sid, final List<S3DataDetailDaysV> list){
    	for (S3DataDetailDaysV item : list) {
    		JdoLimit limit = this.jdoLimitDAO.findJdoLimitByJdoOznaceni(item.getInfo1(), sid, d);
        	if (limit == null) continue;

        	item.setLimita(limit.getLimita());
    		item.setPausal(limit.getPausal());
    	}
    }

    /** {@inheritDoc} */
	@Override
	public List<S3DataDetailDaysV> findAllS3DataDetailDaysV(final RightsDTO r, final Long jid, final Long joid, final Long sid, final Date sumdatum, final Order order){
		return this.s3DataDAO.findAllS3DataDetailDaysV(r, jid, joid, sid, sumdatum, order);
	}

    /** {@inheritDoc} */
	@Override
	public List<S3DataDetailDaysV> findAllS3DataDetailDaysInfo1V(final RightsDTO r, final Long jid, final Long joid, final Long sid, final Date sumdatum, final Order order){
		List<S3DataDetailDaysV> list = this.s3DataDAO.findAllS3DataDetailDaysInfo1V(r, jid, joid, sid, sumdatum, order);
		// Only this Info1 variant fills in limits, because the limit lookup keys on info1.
		this.setLimitsToDataDetail(sumdatum, sid, list);
		return list;
	}

    /** {@inheritDoc} */
	@Override
	public List<S3DataDetailDaysV> findAllS3DataDetailDaysInfo2V(final RightsDTO r, final Long jid, final Long joid, final Long sid, final Date sumdatum, final Order order){
		return this.s3DataDAO.findAllS3DataDetailDaysInfo2V(r, jid, joid, sid, sumdatum, order);
	}

    /** {@inheritDoc} */
	@Override
	public <T> List<S3DataDetailDayV> findAllS3DataDetailDayV(final RightsDTO r, final Long jid, final Long joid, final Long sid, final String type, final T ob, final Date month, final Order order){
		return this.s3DataDAO.findAllS3DataDetailDayV(r, jid, joid, sid, type, ob, month, order);
	}

    /** {@inheritDoc} */
	@Override
	public List<S3DataSumV> findAllS3DataGraf(final RightsDTO r, final List<Long> jids, final List<Long> typy, final List<Long> sids, final Date d_od, final Date d_do, final String o) {
		List<S3DataSumV> list =  this.s3DataDAO.findAllS3DataGraf(r, jids, typy, sids, d_od, d_do, o);
		for (S3DataSumV item : list) {
			// Each value is divided by its own divisor, e.g. hodnota1 3000 with divide1NN 1000
			// becomes 3.
			item.setHodnota1(item.getHodnota1()/item.getDivide1NN());
			item.setHodnota2(item.getHodnota2()/item.getDivide2NN());
		}

		// The caller's jids and o are passed on, so each row's total is raised by the pausal of
		// the limits of all requested items for that row's service and date.
		this.updateS3DataSumVWithPausal(list, jids, o);
		return list;
	}

    /** {@inheritDoc} */
	@Override
	public List<S3DataSouhrnVPK> findAllS3DataSouhrnV(final RightsDTO r, final List<Long> jids, final List<Long> typy, final Order order, final String o){
		return this.s3DataDAO.findAllS3DataSouhrnV(r, jids, typy, order, o);
	}

    /** {@inheritDoc} */
	@Override
	public List<S3DataSumV> findAllS3DataSumV(final RightsDTO r, final List<Long> jids, final List<Long> typy, final List<Long> sids, final Date d_od, final Date d_do, final Order order, final String o){
		List<S3DataSumV> list =  this.s3DataDAO.findAllS3DataSumV(r, jids, typy, sids, d_od, d_do, order, o);
		// Null jids makes the pausal lookup use each row's own jid, with an empty o.
		this.updateS3DataSumVWithPausal(list, null, "");
		return list;
	}

    /** {@inheritDoc} */
	@Override
	public List<S3DataSumLimitsV> findAllS3DataSumLimitsV(final RightsDTO r, final List<Long> jids, final List<Long> typy, final List<Long> sids, final Date d_od, final Date d_do, final Order order, final String o){
		return this.s3DataDAO.findAllS3DataSumLimitsV(r, jids, typy, sids, d_od, d_do, order, o);
	}

    /** {@inheritDoc} */
	@Override
	public List<S3DataSumV> findAllTopTenS3DataSumV(final RightsDTO r, final List<Long> jids, final List<Long> typy, final List<Long> sids, final Date d_od, final Date d_do, final int top, final Order order, final String o, final String utvar) {
		// The ids of the sub-units of utvar are resolved here and given to the DAO together with
		// the other filters.
		Collection<Long> podutvaryJids = this.jdoItemDAO.findPodutvaryJids(utvar);
		return this.s3DataDAO.findAllTopTenS3DataSumV(r, jids, typy, sids, d_od, d_do, top, order, o, podutvaryJids);
	}

	private void updateS3DataSumVWithPausal(final List<S3DataSumV> list, final List<Long> jids, final String o){
		// One list is reused for every row and cleared each time, so it holds only the current
		// row's jid.
		List<Long> id = new ArrayList<Long>();
		for (S3DataSumV item : list) {
			List<JdoLimit> lims;
			if (jids == null) {
				id.clear();
				id.add(item.getJid());
				lims = this.jdoLimitDAO.findJdoLimitByDate(id, item.getSid(), item.getDatum(), o);
			}else{
				lims = this.jdoLimitDAO.findJdoLimitByDate(jids, item.getSid(), item.getDatum(), o);
			}
			// Pausal values that are null are skipped: celkem 100 with pausals 20, null and 5
			// becomes 125.
			double limsCelkem = 0.0d;
			for (JdoLimit lim : lims) {
				if (lim.getPausal() != null) limsCelkem += lim.getPausal();
			}
			item.setCelkem(item.getCelkem()+limsCelkem);
		}
	}

    /** {@inheritDoc} */
	@Override
	public Map<String, Paint> getGcolors() {
		// Each service's description maps to a colour parsed from its hex string, e.g. "FF0000"
		// gives red; with duplicate descriptions the later service wins.
		List<S3Service> list = this.s3ServiceDAO.findAll();
		Map<String, Paint> gcolors = new HashMap<String, Paint>();
		if ((list != null) && (list.size() > 0)) {
			for (S3Service s : list) {
				try {
					gcolors.put(s.getPopis(), new Color(Integer.parseInt(s.getColor(), 16)));
				} catch (NumberFormatException e) {
					// A color that is null or not hex lands here; java.awt.Color keeps only the
					// low 24 bits, so 0x1000000 gives black.
					gcolors.put(s.getPopis(), new Color(0x1000000));
				}
			}
		}
		return gcolors;
	}

    //=======================================S3Service=================================================
    /** {@inheritDoc} */
	@Override
	public void updateS3Service(final AdminServiceEditDTO dto, final String kdo) throws UnsupportedDBException{
		Date dnes = new Date();
		S3Service s3 = this.findS3ServiceById(dto.getSid());
		if (s3 == null) {
			// A new service first needs an unused application-type JdoItem name; the JdoItem is
			// created under the SMENU item, valid without bounds, with status 0.
			if (this.jdoItemDAO.findJdoItemByOznaceniEQTyp(dto.getPopis(), ClientConstants.JDO_ITEM_TYP_APLIKACE) != null) {
				throw new UnsupportedDBException("jdoItem");
			}
			JdoItem jdo = new JdoItem();
			jdo.setJdoItem(this.s3ServiceDAO.findJdoItemSMENU());
			jdo.setJdoItemTyp(this.jdoItemTypDAO.findById(ClientConstants.JDO_ITEM_TYP_APLIKACE));
			jdo.setKdoVlozil(kdo);
			jdo.setKdyVlozil(dnes);
			jdo.setZacatek(CalendarUtils.getNekonecnoMinus());
			jdo.setKonec(CalendarUtils.getNekonecno());
			jdo.setOrganizace("SMENU");
			jdo.setOznaceni(dto.getPopis());
			jdo.setPopis(dto.getPopis());
			jdo.setStatus(0);
			this.jdoItemDAO.save(jdo);

			// The duplicate description check on services comes after the JdoItem has already been
			// saved in this transaction.
			if (this.s3ServiceDAO.findS3ServiceByPopis(dto.getPopis()) != null) {
				throw new UnsupportedDBException("s3Service");
			}
			s3 = new S3Service();
			s3.setJdoItem(jdo);
			s3.setKdoVlozil(kdo);
			s3.setKdyVlozil(dnes);
		}else{
			s3.setKdoZmenil(kdo);
			s3.setKdyZmenil(dnes);
		}
		// Spring's BeanUtils copies every same-named property from the DTO onto the entity, so it
		// can overwrite values that were set above.
		BeanUtils.copyProperties(dto, s3);
		// A blank import directory is derived from the description: StringsUtils.removeDIA is
		// applied, then spaces become underscores, so "A B" gives "A_B".
		if (!StringUtils.hasText(s3.getImportDir())) {
			s3.setImportDir(StringsUtils.removeDIA(s3.getPopis()).replaceAll(" ", "_"));
		}
		this.s3ServiceDAO.saveOrUpdate(s3);
	}

    /** {@inheritDoc} */
	@Override
	public S3Service findS3ServiceById(final Long id) {
		return this.s3ServiceDAO.findById(id);
	}

    /** {@inheritDoc} */
	@Override
	public S3Service findS3ServiceByImportDir(final String name){
		return this.s3ServiceDAO.findS3ServiceByImportDir(name);
	}

    /** {@inheritDoc} */
	@Override
	public List<S3Service> findAllS3Service(){
		// Services are returned sorted by popis in ascending order.
		return this.s3ServiceDAO.findAllOrderedBy(Order.asc("popis"));
	}

    /** {@inheritDoc} */
	@Override
	public List<Long> findAllS3ServiceJidLong() {
		return this.s3ServiceDAO.findAllS3ServiceJidLong();
	}

    /** {@inheritDoc} */
	@Override
	public List<S3Service> findAllS3ServiceLong(final Set<Long> sids) {
		return this.s3ServiceDAO.findAllS3ServiceWithJid(sids);
	}

    /** {@inheritDoc} */
	@Override
	public List<S3Service> findAllS3ServiceBySids(final List<Long> sids) {
		return this.s3ServiceDAO.findAllS3ServiceWithSid(sids);
	}
    //=======================================================================================================

    /** {@inheritDoc} */
	@Override
	public StatDTO findStatDTO(final List<S3DataSumV> s3l){
		// The first row sets both min and max; for totals 4, 10 and 7 the result is max 10, min 4,
		// sum 21 and avg 7, while an empty list leaves all of them at StatDTO's defaults.
		StatDTO res = new StatDTO();
		int cnt = 0;
		for (S3DataSumV s : s3l) {
			if ((cnt == 0) || (res.getMax() < s.getCelkem())) res.setMax(s.getCelkem());
			if ((cnt == 0) || (res.getMin() > s.getCelkem())) res.setMin(s.getCelkem());
			res.setSum(res.getSum() + s.getCelkem());
			++cnt;
		}
		if (cnt > 0){
			res.setAvg(res.getSum() / cnt);
		}
		return res;
	}
  //=======================================SETTERS=================================================
    /**
     * @param s3DataDAO the s3DataDAO to set
     */
    public void setS3DataDAO(S3DataDAO s3DataDAO) {
        // A DAO that is never set makes every method that uses it fail with NullPointerException.
        this.s3DataDAO = s3DataDAO;
    }

    /**
     * @param s3ServiceDAO the s3ServiceDAO to set
     */
    public void setS3ServiceDAO(S3ServiceDAO s3ServiceDAO) {
        this.s3ServiceDAO = s3ServiceDAO;
    }

    /**
     * @param jdoItemTypDAO the jdoItemTypDAO to set
     */
    public void setJdoItemTypDAO(JdoItemTypDAO jdoItemTypDAO) {
        this.jdoItemTypDAO = jdoItemTypDAO;
    }

    /**
     * @param jdoItemDAO the jdoItemDAO to set
     */
    public void setJdoItemDAO(JdoItemDAO jdoItemDAO) {
        this.jdoItemDAO = jdoItemDAO;
    }

    /**
     * @param s3DataKoefDAO the s3DataKoefDAO to set
     */
    public void setS3DataKoefDAO(S3DataKoefDAO s3DataKoefDAO) {
        this.s3DataKoefDAO = s3DataKoefDAO;
    }

    /**
     * @param jdoLimitDAO the jdoLimitDAO to set
     */
    public void setJdoLimitDAO(JdoLimitDAO jdoLimitDAO) {
        this.jdoLimitDAO = jdoLimitDAO;
    }

    /**
     * @param s3DataDenPoznamkaDAO the s3DataDenPoznamkaDAO to set
     */
    public void setS3DataDenPoznamkaDAO(S3DataDenPoznamkaDAO s3DataDenPoznamkaDAO) {
        this.s3DataDenPoznamkaDAO = s3DataDenPoznamkaDAO;
    }
}
