/*
 * Keeps attachment records in the database through PrilohaDAO and their files on disk, and links
 * manuals to screens through ObrazovkaDAO. getFileName builds every file path from the record's
 * table name, stored name, id and insertion year. A record must therefore be saved first to
 * receive its id, and the same values find the file again later for reading or deletion. Saves
 * write the row, then the file, and delete the row again if the file write fails. remove deletes
 * the file first, then the row.
 */
package cz.dalrotia.dorsavo.s3.data.service;

import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.data.dao.ObrazovkaDAO;
import cz.dalrotia.dorsavo.s3.data.dao.PrilohaDAO;
import cz.dalrotia.dorsavo.s3.data.dto.ManualDTO;
import cz.dalrotia.dorsavo.s3.data.dto.PrilohaDTO;
import cz.dalrotia.dorsavo.s3.data.entity.Obrazovka;
import cz.dalrotia.dorsavo.s3.data.entity.Priloha;
import cz.dalrotia.dorsavo.s3.sa.dto.SaPrilohaDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.SaPrilohaNewDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.SaPrilohaTypyEnum;
import cz.dalrotia.dorsavo.s3.sa.entity.SaPriloha;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.criterion.Order;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.support.PropertyComparator;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

@Transactional
public class AttachmentServiceImpl implements AttachmentService {
    protected final Logger log = Logger.getLogger(getClass());

	/**
	 * Every record query, save and removal goes through this DAO, which setPrilohaDAO sets.
	 */
	private PrilohaDAO prilohaDAO;
	
	private ObrazovkaDAO obrazovkaDAO;
	
	@Override
	public List<Priloha> findAllPrilohaByObjectId(String tabulka, Long objectId) {
		return prilohaDAO.findAllByTabulka(tabulka, objectId);
	}
	
	@Override
	public List<SaPriloha> findAllSaPrilohaBySluzbaApp(List<Long> idSaAppList, Long idObject, Long idSa, SaPrilohaTypyEnum typ,
			Order order) {
		// When typ is null, null is passed as the type text. Otherwise the enum's resource text is
		// passed.
		return prilohaDAO.findAllSaPrilohaBySluzbaAppTyp(idSaAppList, idObject, idSa, typ != null ? typ.getResourceText() : null, order);
	}
	
	@Override
	public List<SaPrilohaDTO> findAllPrilohaSABySluzbaApp(List<Long> idSaAppList, Long idObject, Long idSa, SaPrilohaTypyEnum typ,
			Order order) {
		List<SaPrilohaDTO> dtoR = new ArrayList<SaPrilohaDTO>();
		for (SaPriloha priloha : prilohaDAO.findAllSaPrilohaBySluzbaAppTyp(idSaAppList, idObject, idSa, typ != null ? typ.getResourceText() : null, order)) {
			dtoR.add(new SaPrilohaDTO(priloha));
		}
		return dtoR;
	}
	
	@Override
	public List<PrilohaDTO> findAllMain() {
		List<PrilohaDTO> dtoR = new ArrayList<PrilohaDTO>();
		for (Priloha priloha : prilohaDAO.findAllByTabulka("statIIS", null)) {
			dtoR.add(new PrilohaDTO(priloha));
		}
		return dtoR;
	}
	
	@Override
	public List<PrilohaDTO> findAll(Order order) {
		List<PrilohaDTO> dtoR = new ArrayList<PrilohaDTO>();
		for (Priloha priloha : prilohaDAO.findAllOrderedBy(order)) {
			dtoR.add(new PrilohaDTO(priloha));
		}
		return dtoR;
	}
	
	public List<PrilohaDTO> findAllByTable(Order order) {
		List<PrilohaDTO> dtoR = new ArrayList<PrilohaDTO>();
		for (Priloha priloha : prilohaDAO.findAllOrderedBy(order)) {
			dtoR.add(new PrilohaDTO(priloha));
		}
		return dtoR;
	}
	
	@Override
	public Priloha findById(Long idPriloha) {
		return prilohaDAO.findById(idPriloha);
	}

	@Override
	public void remove(Long idPriloha) {
		// An unknown id is ignored. The file is deleted before the row, and the row is removed
		// whatever removeFile returns.
		Priloha priloha = prilohaDAO.findById(idPriloha);
		if (priloha != null) {
			removeFile(getFileName(priloha.getTabulka(), priloha.getNazev(), priloha));
			prilohaDAO.remove(priloha);
		}
	}
	
	@Override
	public void savePriloha(MultipartFile file, String table, String popis, long id, String kdo) throws IOException {
		
		if (file != null) {
			Priloha priloha = createPriloha(file, table, popis, id, kdo);
			// The record is saved before the path is built because getFileName needs the generated
			// id. For example, id 7 and the file plan.pdf give a path ending in
			// /<year>/<table>/7-plan.pdf.
			prilohaDAO.save(priloha);

			try {
				//ulozeni souboru
				String fileName = getFileName(table, priloha.getNazev(), priloha);
				saveFile(file, fileName);
			} catch (IOException e) {
				prilohaDAO.remove(priloha);
				throw e;
			}
			
		}
	}
	
	/**
	 * Fills a record from the upload without saving it. The stored name has its diacritics
	 * removed, and getFileName later builds the path from that stored name, so the file on disk
	 * carries the same name.
	 */
	private static Priloha createPriloha(MultipartFile file, String table, String popis, long objectId, String kdo) {
		Priloha priloha = new Priloha();
		priloha.setNazev(StringsUtils.removeDIA(file.getOriginalFilename()));					// -> bez diakritiky
		priloha.setContentType(file.getContentType());					
		// The long size is narrowed to int, so sizes beyond Integer.MAX_VALUE wrap.
		priloha.setVelikost((int) file.getSize());		// -> velikost
		priloha.setTabulka(table);
		priloha.setPopis(popis);
		priloha.setObjectId(objectId);
		priloha.setKdoVlozil(kdo);
		priloha.setKdyVlozil(new Date());
		
		return priloha;
	}

	@Override
	public void savePriloha(Long idSaApp, SaPrilohaNewDTO dto, String kdo) throws IOException {
		Priloha priloha = new Priloha();
		MultipartFile file = dto.getFile();
		if (file != null) {
			// The stored name is the original name unchanged, and the path below uses the same
			// name, so later lookups through getNazev find the file.
			priloha.setNazev(file.getOriginalFilename());
			priloha.setContentType(file.getContentType());					
			priloha.setVelikost((int) file.getSize());		// -> velikost
			priloha.setTabulka("SA_APLIKACE");
			SaPrilohaTypyEnum typ = SaPrilohaTypyEnum.getType(dto.getTyp());
			// For type OS, the free-text typOstatni is stored instead of the enum's resource text.
			if (typ.equals(SaPrilohaTypyEnum.OS)) {
				priloha.setTyp(dto.getTypOstatni());
			} else {
				priloha.setTyp(typ.getResourceText());
			}
			priloha.setPopis(dto.getPoznamka());
			priloha.setObjectId(idSaApp);
			priloha.setKdoVlozil(kdo);
			priloha.setKdyVlozil(new Date());
			
			prilohaDAO.save(priloha);

			try {
				//ulozeni souboru
				String fileName = getFileName("SA_APLIKACE", file.getOriginalFilename(), priloha);
				saveFile(file, fileName);
			} catch (IOException e) {
				prilohaDAO.remove(priloha);
				throw e;
			}
			
		}
	}

	@Override
	public void savePrilohaSkupiny(Long idSkupina, PrilohaDTO dto, String kdo) throws IOException {
		Priloha priloha = new Priloha();
		MultipartFile file = dto.getFile();
		if (file != null) {
			priloha.setNazev(file.getOriginalFilename());
			priloha.setContentType(file.getContentType());					
			priloha.setVelikost((int) file.getSize());		// -> velikost
			priloha.setTabulka("ST_SKUPINA");
			priloha.setObjectId(idSkupina);
			priloha.setKdoVlozil(kdo);
			priloha.setKdyVlozil(new Date());
			priloha.setPopis(dto.getPopis());
			// This second setter wins, so the record keeps the DTO's ctype rather than the
			// upload's content type set above.
			priloha.setContentType(dto.getCtype());
			
			prilohaDAO.save(priloha);

			try {
				//ulozeni souboru
				String fileName = getFileName("ST_SKUPINA", file.getOriginalFilename(), priloha);
				saveFile(file, fileName);
			} catch (IOException e) {
				prilohaDAO.remove(priloha);
				throw e;
			}
			
		}
	}

	/**
	 * Joins the import path, the attachment path, the insertion year, /table and /id-name. Both
	 * path parts come from PropertiesFactory.getDB, and no separator is added between them. The
	 * method needs kdyVlozil to be set, and the id too if the name is to be meaningful. It creates
	 * the table directory when absent, even when the path is only being read or deleted.
	 */
	public String getFileName(String tabulka, String originalName, Priloha priloha) {		
		StringBuffer buffer = new StringBuffer();
		Calendar cal = Calendar.getInstance();
		cal.setTime(priloha.getKdyVlozil());
		buffer.append(PropertiesFactory.getDB("setup.import.path"));
		buffer.append(PropertiesFactory.getDB("setup.prilohy"));
		buffer.append(cal.get(Calendar.YEAR));
		buffer.append("/").append(tabulka);
		
		File dir = new File(buffer.toString());
        if (!dir.exists())
        	dir.mkdirs();
		
		// The name comes from the upload, so a name such as ../x could step out of the table
		// directory. The canonical check rejects any path not below that directory with
		// IllegalArgumentException.
		buffer.append("/").append(priloha.getIdPriloha()).append("-").append(originalName);
		String path = buffer.toString();
		if (!isInsideDir(dir, new File(path))) {
			throw new IllegalArgumentException("Invalid attachment file name: " + originalName);
		}
		return path;
	}

	/**
	 * Resolves both paths canonically, so .. and symbolic links are followed, then walks up the
	 * file's parents looking for the directory. If canonical resolution throws, the answer is
	 * false.
	 */
	private static boolean isInsideDir(File dir, File file) {
		try {
			File base = dir.getCanonicalFile();
			for (File f = file.getCanonicalFile().getParentFile(); f != null; f = f.getParentFile()) {
				if (f.equals(base)) {
					return true;
				}
			}
			return false;
		} catch (IOException e) {
			return false;
		}
	}
	
	@Override
	public FileInputStream getFile(Priloha entity) throws FileNotFoundException {
		// A null entity gives null instead of an exception. A missing file gives
		// FileNotFoundException from the stream constructor, and the caller must close the
		// returned stream.
		if (entity == null)
			return null;
		String path = getFileName(entity.getTabulka(), entity.getNazev(), entity);
		log.info("Getting attachment file " + path);
		return new FileInputStream(new File(path));
	}
	
	@Override
	public boolean removeFile(String filePath) {
        File file = new File(filePath);
        return (file.exists() ? file.delete() : true);
	}
	
	@Override
	public boolean removeFile(Priloha priloha) {
        // The path is rebuilt from the record, so this can throw IllegalArgumentException when the
        // stored name leads out of the table directory.
        String filePath = getFileName(priloha.getTabulka(), priloha.getNazev(), priloha);
        File file = new File(filePath);
        return (file.exists() ? file.delete() : true);
	}
	
	/**
	 * Any IOException raised here reaches the caller's catch, which deletes the row that was just
	 * saved.
	 */
	private void saveFile(MultipartFile multipartFile, String file) throws IOException {
		File soubor = new File(file);
	
		//pokud soubor existuje, je smazan
		if (soubor.exists()) {
			soubor.delete();
		}
		log.info("Ukladani prilohy do " + soubor.getAbsolutePath());

        //vytvoreni noveho prazdneho souboru
        soubor.createNewFile();

        // nahran obsah do prazdneho souboru
        multipartFile.transferTo(soubor);
	}

	@Override
	public List<ManualDTO> findAllManualy() {
		List<ManualDTO> ret = new ArrayList<ManualDTO>();
		for (Priloha priloha : prilohaDAO.findAllByTabulka("manualy", null)) {
			ret.add(new ManualDTO(priloha, obrazovkaDAO.findById(priloha.getObjectId())));
		}
		// Orders manuals by the linked screen's nazev, ascending and ignoring case, as set by
		// PropertyComparator's two true flags.
		Collections.sort(ret, new Comparator<ManualDTO>() {

			private final Comparator pComparator = new PropertyComparator("nazev", true, true);
			
			@Override
			public int compare(ManualDTO o1, ManualDTO o2) {
				return pComparator.compare(o1.getObrazovka(), o2.getObrazovka());
			}
		});
		return ret;
	}
	
	@Override
	public List<ManualDTO> findAllManualyObrazovka(String oznaceniObrazovky) {
		List<ManualDTO> ret = new ArrayList<ManualDTO>();
		Obrazovka obrazovka = obrazovkaDAO.findByOznaceni(oznaceniObrazovky);
		// An unknown screen marker gives an immutable empty list, not the mutable ret.
		if (obrazovka == null) {
			return Collections.emptyList();
		}
		for (Priloha priloha : prilohaDAO.findAllByTabulka("manualy", obrazovka.getId())) {
			ret.add(new ManualDTO(priloha, obrazovka));
		}
		return ret;
	}

	@Override
	public List<Obrazovka> findAllObrazovky() {
		return obrazovkaDAO.findAllOrderedBy(Order.asc("nazev"));
	}

	@Override
	public void saveManual(ManualDTO manualDTO, String userName) throws IOException {
		// Stores the manual as an ordinary attachment under the table name manualy, with an empty
		// description and the screen id as the object id. A null idObrazovka throws
		// NullPointerException on longValue.
		savePriloha(manualDTO.getFile(), "manualy", "", manualDTO.getIdObrazovka().longValue(), userName);
	}
	
	public void setPrilohaDAO(PrilohaDAO prilohaDAO) {
		this.prilohaDAO = prilohaDAO;
	}

	@Autowired
	public void setObrazovkaDAO(ObrazovkaDAO obrazovkaDAO) {
		this.obrazovkaDAO = obrazovkaDAO;
	}


	
}
