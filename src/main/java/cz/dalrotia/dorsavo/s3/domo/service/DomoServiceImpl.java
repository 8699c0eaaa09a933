/*
 * Manages DoMo periods and their per-person mail logs. uploadSoubor deletes every unsent period
 * and stores a new one: one log for each named row on the first sheet of an HSSF workbook, plus
 * the file itself as an attachment. getDomoListDTO takes the last unsent period and collects the
 * ids of its logs. sendMails takes that DTO, mails each log, mails a summary to the confirmation
 * address and then stamps the period as sent. Four database-backed settings supply the mail texts;
 * getDomoSetUpDTO reads them and saveNastaveni writes them, and sendMails reads them again on each
 * call.
 */
package cz.dalrotia.dorsavo.s3.domo.service;

import cz.dalrotia.dorsavo.s3.common.dto.admin.NastaveniDTO;
import cz.dalrotia.dorsavo.s3.common.service.MailService;
import cz.dalrotia.dorsavo.s3.common.service.NastaveniService;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.data.entity.Priloha;
import cz.dalrotia.dorsavo.s3.data.service.AttachmentService;
import cz.dalrotia.dorsavo.s3.domo.dao.DomoLogDAO;
import cz.dalrotia.dorsavo.s3.domo.dao.DomoObdobiDAO;
import cz.dalrotia.dorsavo.s3.domo.dto.DomoListDTO;
import cz.dalrotia.dorsavo.s3.domo.dto.DomoSetUpDTO;
import cz.dalrotia.dorsavo.s3.domo.dto.DomoUploadDTO;
import cz.dalrotia.dorsavo.s3.domo.dto.MobilRowDTO;
import cz.dalrotia.dorsavo.s3.domo.entity.DomoLog;
import cz.dalrotia.dorsavo.s3.domo.entity.DomoObdobi;
import cz.dalrotia.dorsavo.s3.support.utils.exports.ExcelParser;
import cz.dalrotia.dorsavo.s3.support.utils.formats.ArrayUtils;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.hibernate.criterion.Order;
import org.springframework.transaction.annotation.Transactional;

@Transactional
public class DomoServiceImpl implements DomoService {
	
	/**
	 * Each key is used both to read a setting through PropertiesFactory and to write it through
	 * NastaveniService, so a changed key affects both sides.
	 */
	private static final String N_SUBJECT = "domo.subject";
	private static final String N_CONTENT_NO = "domo.content.no";
	private static final String N_CONTENT_OVER = "domo.content.over";
	private static final String N_MAIL_CONFIRM = "domo.mail.confirm";

	private DomoLogDAO domoLogDAO;
	private DomoObdobiDAO domoObdobiDAO;

	private MailService mailService;
	private NastaveniService nastaveniService;
	private AttachmentService attachmentService;

    @Override
    public DomoObdobi findDomoObdobiById(Long id){
        return domoObdobiDAO.findById(id);
    }

    
    @Override
	public DomoSetUpDTO getDomoSetUpDTO() {
		// Each field is whatever getDBNullIfEmpty returns for its key, read fresh on every call.
		DomoSetUpDTO dto = new DomoSetUpDTO();
		dto.setSubject(PropertiesFactory.getDBNullIfEmpty(N_SUBJECT));
		dto.setContentNo(PropertiesFactory.getDBNullIfEmpty(N_CONTENT_NO));
		dto.setContentOver(PropertiesFactory.getDBNullIfEmpty(N_CONTENT_OVER));
		dto.setConfirmMails(PropertiesFactory.getDBNullIfEmpty(N_MAIL_CONFIRM));
		return dto;
	}
	
	
	
	
	@Override
	public void saveNastaveni(DomoSetUpDTO dto, String kdo) {
		
		// Four separate saves, each recorded under the same author kdo.
		nastaveniService.saveNastaveniDTO(new NastaveniDTO(N_SUBJECT, dto.getSubject()), kdo);
		nastaveniService.saveNastaveniDTO(new NastaveniDTO(N_CONTENT_NO, dto.getContentNo()), kdo);
		nastaveniService.saveNastaveniDTO(new NastaveniDTO(N_CONTENT_OVER, dto.getContentOver()), kdo);
		nastaveniService.saveNastaveniDTO(new NastaveniDTO(N_MAIL_CONFIRM, dto.getConfirmMails()), kdo);
		
	}
	
	

	public List<DomoObdobi> findAllDomoObdobi() {
		// Sorted ascending by the odeslano property.
		return domoObdobiDAO.findAllOrderedBy(Order.asc("odeslano"));
	}

	public List<DomoLog> findAllNewDomoLog(Order order) {
		// Uses whatever findLastNeodeslanoDomoObdobi returns as the period filter, so the result
		// is only as defined as that lookup when no unsent period exists.
		return findAllDomoLogByObdobi(domoObdobiDAO.findLastNeodeslanoDomoObdobi(), order);
	}


	/**
	 * {@inheritDoc}
	 */
	public List<DomoLog> findAllDomoLogByObdobi(DomoObdobi ob, Order order) {
		return domoLogDAO.findAllDomoLog(ob, order);
	}
		

	@Override
	public void removeAllNeodeslanoDomoObdobi() {
		// Handles each unsent period in turn: its logs, then every attachment filed under the type
		// "DoMo" and the period id (the same key uploadSoubor saves with). The periods are deleted
		// together only after the loop.
		List<DomoObdobi> l = domoObdobiDAO.findAllNeodeslanoDomoObdobi(Order.asc("idDomoObdobi"));
		for (DomoObdobi o : l) {
			// the period's logs go first, DOMO_LOG references DOMO_OBDOBI
			domoLogDAO.removeAll(domoLogDAO.findAllDomoLog(o, Order.asc("jmeno")));
			//najdu prilohy k obdobi
			for (Priloha p : attachmentService.findAllPrilohaByObjectId("DoMo", o.getIdDomoObdobi())) {
				attachmentService.removeFile(p);
			}
		}
		domoObdobiDAO.removeAll(l);
	}
	

	
	@Override
	public DomoListDTO getDomoListDTO() {
		DomoListDTO dto = new DomoListDTO();
		
		DomoObdobi o = domoObdobiDAO.findLastNeodeslanoDomoObdobi();

		// With no unsent period the DTO is returned without a period id or log ids.
		if (o != null) {
			dto.setIdDomoObdobi(o.getIdDomoObdobi());
			
			// Only ids are carried; sendMails reloads each log by id.
			dto.setIdDomoLogs(domoLogDAO.findAllDomoLogLong(o));
		}
		
		return dto;
	}
	
	private String getMailInfoRow(DomoLog l) {
		// Name padded to 15 characters, e-mail to 35, difference in Czech format with one decimal,
		// e.g. 1234.5 becomes "1 234,5"; a null difference prints as "null".
		return String.format("%15s %35s %8s Kc   ", l.getJmeno(), l.getEmail(), String.format(new Locale("cs"), "%1$,.1f", l.getRozdil()));
	}
	
	/**
	 * Rozešle maily k odeslání a poté uloží datum odeslání.
	 */
	@Override
	public void sendMails(DomoListDTO dto, String userName) {
		// Settings are read once, so every mail in this run uses the same texts.
		String subject = PropertiesFactory.getDBNullIfEmpty(N_SUBJECT);
		String contentNo = PropertiesFactory.getDBNullIfEmpty(N_CONTENT_NO);
		String contentOver = PropertiesFactory.getDBNullIfEmpty(N_CONTENT_OVER);
		String mailConfirm = PropertiesFactory.getDBNullIfEmpty(N_MAIL_CONFIRM);
		List<String> confirm = new ArrayList<String>();
		
		for (Long id : dto.getIdDomoLogs() ) {
			// Ids that no longer resolve to a log are skipped without a confirmation row.
			DomoLog l = domoLogDAO.findById(id);
			if (l != null) {
				// The log is flagged as selected even if the send below fails.
				l.setOdesilat(true);
				String content = PropertiesFactory.getText("domo.setup.content.info", l.getTarif(), l.getPausalDph(), l.getLimita(), l.getCerpanoDph(), l.getRozdil());
				// A null or non-positive difference takes the contentNo text; a positive one takes
				// contentOver plus the amount to pay, e.g. rozdil 150 gets the extra "doplatit"
				// text and rozdil -20 does not.
				if (l.getRozdil() == null || l.getRozdil() <= 0) {
					content = contentNo + content;
				} else {
					//je nutno dopatit
					content = contentOver + content + PropertiesFactory.getText("domo.setup.content.doplatit", l.getRozdil());
				}
				// The #OBDOBI# placeholder is replaced with the period name; only a successful
				// send sets odeslano on the log, and every log gets a confirmation row with either
				// the ok or the error text.
				if (!mailService.sendMail(l.getEmail(), "odesilatel@mail.example", subject, content.replaceAll("#OBDOBI#", l.getDomoObdobi().getObdobi()))) {
					confirm.add(getMailInfoRow(l) + PropertiesFactory.getText("msg.mail.send.er"));
				} else {
					confirm.add(getMailInfoRow(l) + PropertiesFactory.getText("msg.mail.send.ok"));
					l.setOdeslano(new Date());
				}
				
				// Saved in both cases so the odesilat flag is stored even when the mail failed.
				domoLogDAO.saveOrUpdate(l);
			}
		}
		//najdu vsechny na toto obdobi neposilane a napisu je do mailu
		DomoObdobi o = domoObdobiDAO.findById(dto.getIdDomoObdobi());
		// If the period id does not resolve, no summary is mailed and no period is stamped.
		if (o != null) {
			for (DomoLog l : domoLogDAO.findAllNeposilatDomoLog(o, Order.asc("jmeno"))) {
				confirm.add(getMailInfoRow(l) + PropertiesFactory.getText("msg.mail.send.ns"));
			}
			
			// The summary goes out only when a confirmation address is configured.
			if (!StringsUtils.isEmpty(mailConfirm)) {
				mailService.sendMail(mailConfirm, PropertiesFactory.getText("msg.mail.send.subject", o.getObdobi()), ArrayUtils.join("\n", confirm).toString());
			}

			
			// The period is stamped even when some individual mails failed.
			o.setOdeslano(new Date());
			domoObdobiDAO.saveOrUpdate(o);
		}
		
	}

	
	@Override
	public boolean uploadSoubor(DomoUploadDTO dto, String kdo) throws IOException {
		
		//odeslat pouze poslední neodeslané
		removeAllNeodeslanoDomoObdobi();


		// The new period is saved before its logs so they can reference it and its id is available
		// for the attachment; a null odeslano keeps it unsent.
		DomoObdobi ob = new DomoObdobi();
		ob.setObdobi(dto.getObdobi());
		ob.setOdeslano(null);
		ob.setKdoVlozil(kdo);
		ob.setKdyVlozil(new Date());
		domoObdobiDAO.save(ob);
		//ze souboru vyctu data
		for (MobilRowDTO r : parse(dto.getSoubor().getInputStream())) {
			// Rows without a name, such as blank trailing rows, are parsed but never stored.
			if (!StringsUtils.isEmpty(r.getJmeno())) {
				DomoLog domo = new DomoLog();
				domo.setPc(r.getPc());
				domo.setJmeno(r.getJmeno());
				domo.setOdbor(r.getOdbor());
				domo.setTarif(r.getTarif());
				domo.setPausal(r.getPausalBezDPH());
				domo.setPausalDph(r.getPausalSDPH());
				domo.setLimita(r.getSchvalSmer());
				domo.setCerpano(r.getCerpBezDPH());
				domo.setCerpanoDph(r.getCerpSDPH());
				domo.setRozdil(r.getRozdil());
				domo.setEmail(r.getEmail());
				// Stays false until sendMails selects the log.
				domo.setOdesilat(false);
				domo.setDomoObdobi(ob);
				domo.setKdoVlozil(kdo);
				domo.setKdyVlozil(new Date());
				
				domoLogDAO.save(domo);
			}
		}

		//do  attachmentu ulozim opet soubor
		attachmentService.savePriloha(dto.getSoubor(), "DoMo", "", ob.getIdDomoObdobi(), kdo);
		
		// Always true; failures surface only as exceptions.
		return true;
	}
	
	private List<MobilRowDTO> parse(InputStream fileIS) throws IOException {
		HSSFWorkbook wb = ExcelParser.getWorkbook(fileIS);
		List<MobilRowDTO> ml = new ArrayList<MobilRowDTO>();
		// Only the first sheet is read, and its first row is dropped as the header.
		if (wb.getNumberOfSheets() > 0) {
			HSSFSheet sheet = wb.getSheetAt(0);
			Iterator rows = sheet.rowIterator();
			//preskocim radek s nazvy sloupcu
			if (rows.hasNext()) {
				rows.next();
			}
			// pc comes from this counter, not from the cell text: rows that have a column-0 cell
			// get 0, 1, 2 in order, while a row without one keeps pc unset and does not advance
			// the counter.
			double rowNum = 0;
			while (rows.hasNext()) {
				HSSFRow row = (HSSFRow) rows.next();
				MobilRowDTO r = new MobilRowDTO();
				// getLastCellNum is one past the last cell, hence the strict bound; columns beyond
				// 10 are ignored and missing cells leave their field null.
				for (int c = row.getFirstCellNum(); c < row.getLastCellNum(); c++) {
					HSSFCell cell = row.getCell(c);
					if (cell != null) {
						String cellValue = ExcelParser.getCellValue(cell);
						switch(c) {
							case 0:
								r.setPc(rowNum++);
								break;//PC
							case 1:
								r.setJmeno(cellValue);
								break;
							case 2:
								r.setOdbor(cellValue);
								break;
							case 3:
								r.setTarif(cellValue);
								break;
							case 4:
								r.setPausalBezDPH(round(StrConvert.toDouble(cellValue)));
								break;
							case 5:
								r.setPausalSDPH(round(StrConvert.toDouble(cellValue)));
								break;
							case 6:
								r.setSchvalSmer(round(StrConvert.toDouble(cellValue)));
								break;
							case 7:
								r.setCerpBezDPH(round(StrConvert.toDouble(cellValue)));
								break;
							case 8:
								r.setCerpSDPH(round(StrConvert.toDouble(cellValue)));
								break;
							case 9:
								r.setRozdil(round(StrConvert.toDouble(cellValue)));
								break;
							case 10:
								r.setEmail(cellValue);
								break;
						}
					}
				}
				ml.add(r);
			}
		}
		return ml;
	}
	/**
	 * Zaokrouhlí hodnotu na celé číslo, null zůstává null.
	 */
	private Double round(Double d) {
		// Math.round rounds half up, so 12.49 gives 12.0 and -0.5 gives 0.0; the long result is
		// boxed back into a Double.
		return d!=null?new Double(Math.round(d)):null;
	}


	/**
	 * Collaborators are set through these setters and none is checked for null, so all five must
	 * be set before any service method runs.
	 */
	public void setMailService(MailService mailService) {
		this.mailService = mailService;
	}
	public void setNastaveniService(NastaveniService nastaveniService) {
		this.nastaveniService = nastaveniService;
	}
	

	public void setAttachmentService(AttachmentService attachmentService) {
		this.attachmentService = attachmentService;
	}


	public void setDomoLogDAO(DomoLogDAO domoLogDAO) {
		this.domoLogDAO = domoLogDAO;
	}
	public void setDomoObdobiDAO(DomoObdobiDAO domoObdobiDAO) {
		this.domoObdobiDAO = domoObdobiDAO;
	}


}
