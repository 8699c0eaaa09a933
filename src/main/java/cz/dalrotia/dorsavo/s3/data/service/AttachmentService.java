/*
 * Declares the attachment operations: listing attachment records in several filtered forms,
 * reading, storing and deleting the file behind a record, and handling manuals tied to screens. A
 * record and its file belong together, so the save and remove methods change both the database row
 * and the stored file.
 */
package cz.dalrotia.dorsavo.s3.data.service;

import cz.dalrotia.dorsavo.s3.data.dto.ManualDTO;
import cz.dalrotia.dorsavo.s3.data.dto.PrilohaDTO;
import cz.dalrotia.dorsavo.s3.data.entity.Obrazovka;
import cz.dalrotia.dorsavo.s3.data.entity.Priloha;
import cz.dalrotia.dorsavo.s3.sa.dto.SaPrilohaDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.SaPrilohaNewDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.SaPrilohaTypyEnum;
import cz.dalrotia.dorsavo.s3.sa.entity.SaPriloha;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import org.hibernate.criterion.Order;
import org.springframework.web.multipart.MultipartFile;

public interface AttachmentService {
	
	List<PrilohaDTO> findAllMain();
	
	List<PrilohaDTO> findAll(Order order);
	
	/**
	 * Returns DTOs built from the same rows that findAllSaPrilohaBySluzbaApp returns as entities.
	 * A null typ is passed on to the query as null.
	 */
	List<SaPrilohaDTO> findAllPrilohaSABySluzbaApp(List<Long> idSaAppList, Long idObject, Long idSa, SaPrilohaTypyEnum typ,
			Order order);

	List<SaPriloha> findAllSaPrilohaBySluzbaApp(List<Long> idSaAppList, Long idObject, Long idSa, SaPrilohaTypyEnum typ,
			Order order);
	
	List<Priloha> findAllPrilohaByObjectId(String tabulka, Long objectId);
	
	
	FileInputStream getFile(Priloha entity) throws FileNotFoundException;
	
	Priloha findById(Long idPriloha);
	
	void remove(Long idPriloha);

	/**
	 * In the implementation, both overloads return true when the file is absent or was deleted,
	 * and false only when the delete itself fails.
	 */
	boolean removeFile(String filePath);

	boolean removeFile(Priloha priloha);

	void savePriloha(Long idSaApp, SaPrilohaNewDTO dto, String kdo) throws IOException;

	void savePriloha(MultipartFile file, String table, String popis, long id, String kdo) throws IOException;

	void savePrilohaSkupiny(Long idSkupina, PrilohaDTO dto, String kdo) throws IOException ;

	public List<ManualDTO> findAllManualy();
	
	public List<ManualDTO> findAllManualyObrazovka(String oznaceniObrazovky);
	
	public List<Obrazovka> findAllObrazovky();

	public void saveManual(ManualDTO manualDTO, String userName) throws IOException;
	
}
