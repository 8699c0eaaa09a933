/*
 * Moves CSV files from configured import folders into the database and builds derived tables from
 * them. importMain runs three stages in order when the setting setup.import.enable is "true":
 * JdoItem files, then limit files, then per-service data files. Data files go through three steps.
 * Their lines are first added up into S3DataImport rows, then moved into S3DataDetail rows with a
 * coefficient-weighted total, and finally regrouped into S3DataSum rows for each service and sum
 * date. Each file is moved into an in_progress subfolder while it is read and into the sibling old
 * folder after a successful read, and rejected lines are mailed and written to a bad folder.
 * exportNulyzP5 separately builds a workbook with one sheet per service, saves it under the import
 * path and mails it.
 */
package cz.dalrotia.dorsavo.s3.imports.service;

import cz.dalrotia.dorsavo.s3.common.dao.JdoItemDAO;
import cz.dalrotia.dorsavo.s3.common.dao.JdoItemTypDAO;
import cz.dalrotia.dorsavo.s3.common.dao.JdoLimitDAO;
import cz.dalrotia.dorsavo.s3.common.dao.S3DataDAO;
import cz.dalrotia.dorsavo.s3.common.dao.S3DataDetailDAO;
import cz.dalrotia.dorsavo.s3.common.dao.S3DataImportDAO;
import cz.dalrotia.dorsavo.s3.common.dao.S3DataKoefDAO;
import cz.dalrotia.dorsavo.s3.common.dao.S3DataSumDAO;
import cz.dalrotia.dorsavo.s3.common.dao.S3ServiceDAO;
import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.common.entity.JdoItemTyp;
import cz.dalrotia.dorsavo.s3.common.entity.JdoLimit;
import cz.dalrotia.dorsavo.s3.common.entity.JdoLimitPK;
import cz.dalrotia.dorsavo.s3.common.entity.S3DataDetail;
import cz.dalrotia.dorsavo.s3.common.entity.S3DataDetailPK;
import cz.dalrotia.dorsavo.s3.common.entity.S3DataImport;
import cz.dalrotia.dorsavo.s3.common.entity.S3DataImportPK;
import cz.dalrotia.dorsavo.s3.common.entity.S3DataKoef;
import cz.dalrotia.dorsavo.s3.common.entity.S3DataSum;
import cz.dalrotia.dorsavo.s3.common.entity.S3DataSumPK;
import cz.dalrotia.dorsavo.s3.common.entity.S3Service;
import cz.dalrotia.dorsavo.s3.common.entity.view.S3NulyzP5;
import cz.dalrotia.dorsavo.s3.common.service.MailService;
import cz.dalrotia.dorsavo.s3.common.service.NastaveniService;
import cz.dalrotia.dorsavo.s3.common.session.ClientConstants;
import cz.dalrotia.dorsavo.s3.common.utils.BaseMethods;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.imports.dto.ImportJdoItemDTO;
import cz.dalrotia.dorsavo.s3.imports.dto.ImportSidDateDTO;
import cz.dalrotia.dorsavo.s3.imports.dto.S3DataSumDTO;
import cz.dalrotia.dorsavo.s3.support.utils.ExceptionUtils;
import cz.dalrotia.dorsavo.s3.support.utils.exports.CSVReader;
import cz.dalrotia.dorsavo.s3.support.utils.exports.ExcelCreator;
import cz.dalrotia.dorsavo.s3.support.utils.formats.ArrayUtils;
import cz.dalrotia.dorsavo.s3.support.utils.formats.CalendarUtils;
import cz.dalrotia.dorsavo.s3.support.utils.formats.FileUtils;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.hibernate.criterion.Order;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

@Transactional
public class ImportServiceImpl implements ImportService {
	protected static final Logger log = Logger.getLogger(ImportServiceImpl.class);
	/**
	 * A separate file logger for per-file import progress and rename failures, while log takes the
	 * general messages.
	 */
	private Logger flog = BaseMethods.getFileLogger("log-import-jdo", ImportServiceImpl.class);
	private MailService mailService;
	private NastaveniService nastaveniService;
	/**
	 * These patterns are chosen by decodeDateFormat from the length of a date field; DATE_FORMAT
	 * also parses the dates in limit files.
	 */
	private static final String DATE_FORMAT = "yyyyMMdd";
	private static final String DATE_FORMAT_MINUTES = "yyyyMMddHHmm";
	private static final String DATE_FORMAT_SECONDS = "yyyyMMddHHmmss";
	private static final String DATE_FORMAT_DASHED = "yyyy-MM-dd";
	/**
	 * Caps how many data files importDataToImport stores in one run, counted across all services;
	 * only files whose read succeeded count toward it.
	 */
	private static int MAX_FILES = 5;
	private JdoItemDAO jdoItemDAO;
	private JdoItemTypDAO jdoItemTypDAO;
	private JdoLimitDAO jdoLimitDAO;
	private S3ServiceDAO s3ServiceDAO;
	private S3DataImportDAO s3DataImportDAO;
	private S3DataKoefDAO s3DataKoefDAO;
	private S3DataDetailDAO s3DataDetailDAO;
	private S3DataSumDAO s3DataSumDAO;
	private S3DataDAO s3DataDAO;

	@Override
	public void exportNulyzP5() {
		// Passes on whatever month value CalendarUtils returns; the overload below turns a month
		// of 0 into December of the previous year.
		exportNulyzP5(CalendarUtils.getFromCalendar(Calendar.YEAR), CalendarUtils.getFromCalendar(Calendar.MONTH));
	}

	@Override
	public void exportNulyzP5(int year, int month) {
		// Does nothing unless the setting is exactly the string "true"; any other value, null
		// included, disables the export.
		if (!"true".equals(getDB("setup.import.enable"))) return;
		log.info("exportNulyzP5 " + new Date());
		// Example: year 2024 with month 0 becomes month 12 of 2023.
		if (month == 0) {
			month = 12;
			year = year - 1;
		}
		ExcelCreator e = new ExcelCreator();
		// Each service, sorted by popis ascending, adds one sheet named by its popis. The five
		// values of each row are appended and ended with eol, and createSheet is then called once
		// for that service.
		for (S3Service s : s3ServiceDAO.findAllOrderedBy(Order.asc("popis"))) {
			e.setSheetName(s.getPopis());
			for (S3NulyzP5 nula : s3DataDAO.findAllS3NulyzP5(year, month, s.getSid())) {
				e.value(nula.getMesic())
						.value(nula.getSluzba())
						.value(nula.getUsername())
						.value(nula.getUzivatel())
						.value(nula.getOdbor()).eol();
			}
			e.createSheet();
		}
		e.setActiveSheet(0);
		// The file name carries the month after the exported one. Month 12 of 2023 gives 2024-01,
		// and month 5 gives 05 after left padding to two digits with '0'.
		int nextYear = year; int nextMonth = month + 1;
		if (nextMonth == 13) { nextMonth = 1; nextYear++; }
		String fileName = "NulyP5-(" + nextYear + "-" + StringsUtils.expandLengthLeft("" + nextMonth, 2, Character.valueOf('0')) + ")-" + CalendarUtils.formatDate(new Date(), "yyyy-MM-dd-HH-mm-ss-SSS") +".xls";
		// The workbook goes into the nuly subfolder of the import path, which mkdirs creates when
		// missing. If saving fails, the trace is printed and the method returns, so no mail is
		// sent.
		String file = getDB("setup.import.path") + "nuly/" + fileName;
		new File(file).getParentFile().mkdirs();
		try {
			e.saveFile(file);
		} catch (IOException e1) {
			e1.printStackTrace();
			return;
		}
		// The setting may list addresses separated by commas or semicolons. Whitespace and
		// apostrophes are stripped first, and each resulting entry gets its own mail with the
		// saved file attached.
		String mailyDB = PropertiesFactory.getDB("nuly.mail.confirm");
		if (StringsUtils.notEmpty(mailyDB)) {
			String[] mails = mailyDB.replaceAll(",", ";").replaceAll("\\s+", "").replaceAll("'", "").split(";");
			log.info("maily pro poslani: " + ArrayUtils.joinArray(", ", mails));
			// The subject receives the exported month and year followed by the next month and
			// year; the text receives the next year and the padded next month.
			String subject = PropertiesFactory.getText("nuly.mail.subject", month, year, nextMonth, nextYear);
			String text = PropertiesFactory.getText("nuly.mail.text", nextYear, StringsUtils.expandLengthLeft("" + nextMonth, 2, '0'));
			for (String mail : mails) {
				mailService.sendMailAttachment(mail.trim(), mail.trim(), subject, text, file, fileName);
			}
		}
		log.info("exportNulyzP5 end: " + fileName);
	}

	@Override
	public synchronized void importMain() {
		if (!"true".equals(getDB("setup.import.enable"))) {
			System.out.println("Import is Disabled.");
			return;
		}
		try {
			importJdoItems();
			importJdoItemLimit();
			importDataMain();
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("ERROR: " + e.getLocalizedMessage());
			mailService.sendMail("Import Error: ", ExceptionUtils.getExceptionStack(e, 3).toString());
			log.info("email odeslan...");
		}
		System.out.println("IMPORT: End " + new Date());
	}

	@Override
	public void importDataMain() {
		importDataItems();
	}

	public void importJdoItemLimit() {
		// checkDirectory makes sure the folder and its bad and old subfolders exist before
		// listing. The path passed on is the parent of in_progress, which is the limit folder
		// itself, so bad data lands in its bad subfolder. On an exception the file stays in
		// in_progress and the error is mailed with the file name.
		checkDirectory(getDB("setup.import.path") + getDB("setup.import.jdoLimit"));
		for (File f : FileUtils.getFileList(new File(getDB("setup.import.path") + getDB("setup.import.jdoLimit")))) {
			log.info("Import souboru: " + f.getName());
			try {
				f = moveFiletoInProgressDir(f);
				importJdoItemLimitFile(new FileInputStream(f), f.getParentFile().getParent() + File.separator, f.getName());
				moveFiletoOldDir(f);
			} catch (Exception e) {
				e.printStackTrace();
				mailService.sendMail("Import JdoLimit Error: " + f.getName(), ExceptionUtils.getExceptionStack(e, 3).toString());
			}
		}
	}

	/**
	 * Uses the same folder handling as importJdoItemLimit. Each file is parsed into DTOs, which
	 * are then applied with kdo set to "S3". A file that fails stays in in_progress.
	 */
	@Override
	public void importJdoItems() {
		checkDirectory(getDB("setup.import.path") + getDB("setup.import.jdo"));
		for (File f : FileUtils.getFileList(new File(getDB("setup.import.path") + getDB("setup.import.jdo")))) {
			log.info("Import souboru: " + f.getName());
			try {
				f = moveFiletoInProgressDir(f);
				importJdoItems(importJdoItemFile(
						new FileInputStream(f),
						f.getParentFile().getParent() + File.separator, f.getName()),
						"S3");
				moveFiletoOldDir(f);
			} catch (Exception e) {
				e.printStackTrace();
				mailService.sendMail("Import Error: " + f.getName(), ExceptionUtils.getExceptionStack(e, 3).toString());
			}
		}
	}

	/**
	 * Detail rows are built only after the new files are stored in the import table. The sid/date
	 * pairs returned by moveDataImportToDetail are the ones read before the move, so each pair
	 * this run touched is summed again.
	 */
	public void importDataItems() {
		System.out.println("importDataToImport()");
		importDataToImport();
		System.out.println("sumace");
		sumaceDataDetail(moveDataImportToDetail());
	}

	public void importDataToImport() {
		File dataDir = new File(getDB("setup.import.path") + getDB("setup.import.data"));
		if (dataDir.exists()) {
			int cfiles = 0;
			for (S3Service s : s3ServiceDAO.findAll()) {
				// Once MAX_FILES files have been stored, the method returns at once, so later
				// services are neither scanned nor updated. Example: with the cap of 5 and six
				// waiting files in the first service, five are stored and the sixth waits for the
				// next run.
				if (cfiles >= MAX_FILES) return;
				String servicePath = getDB("setup.import.path") + getDB("setup.import.data") + s.getImportDir() + File.separator;
				// The service path is passed through StringsUtils.removeDIA before use. Services
				// whose folder is missing are not scanned, and the folder is not created for them.
				File sluzbaDir = new File(StringsUtils.removeDIA(servicePath));
				if (sluzbaDir.exists() && sluzbaDir.isDirectory()) {
					checkDirectory(StringsUtils.removeDIA(servicePath));
					for (File f : FileUtils.getFileList(sluzbaDir)) {
						if (cfiles >= MAX_FILES) break;
						flog.info(s + " Import souboru: " + sluzbaDir.getPath() + "/" + f.getName());
						try {
							// Skips files that have disappeared between the listing and this
							// point.
							if (f.exists()) {
								f = moveFiletoInProgressDir(f);
								// A file counts only when importDataFile returns true, that is,
								// when no I/O error occurred. It is then flushed, moved to old and
								// stamped into the service's lastImport. A file that returns false
								// stays in in_progress.
								if (importDataFile(
										new FileInputStream(f), s,
										f.getParentFile().getParent() + File.separator, f.getName())) {
									s3ServiceDAO.flush();
									moveFiletoOldDir(f);
									s.setLastImport(new Date());
									cfiles++;
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
							mailService.sendMail("Import Error: " + f.getName(), ExceptionUtils.getExceptionStack(e, 3).toString());
						}
					}
				}
				// Writes lastImport back for every service the loop reaches, including services
				// that had no folder or no new files.
				s3ServiceDAO.update(s);
			}
		}
	}

	/**
	 * For each sid/date pair, the sum rows with that sumdatum are deleted first and then rebuilt
	 * from the grouped detail sums, so running it again replaces the sums instead of adding to
	 * them. Pairs whose service no longer exists are skipped.
	 */
	public void sumaceDataDetail(List<ImportSidDateDTO> toSum) {
		for (ImportSidDateDTO is : toSum) {
			S3Service s = s3ServiceDAO.findById(is.getSid());
			if (s != null) {
				flog.info(s + " day: " + is.getSumdatum());
				s3DataSumDAO.removeAll(s3DataSumDAO.findAllS3DataSumBySumdatum(is.getSumdatum(), is.getSid()));
				for (S3DataSumDTO dto : s3DataDetailDAO.sumBySidAndDate(is.getSid(), is.getSumdatum())) {
					// SUMACE pro FILTR
					S3DataSumPK sumpk = new S3DataSumPK();
					sumpk.setDatum(dto.getDatum());
					sumpk.setInfo1(dto.getInfo1());
					sumpk.setJid(dto.getJid());
					sumpk.setJoid(dto.getJoid());
					sumpk.setSid(dto.getSid());
					// The key is datum, info1, jid, joid and sid. A row still stored under that
					// key is updated, and otherwise a new row is saved; each row is flushed right
					// away.
					S3DataSum sum = s3DataSumDAO.findById(sumpk);
					boolean up = true;
					if (sum == null) { sum = new S3DataSum(sumpk); up = false; }
					sum.setCelkem(dto.getCelkem());
					sum.setHodnota1(dto.getHodnota1());
					sum.setHodnota2(dto.getHodnota2());
					if (up) {
						s3DataSumDAO.update(sum);
					} else {
						s3DataSumDAO.save(sum);
					}
					s3DataSumDAO.flush();
				}
			}
		}
	}

	/**
	 * Loads all coefficients once and searches that list for each row. Every import row becomes or
	 * updates a detail row and is then removed, so the import table is empty when the loop ends
	 * without an error.
	 */
	public List<ImportSidDateDTO> moveDataImportToDetail() {
		List<S3DataKoef> koefs = s3DataKoefDAO.findAllS3DataKoef();
		List<ImportSidDateDTO> toSum = s3DataImportDAO.findAllImportSidDateDTO();
		List<S3DataImport> list = s3DataImportDAO.findAll();
		if (!ArrayUtils.isEmpty(list) && !ArrayUtils.isEmpty(toSum))
			flog.info("IMPORT DATA MOVE start: list=" + list.size() + ", toSum=" + toSum.size());
		// c counts down from the row total, and progress is logged whenever the remaining count is
		// a multiple of 1000. For 3500 rows it is logged at 3000, 2000 and 1000.
		int c = list.size();
		for (S3DataImport i : list) {
			JdoItem jdo = findJdoItemForImport(i, "S3");
			S3DataDetailPK dpk = new S3DataDetailPK();
			dpk.setDatum(i.getId().getDatum());
			dpk.setInfo1(StrConvert.fromString(i.getId().getInfo1()));
			dpk.setInfo2(StrConvert.fromString(i.getId().getInfo2()));
			// The detail key uses the jid of the resolved item rather than the raw username.
			// Usernames that resolve to the same item share a key, and the values of the later row
			// replace those of the earlier one.
			dpk.setJid(jdo.getJid());
			dpk.setSid(i.getId().getSid());
			S3DataDetail d = s3DataDetailDAO.findById(dpk);
			if (d == null) {
				d = new S3DataDetail(dpk);
			}
			d.setHodnota1(i.getHodnota1());
			d.setHodnota2(i.getHodnota2());
			d.setJid(jdo);
			d.setJoid(d.getJid().getJdoItem());
			d.setSumdatum(i.getSumdatum());
			// PREVOD
			S3DataKoef k = findS3DataKoef(koefs, i.getId().getSid(), i.getId().getInfo1(), i.getId().getInfo2(), i.getId().getDatum());
			if (k != null) {
				Double h1 = d.getHodnota1() != null ? d.getHodnota1() : 0; Double h2 = d.getHodnota2() != null ? d.getHodnota2() : 0;
				Float k1 = k.getKoef1() != null ? k.getKoef1() : 0; Float k2 = k.getKoef2() != null ? k.getKoef2() : 0;
				d.setCelkem(k1*h1 + k2*h2);
			} else {
				d.setCelkem(0d);
			}
			if (c % 1000 == 0)
				log.info(c);
			c--;
			s3DataDetailDAO.saveOrUpdate(d);
			s3DataImportDAO.remove(i);
		}
		return toSum;
	}

	/**
	 * Looks the username up as oznaceni among the four listed types, in the order passed, and then
	 * as an extId across all types. If both fail, a new alias item is saved under
	 * findDefaultObjectAlias, with validity from CalendarUtils.getNekonecnoMinus() to
	 * getNekonecno() and kdo as its creator.
	 */
	public JdoItem findJdoItemForImport(S3DataImport im, String kdo) {
		JdoItem jdo = jdoItemDAO.findJdoItemByOznaceniEQInOrder(im.getId().getUsername(), ClientConstants.JDO_ITEM_TYP_OSOBY, ClientConstants.JDO_ITEM_TYP_EXTERNI, ClientConstants.JDO_ITEM_TYP_UTVAR, ClientConstants.JDO_ITEM_TYP_ALIAS);
		if (jdo == null) {
			jdo = jdoItemDAO.findJdoItemByExtIdAllType(im.getId().getUsername());
			if (jdo == null) {
				jdo = new JdoItem();
				jdo.setExtId(null);
				jdo.setHeslo("");
				jdo.setJdoItem(jdoItemDAO.findDefaultObjectAlias());
				jdo.setJdoItemTyp(jdoItemTypDAO.findById(ClientConstants.JDO_ITEM_TYP_ALIAS));
				jdo.setOrganizace(jdo.getJdoItem().getOznaceni());
				jdo.setOznaceni(im.getId().getUsername());
				jdo.setPopis("");
				jdo.setStatus(0);
				jdo.setKdoVlozil(kdo);
				jdo.setKdyVlozil(new Date());
				jdo.setZacatek(CalendarUtils.getNekonecnoMinus());
				jdo.setKonec(CalendarUtils.getNekonecno());
				jdoItemDAO.save(jdo);
			}
		}
		// An item that is none of alias, utvar, osoba or mistnost, but whose parent is a utvar,
		// osoba or mistnost, is replaced by that parent, so the data is booked to the parent.
		if (!jdo.isAlias() && !jdo.isUtvar() && !jdo.isOsoba() && !jdo.isMistnost() && jdo.getJdoItem() != null &&
				(jdo.getJdoItem().isUtvar() || jdo.getJdoItem().isOsoba() || jdo.getJdoItem().isMistnost())) {
			return jdo.getJdoItem();
		}
		return jdo;
	}

	/**
	 * Returns null for an id that is not in the map.
	 */
	public JdoItemTyp findJdoItemTypById(Map<Long, JdoItemTyp> allTyp, Long id) {
		if (allTyp.containsKey(id))
			return allTyp.get(id);
		return null;
	}

	/**
	 * Returns the first coefficient in list order whose service matches and whose zacatek and
	 * konec enclose datum, both ends inclusive. An empty info1 or info2 on the coefficient matches
	 * any row. Otherwise the row's value is split on semicolons and checked with
	 * ArrayUtils.inArrayLike against the coefficient's value.
	 */
	public S3DataKoef findS3DataKoef(List<S3DataKoef> allKoef, Long sid, String info1, String info2, Date datum) {
		for (S3DataKoef elem : allKoef) {
			if (elem.getSid().getSid().equals(sid) &&
					elem.getZacatek().compareTo(datum) < 1 && elem.getKonec().compareTo(datum) > -1 &&
					(!StringUtils.hasText(elem.getInfo1()) || ArrayUtils.inArrayLike(info1.split(";"), elem.getInfo1())) &&
					(!StringUtils.hasText(elem.getInfo2()) || ArrayUtils.inArrayLike(info2.split(";"), elem.getInfo2())))
				return elem;
		}
		return null;
	}

	/**
	 * Builds a map of all item types keyed by itid for findJdoItemTypById; a later type with the
	 * same itid replaces an earlier one.
	 */
	public Map<Long, JdoItemTyp> findAllJdoItemTyp() {
		Map<Long, JdoItemTyp> all = new HashMap<Long, JdoItemTyp>();
		for (JdoItemTyp t : jdoItemTypDAO.findAll()) {
			all.put(t.getItid(), t);
		}
		return all;
	}

	/**
	 * Overwrites konec and the change stamps even on an item that was already ended; a null item
	 * is skipped.
	 */
	private void endJdoItem(JdoItem jdo, Date konec, String kdo) {
		if (jdo != null) {
			jdo.setKonec(konec);
			jdo.setKdoZmenil(kdo);
			jdo.setKdyZmenil(new Date());
			jdoItemDAO.update(jdo);
		}
	}

	/**
	 * Creates a new item under parent e, with organizace copied from the parent's oznaceni. odbor
	 * is looked up by the DTO's odbor as an extId and may come back null. The item is flushed at
	 * once, so later extId lookups in the same import see it.
	 */
	private void addJdoItem(ImportJdoItemDTO dto, JdoItem e, JdoItemTyp t, Date zacatek, Date konec, String kdo) {
		JdoItem jdo = new JdoItem();
		jdo.setJdoItem(e);
		jdo.setJdoItemTyp(t);
		jdo.setKdoVlozil(kdo);
		jdo.setKdyVlozil(new Date());
		jdo.setZacatek(zacatek);
		jdo.setKonec(konec);
		jdo.setOrganizace(e.getOznaceni());
		jdo.setOznaceni(dto.getOznaceni());
		jdo.setPopis(dto.getPopis());
		jdo.setStatus(dto.getStatus());
		jdo.setExtId(dto.getExtjid());
		jdo.setHeslo(dto.getHeslo());
		jdo.setPozice(dto.getPozice());
		jdo.setOdbor(jdoItemDAO.findJdoItemByExtIdAllType(dto.getOdbor()));
		jdoItemDAO.save(jdo);
		jdoItemDAO.flush();
	}

	/**
	 * A null zacatek or konec leaves the stored date as it is; every other field is overwritten
	 * from the DTO.
	 */
	private void updateJdoItem(ImportJdoItemDTO dto, JdoItem jdo, JdoItem e, JdoItemTyp t, Date zacatek, Date konec, String kdo) {
		jdo.setJdoItem(e);
		jdo.setJdoItemTyp(t);
		jdo.setKdoZmenil(kdo);
		jdo.setKdyZmenil(new Date());
		if (zacatek != null) jdo.setZacatek(zacatek);
		if (konec != null) jdo.setKonec(konec);
		jdo.setOrganizace(e.getOznaceni());
		jdo.setOznaceni(dto.getOznaceni());
		jdo.setPopis(dto.getPopis());
		jdo.setStatus(dto.getStatus());
		jdo.setExtId(dto.getExtjid());
		jdo.setHeslo(dto.getHeslo());
		jdo.setPozice(dto.getPozice());
		jdo.setOdbor(jdoItemDAO.findJdoItemByExtIdAllType(dto.getOdbor()));
		jdoItemDAO.update(jdo);
	}

	/**
	 * Returns null when the DTO is handled: added, updated, or left alone because isNemenit() is
	 * true. It returns an error text when the parent or the type cannot be found, and
	 * importJdoItems retries only DTOs that got such a text.
	 */
	private String updateJdoItem(ImportJdoItemDTO dto, String kdo) {
		JdoItem e;
		// A DTO whose extjid equals its extjoid is its own parent and is placed under the top
		// utvar instead.
		if (dto.getExtjid().equals(dto.getExtjoid())) e = jdoItemDAO.findJdoItemTopUtvar();
		else e = jdoItemDAO.findJdoItemByExtIdAllType(dto.getExtjoid());
		JdoItemTyp t = jdoItemTypDAO.findById(dto.getTyp());
		if (e == null || t == null) return "nelze nalezt: utvar=" + e + " nebo typ=" + t;
		JdoItem jdo = jdoItemDAO.findJdoItemByExtIdAllType(dto.getExtjid());
		if (jdo == null) {
			addJdoItem(dto, e, t, CalendarUtils.getNekonecnoMinusOr(dto.getZacatek()), CalendarUtils.getNekonecnoOr(dto.getKonec()), kdo);
		} else if (!jdo.isNemenit()) {
			Date konec = dto.getKonec();
			// For an existing item, a missing or past konec becomes getNekonecno(), so this step
			// never gives a listed item an end date in the past.
			if (konec == null || konec.before(new Date())) konec = CalendarUtils.getNekonecno();
			updateJdoItem(dto, jdo, e, t, dto.getZacatek(), konec, kdo);
		}
		return null;
	}

	/**
	 * allExtIds starts as every stored extId and loses each extId listed in the file, which leaves
	 * the items absent from the file. The items list is changed in place, since handled DTOs are
	 * removed from it. On return it holds only the DTOs that never resolved.
	 */
	@Override
	public void importJdoItems(List<ImportJdoItemDTO> items, String kdo) {
		List<String> allExtIds = jdoItemDAO.findAllJdoItemExtId();
		for (ImportJdoItemDTO i : items) {
			allExtIds.remove(i.getExtjid());
		}
		int size = 0;
		List<ImportJdoItemDTO> passItems = new ArrayList<ImportJdoItemDTO>(items);
		// Repeated passes let an item whose parent (extjoid) is created later in the same list be
		// stored on a later pass. A pass that stores nothing leaves the size unchanged and stops
		// the loop. The loop walks the copy passItems, so removing from items is allowed. Example: a
		// child listed before its parent fails in pass 1 while the parent is stored. The child is
		// stored in pass 2, and pass 3 runs over an empty copy and ends.
		while (passItems.size() > 0 && size != items.size()) {
			size = items.size();
			passItems.clear();
			passItems.addAll(items);
			for (ImportJdoItemDTO i : passItems) {
				String res = updateJdoItem(i, kdo);
				if (res == null) items.remove(i);
			}
		}
		// Runs after all passes. Every stored extId not listed in the file is ended, even one
		// whose item already had an earlier konec.
		for (String extid : allExtIds) {
			JdoItem jdo = jdoItemDAO.findJdoItemByExtIdAllType(extid);
			endJdoItem(jdo, CalendarUtils.addDay(new Date(), -1), kdo); // konec vcera!!
		}
	}

	/**
	 * path must end with a separator, because bad and old are appended to it directly. Without the
	 * separator, a path ending in data would produce the sibling folders databad and dataold.
	 */
	public void checkDirectory(String path) {
		File dir = new File(path);
		if (!dir.exists()) dir.mkdirs();
		File dir_bad = new File(path + "bad");
		if (!dir_bad.exists()) dir_bad.mkdirs();
		File dir_old = new File(path + "old");
		if (!dir_old.exists()) dir_old.mkdirs();
	}

	/**
	 * A file of the same name already in in_progress is deleted first, so the rename has a free
	 * target. A failed rename is only logged, and the in_progress path is returned either way.
	 */
	public File moveFiletoInProgressDir(File f) {
		System.out.println("Moving " + f + " to in_progress");
		File inProgressDir = new File(f.getParent() + File.separator +"in_progress");
		if (!inProgressDir.exists()) { inProgressDir.mkdirs(); }
		File nfile = new File(f.getParent() + File.separator + "in_progress" + File.separator + f.getName());
		if (nfile.exists()) nfile.delete();
		if (!f.renameTo(nfile)) flog.error("Nemohu prejmenovat soubor " + f.getAbsolutePath() + " na " + nfile.getAbsolutePath());
		return nfile;
	}

	/**
	 * f must sit in in_progress, because old is resolved one level up as its sibling. A file of
	 * the same name in old is replaced.
	 */
	public void moveFiletoOldDir(File f) {
		System.out.println("Moving " + f + " to old");
		File newFile = new File(f.getParentFile().getParent() + File.separator +"old" + File.separator + f.getName());
		if (newFile.exists()) newFile.delete();
		if (!f.renameTo(newFile)) flog.error("Nemohu prejmenovat soubor " + f.getAbsolutePath() + " na " + newFile.getAbsolutePath());
	}

	/**
	 * Writes the buffer as UTF-8 and creates the parent folders first. FileOutputStream truncates
	 * an existing file, so the new content replaces the old.
	 */
	public void saveDataToFile(StringBuffer sb, File f) throws IOException {
		if (!f.exists()) f.delete();
		f.getParentFile().mkdirs();
		BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(f), "UTF8"));
		try {
			bw.write(sb.toString());
			bw.flush();
		} finally {
			bw.close();
		}
	}

	/**
	 * Picks a pattern from the text length alone. Length 8 gives yyyyMMdd (for example 20240131),
	 * 10 gives yyyy-MM-dd, and 12 and 14 add minutes and seconds. Any other length, or null, gives
	 * an empty string.
	 */
	public String decodeDateFormat(String text) {
		if (text != null) {
			switch (text.length()) {
				case 8:
					return DATE_FORMAT;
				case 10:
					return DATE_FORMAT_DASHED;
				case 12:
					return DATE_FORMAT_MINUTES;
				case 14:
					return DATE_FORMAT_SECONDS;
			}
		}
		return "";
	}

	/**
	 * Returns false only on I/O errors. Bad lines are logged, mailed and written to the bad
	 * folder, but they do not fail the file. Lines with the same key (datum, username, sid, info1
	 * and info2) add up, both within a file and with rows still waiting in the import table.
	 */
	public boolean importDataFile(InputStream fileis, S3Service service, String path, String name) {
		boolean ret = true;
		try {
			CSVReader reader = new CSVReader(fileis, "UTF8");
			try {
			String[] line;
			StringBuffer badData = new StringBuffer();
			String dateFormat = null;
			while ((line = reader.readLineSplit()) != null) {
				S3DataImportPK i = new S3DataImportPK();
				if (line.length > 4) {
					// The date pattern is fixed by the first line that has more than four fields,
					// so every line of a file must use the same date format.
					if (dateFormat == null) dateFormat = decodeDateFormat(line[0]);
					i.setDatum(StrConvert.toDate(line[0], dateFormat, false));
					i.setUsername(StrConvert.fromString(line[1]));
					i.setSid(service.getSid());
					i.setInfo1(StrConvert.fromString(line[2]));
					i.setInfo2(StrConvert.fromString(line[3]));
					if (i.isValid()) {
						S3DataImport im = s3DataImportDAO.findById(i);
						if (im == null) { im = new S3DataImport(i); }
						im.setHodnota1((im.getHodnota1() != null ? im.getHodnota1() : 0d) + StrConvert.toDouble(line[4], 0d));
						if (line.length > 5) {
							im.setHodnota2((im.getHodnota2() != null ? im.getHodnota2() : 0d) + StrConvert.toDouble(line[5], 0d));
						} else {
							im.setHodnota2(im.getHodnota2() != null ? im.getHodnota2() : 0d);
						}
						if (line.length > 6) {
							im.setSumdatum(StrConvert.toDate(line[6], dateFormat));
						} else {
							Calendar c = Calendar.getInstance(); c.setTime(i.getDatum());
							c.set(Calendar.DAY_OF_MONTH, 1);
							im.setSumdatum(c.getTime());
						}
						if (line.length > 4 && im.isValid()) {
							s3DataImportDAO.saveOrUpdate(im);
							s3DataImportDAO.flush();
						} else {
							log.error("BAD FORMAT1: " + Arrays.toString(line));
							badData.append(Arrays.toString(line)).append("\n");
						}
					} else {
						log.error("BAD FORMAT2: " + Arrays.toString(line));
						badData.append(Arrays.toString(line)).append("\n");
					}
				} else {
					log.error("BAD FORMAT3: " + Arrays.toString(line));
					badData.append(Arrays.toString(line)).append("\n");
				}
			}
			if (badData.length() > 0) {
				mailService.sendMail("Import Data Error",
						"BAD FORMAT:\n " + badData.toString());
				saveDataToFile(badData, new File(path + "bad" + File.separator + name));
			}
			} finally {
				reader.close();
			}
		} catch (FileNotFoundException e) {
			log.error("FILE NOT FOUND");
			e.printStackTrace();
			ret = false;
		} catch (IOException e) {
			log.error("IO EXCEPTION pri cteni souboru ");
			mailService.sendMail("Import Error", "IO EXCEPTION pri cteni souboru ");
			e.printStackTrace();
			ret = false;
		}
		return ret;
	}

	@Override
	public List<ImportJdoItemDTO> importJdoItemFile(InputStream fileis, String path, String name) {
		List <ImportJdoItemDTO> il = new ArrayList<ImportJdoItemDTO>();
		try {
			String[] line;
			CSVReader reader = new CSVReader(fileis, "UTF8");
			try {
			StringBuffer badData = new StringBuffer();
			while ((line = reader.readLineSplit()) != null) {
				ImportJdoItemDTO i = new ImportJdoItemDTO(line);
				if (line.length >= 8 && i.isValid()) {
					il.add(i);
				} else {
					log.error("BAD FORMAT: [" + line.length + "] " + Arrays.toString(line));
					badData.append(Arrays.toString(line)).append("\n");
				}
			}
			if (badData.length() > 0) {
				mailService.sendMail("Import Jdo Error",
						"BAD FORMAT (length<8 || notValid):\n " + badData.toString());
				saveDataToFile(badData, new File(path + "bad" + File.separator + name));
			}
			} finally {
				reader.close();
			}
		} catch (FileNotFoundException e) {
			log.error("FILE NOT FOUND");
			e.printStackTrace();
		} catch (IOException e) {
			log.error("IO EXCEPTION pri cteni souboru ");
			mailService.sendMail("Import Error", "IO EXCEPTION pri cteni souboru ");
			e.printStackTrace();
			// A read error fails the whole file rather than returning a partial item list.
			throw new RuntimeException(e);
		}
		return il;
	}

	public void importJdoItemLimitFile(InputStream fileis, String path, String name) {
		// Starts from the keys of all open limits. Each key whose stored limit is matched by a
		// line is removed from this set. Whatever is left after the file has been read is closed
		// with the current time, so a limit that is missing from the file ends.
		Set<JdoLimitPK> otevreneLimity = jdoLimitDAO.findOtevrene();
		try {
			CSVReader reader = null;
			try {
				String[] line;
				reader = new CSVReader(fileis, "UTF8");
				StringBuffer badData = new StringBuffer();
				int i = 0;
				while ((line = reader.readLineSplit()) != null) {
					JdoLimitPK pk = new JdoLimitPK();
					// Lines with fewer than four fields are skipped silently and are not counted
					// as bad data.
					if (line.length >= 4) {
						// datumOd is the first day of the month of the fourth field, parsed as
						// yyyyMMdd. The item is looked up with type JDO_ITEM_TYP_OSOBY, valid on
						// that date, and then with JDO_ITEM_TYP_ALIAS.
						Date datum = StrConvert.toDate(line[3], DATE_FORMAT);
						pk.setDatumOd(datum != null ? zacatekMesice(datum) : null);
						JdoItem jdo = jdoItemDAO.findJdoItemByOznaceniEQTypActual(StrConvert.fromString(line[0]), ClientConstants.JDO_ITEM_TYP_OSOBY, datum);
						if (jdo == null) {
							jdo = jdoItemDAO.findJdoItemByOznaceniEQTypActual(StrConvert.fromString(line[0]), ClientConstants.JDO_ITEM_TYP_ALIAS, datum);
						}
						S3Service service = s3ServiceDAO.findByOznaceni(line[1].trim());
						if (jdo != null && service != null && pk.getDatumOd() != null) {
							pk.setJid(jdo.getJid());
							pk.setSid(service.getSid());
							// stara is the latest limit for this item and service. It is either
							// left alone, overwritten in place, or closed and followed by nova.
							JdoLimit stara = jdoLimitDAO.findLastJdoLimit(jdo, service);
							JdoLimit nova = new JdoLimit();
							nova.setId(pk);
							nova.setKdoVlozil("S3");
							nova.setKdyVlozil(new Date());
							nova.setLimita(StrConvert.toDouble(line[2]));
							if (line.length >= 5) {
								nova.setPausal(StrConvert.toDouble(line[4]));
							}
							if (stara != null) {
								// kontrola zda By nezmenen
								otevreneLimity.remove(stara.getId());
								// A limit is unchanged when it is still open and both limita and
								// pausal are equal, with null equal only to null; nothing is
								// written then. Example: a stored 100 with a null pausal, and a
								// line of 100 with no fifth field, is unchanged.
								if (stara.getDatumDo() == null &&
										(stara.getLimita() == null && nova.getLimita() == null || stara.getLimita() != null && nova.getLimita() != null && stara.getLimita().equals(nova.getLimita())) &&
										(stara.getPausal() == null && nova.getPausal() == null || stara.getPausal() != null && nova.getPausal() != null && stara.getPausal().equals(nova.getPausal()))
										) {
									continue;
								} else if (true) {
									Calendar zacatekStare = Calendar.getInstance();
									Calendar zacatekNove = Calendar.getInstance();
									zacatekStare.setTime(stara.getId().getDatumOd());
									zacatekNove.setTime(datum);
									// When the stored start is in the same month and year as the
									// new date, the stored limit is overwritten in place and no
									// row is added. Example: a stored start of 2024-03-01 with a
									// new date of 2024-03-20 is overwritten. A new date of
									// 2024-04-05 instead closes the open one at 2024-04-01 and
									// saves a new row from 2024-04-01.
									if (zacatekStare.get(Calendar.MONTH) == zacatekNove.get(Calendar.MONTH) &&
											zacatekStare.get(Calendar.YEAR) == zacatekNove.get(Calendar.YEAR)) {
										stara.setLimita(StrConvert.toDouble(line[2]));
										if (line.length >= 5) {
											stara.setPausal(StrConvert.toDouble(line[4]));
										}
										stara.setKdyZmenil(new Date());
										jdoLimitDAO.saveOrUpdate(stara);
										continue;
									} else if (stara.getDatumDo() == null) {
										stara.setDatumDo(zacatekMesice(datum));
									}
								}
								// Reached for a stara that is already closed, or one from another
								// month. An already closed stara keeps its datumDo and only gets a
								// new change stamp.
								stara.setKdyZmenil(new Date());
								jdoLimitDAO.saveOrUpdate(stara);
								jdoLimitDAO.saveOrUpdate(nova);
							} else {
								jdoLimitDAO.saveOrUpdate(nova);
							}
						} else {
							// Each missing part (item, service or date) is logged on its own, and
							// the line is collected as bad data; the remaining lines still
							// proceed.
							if (jdo == null) {
								log.error("LIMITS SPATNY EXTID: " + line[0] + " LINE: " + Arrays.toString(line));
							}
							if (service == null) {
								log.error("LIMITS SPATNY SERVICE: " + line[1] + " LINE:" + Arrays.toString(line));
							}
							if (pk.getDatumOd() == null) {
								log.error("LIMITS DATUMOD: " + line[3] + " LINE:" + Arrays.toString(line));
							}
							badData.append(Arrays.toString(line)).append("\n");
						}
					}
				}
				// uzavreni vsech soucasnych otevrenych limitu (tedy i ti co nove nejsou )
				Date datumUkonceni = new Date();
				// i only numbers the log lines as a countdown of the closures left. All closures
				// share one timestamp, taken after the whole file was read.
				i = 0;
				for (JdoLimitPK ukoncenaPK : otevreneLimity) {
					log.info("ukonceni " + (otevreneLimity.size() - i++));
					JdoLimit ukoncena = jdoLimitDAO.findById(ukoncenaPK);
					ukoncena.setDatumDo(datumUkonceni);
					jdoLimitDAO.update(ukoncena);
				}
				if (badData.length() > 0) {
					mailService.sendMail("Import JdoLimit Error",
							"BAD FORMAT:\n " + badData.toString());
					saveDataToFile(badData, new File(path + "bad" + File.separator + name));
				}
			} finally {
				if (reader != null) reader.close();
			}
		} catch (FileNotFoundException e) {
			log.error("FILE NOT FOUND");
			e.printStackTrace();
		} catch (IOException e) {
			log.error("IO EXCEPTION pri cteni souboru ");
			mailService.sendMail("Import Error", "IO EXCEPTION pri cteni souboru ");
			e.printStackTrace();
		}
	}

	/**
	 * Returns the same date with the day set to 1, keeping the time of day, and a null date is
	 * replaced by getNekonecnoMinus() first. Example: 2024-05-19 10:00 gives 2024-05-01 10:00.
	 */
	private Date zacatekMesice(Date date) {
		if (date == null) date = CalendarUtils.getNekonecnoMinus();
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.set(Calendar.DAY_OF_MONTH, 1);
		return c.getTime();

	}

	/**
	 * Reads a setting through NastaveniService. Path settings are concatenated directly, so they
	 * must end with a separator.
	 */
	private String getDB(String key) { return nastaveniService.getHodnota(key); }

	/**
	 * Setter injection: every DAO and service set below is used without a null check, so all of
	 * them must be set before any import or export method runs.
	 */
	public void setJdoItemDAO(JdoItemDAO jdoItemDAO) { this.jdoItemDAO = jdoItemDAO; }

	public void setJdoItemTypDAO(JdoItemTypDAO jdoItemTypDAO) { this.jdoItemTypDAO = jdoItemTypDAO; }

	public void setMailService(MailService mailService) { this.mailService = mailService; }

	public void setS3ServiceDAO(S3ServiceDAO s3ServiceDAO) { this.s3ServiceDAO = s3ServiceDAO; }

	public void setS3DataImportDAO(S3DataImportDAO s3DataImportDAO) { this.s3DataImportDAO = s3DataImportDAO; }

	public void setS3DataKoefDAO(S3DataKoefDAO s3DataKoefDAO) { this.s3DataKoefDAO = s3DataKoefDAO; }

	public void setS3DataDetailDAO(S3DataDetailDAO s3DataDetailDAO) { this.s3DataDetailDAO = s3DataDetailDAO; }

	public void setS3DataSumDAO(S3DataSumDAO s3DataSumDAO) { this.s3DataSumDAO = s3DataSumDAO; }

	public void setJdoLimitDAO(JdoLimitDAO jdoLimitDAO) { this.jdoLimitDAO = jdoLimitDAO; }

	public void setNastaveniService(NastaveniService nastaveniService) { this.nastaveniService = nastaveniService; }

	public void setS3DataDAO(S3DataDAO s3DataDAO) { this.s3DataDAO = s3DataDAO; }

}
