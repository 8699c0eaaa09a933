/*
 * Keeps named settings as name/value records and counts page hits in access logs. updateLog raises
 * the counter of an existing log row or saves a new one. findAllLogInfo turns the DAO's per-bucket
 * counts into a gap-free series for a day, month or year. Settings are read and written through
 * NastaveniDAO, and getHodnota can fill a value in as a MessageFormat pattern. Both DAOs come in
 * through setters and must be set before any service call.
 */
package cz.dalrotia.dorsavo.s3.common.service;

import cz.dalrotia.dorsavo.s3.common.dao.LogsDAO;
import cz.dalrotia.dorsavo.s3.common.dao.NastaveniDAO;
import cz.dalrotia.dorsavo.s3.common.dto.admin.NastaveniDTO;
import cz.dalrotia.dorsavo.s3.common.dto.superadmin.LogsDTO;
import cz.dalrotia.dorsavo.s3.common.entity.Logs;
import cz.dalrotia.dorsavo.s3.common.entity.Nastaveni;
import cz.dalrotia.dorsavo.s3.support.utils.formats.CalendarUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.criterion.Order;
import org.springframework.beans.BeanUtils;
import org.springframework.transaction.annotation.Transactional;

/**
 * @see <code>NastaveniService</code>
 * 
 */
@Transactional
public class NastaveniServiceImpl implements NastaveniService {

	private NastaveniDAO nastaveniDAO;
	private LogsDAO logsDAO;

	/**
	 * Returns the first DTO whose naposledS parses to num, so "07" matches 7. Null entries are
	 * skipped, and a non-numeric entry throws NumberFormatException.
	 */
	private LogsDTO isNumberInLogList(int num, List<LogsDTO> list) {
		for (LogsDTO dto : list) {
			if (dto.getNaposledS() != null && num == Integer.parseInt(dto.getNaposledS()))
				return dto;
		}
		return null;
	}

	@Override
	public List<LogsDTO> findAllLogInfo(String username, Boolean vse, Integer type) {
		Date today = new Date();
		List<LogsDTO> res = new ArrayList<LogsDTO>();
		if (type == null)
			type = LogsDTO.DAY;
		// A null type counts as DAY, and any value other than MONTH or YEAR falls to the hourly
		// default. The result therefore always has 24 entries, 12 entries, or one entry per day of
		// the current month.
		switch (type) {
		// Den v mesici
		case LogsDTO.MONTH: {
			// The day count comes from the current calendar, for example 30 in a 30-day month.
			// This branch always covers the current month, whatever vse holds.
			int last = Calendar.getInstance().getActualMaximum(Calendar.DATE);
			Date dod = CalendarUtils.setDateFields(today, null, null, 1, 0, 0, 0);
			Date ddo = CalendarUtils.setDateFields(today, null, null, last, 23, 59, 59);
			List<LogsDTO> res1 = logsDAO.findAllLogDay(username, "dd", dod, ddo);
			// Each day from 1 to last gets exactly one entry. A day the DAO did not return gets a
			// placeholder with the count "00".
			for (int h = 1; h <= last; h++) {
				LogsDTO isin = isNumberInLogList(h, res1);
				if (isin != null)
					res.add(isin);
				else
					res.add(new LogsDTO(h, "00"));
			}
			break;
		}
		// Mesic v roce
		case LogsDTO.YEAR: {
			Date dod, ddo;
			// vse is unboxed here, so it must not be null in the YEAR and default branches.
			if (vse) {
				dod = CalendarUtils.getNekonecnoMinus();
				ddo = CalendarUtils.getNekonecno();
			} else {
				dod = CalendarUtils.setDateFields(today, null, 0, 1, 0, 0, 0);
				// Calendar months are zero-based, so 0 and 11 bound the range from January 1
				// 00:00:00 to December 31 23:59:59 of the current year.
				ddo = CalendarUtils.setDateFields(today, null, 11, 31, 23, 59, 59);
			}
			List<LogsDTO> res1 = logsDAO.findAllLogDay(username, "MM", dod, ddo);
			for (int h = 1; h <= 12; h++) {
				LogsDTO isin = isNumberInLogList(h, res1);
				if (isin != null)
					res.add(isin);
				else
					res.add(new LogsDTO(h, "00"));
			}
			break;
		}
		// Hodina ve dni
		default: {
			Date dod, ddo;
			if (vse) {
				dod = CalendarUtils.getNekonecnoMinus();
				ddo = CalendarUtils.getNekonecno();
			} else {
				dod = CalendarUtils.setDateFields(today, null, null, null, 0, 0, 0);
				ddo = CalendarUtils.setDateFields(today, null, null, null, 23, 59, 59);
			}
			List<LogsDTO> res1 = logsDAO.findAllLogDay(username, "HH24", dod, ddo);
			for (int h = 0; h <= 23; h++) {
				LogsDTO isin = isNumberInLogList(h, res1);
				if (isin != null)
					res.add(isin);
				else
					res.add(new LogsDTO(h, "00"));
			}
			break;
		}
		}
		return res;
	}

	@Override
	public List<LogsDTO> findAllLogInfo(Order order) {
		return logsDAO.findAllLogInfo(order);
	}

	@Override
	public List<LogsDTO> findAllLogPages(Order order) {
		return logsDAO.findAllLogPages(order);
	}

	@Override
	public void updateLog(String username, String sessionId, String uri) {
		// The row is found by uri and session only. username is used only when a new row is
		// created.
		Logs log = logsDAO.findLogByDateSesIdUri(uri, sessionId);
		if (log != null) {
			log.increment();
			logsDAO.update(log);
		} else {
			log = new Logs(username, uri, sessionId);
			logsDAO.save(log);
		}
	}

	@Override
	public List<Nastaveni> findAll(Order order) {
		return nastaveniDAO.findAllOrderedBy(order);
	}

	@Override
	public NastaveniDTO findNastaveniDTOById(Long id) {
		NastaveniDTO dto = new NastaveniDTO();
		Nastaveni entity = nastaveniDAO.findById(id);
		if (entity != null)
			BeanUtils.copyProperties(entity, dto);
		return dto;
	}

	@Override
	public void saveNastaveniDTO(NastaveniDTO dto, String kdo) {
		// The lookup tries the id first and then the name. Saving a DTO whose id is unknown but
		// whose name exists therefore overwrites that setting instead of adding a second one.
		Nastaveni entity = nastaveniDAO.findById(dto.getId()); // hledam podle id
		if (entity == null) {
			entity = nastaveniDAO.findNastaveniByNazev(dto.getNazev()); // hledam podle nazvu
			if (entity == null)
				entity = new Nastaveni();
		}
		entity.setKdoZmenil(kdo);
		entity.setKdyZmenil(new Date());
		entity.setPopis(dto.getPopis());
		entity.setPoznamka(dto.getPoznamka());
		entity.setHodnota(dto.getHodnota());
		entity.setHodnoty(dto.getHodnoty());
		entity.setNazev(dto.getNazev());
		// The long-text flag follows the stored value: 66 characters gives true, 65 gives false,
		// and null gives false.
		entity.setDlouhyText(entity.getHodnota() != null && entity.getHodnota().length() > 65);
		nastaveniDAO.saveOrUpdate(entity);
	}

	@Override
	public String getValue(String key) {
		return nastaveniDAO.findHodnotaByNazev(key);
	}

	@Override
	public Nastaveni findNastaveniByNazev(String nazev) {
		return nastaveniDAO.findNastaveniByNazev(nazev);
	}

	@Override
	public Map<String, String> findMapNastaveni() {
		Map<String, String> m = new HashMap<String, String>();
		// If two settings share a name, the one later in name order overwrites the earlier one in
		// the map.
		for (Nastaveni n : findAll(Order.asc("nazev")))
			m.put(n.getNazev(), n.getHodnota());
		return m;
	}

	@Override
	public String getHodnota(String key, Object... params) {
		Nastaveni n = findNastaveniByNazev(key);
		// A missing setting yields "" rather than null. With params, the value is treated as a
		// pattern, so "{0} dni" with 5 gives "5 dni", and apostrophes in the stored value act as
		// quote marks.
		if (n != null) {
			if (params != null && params.length > 0) {
				return MessageFormat.format(n.getHodnota(), params);
			} else {
				return n.getHodnota();
			}
		} else {
			return "";
		}
	}

	@Override
	public String getWsPassword() {
		// The web-service credentials are read as ordinary settings under fixed keys.
		return getValue("wsdl.pass.001");
	}

	@Override
	public String getWsUsername() {
		return getValue("wsdl.user.001");
	}

	/* Set-ry */

	public void setNastaveniDAO(NastaveniDAO nastaveniDAO) {
		this.nastaveniDAO = nastaveniDAO;
	}

	public void setLogsDAO(LogsDAO logsDAO) {
		this.logsDAO = logsDAO;
	}

}
