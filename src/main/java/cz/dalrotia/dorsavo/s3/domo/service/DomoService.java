package cz.dalrotia.dorsavo.s3.domo.service;

import cz.dalrotia.dorsavo.s3.domo.dto.DomoListDTO;
import cz.dalrotia.dorsavo.s3.domo.dto.DomoSetUpDTO;
import cz.dalrotia.dorsavo.s3.domo.dto.DomoUploadDTO;
import cz.dalrotia.dorsavo.s3.domo.entity.DomoLog;
import cz.dalrotia.dorsavo.s3.domo.entity.DomoObdobi;

import java.io.IOException;
import java.util.List;

import org.hibernate.criterion.Order;

/**
 * Business metody nad obdobími a logy rozesílání DoMo.
 */
public interface DomoService {


	/**
	 * @return seznam všech období seřazený podle data odeslání
	 */
	public List<DomoObdobi> findAllDomoObdobi();


	/**
	 * Metoda odstraní neodeslaná období, načte data ze souboru a soubor uloží jako přílohu.
	 * @param dto
	 * @param kdo
	 * @return
	 */
	public boolean uploadSoubor(DomoUploadDTO dto, String kdo) throws IOException;
	
	/**
	 * @param order 
	 * @return seznam 
	 */
	public List<DomoLog> findAllNewDomoLog(Order order);
	/**
	 * @param ob
	 * @param order 
	 * @return seznam 
	 */
	public List<DomoLog> findAllDomoLogByObdobi(DomoObdobi ob, Order order);


	/**
	 * Vyber poslední neodeslané období a jí přiřazené domology. Pokud žádné není, vrátí prázdné DTO.
	 */
	public DomoListDTO getDomoListDTO();

	/**
	 * Rozešle maily k odeslání, uloží teprve po odeslání datum a změní info o tom, že již byl soubor odeslán.
	 * @param dto
	 */
	public void sendMails(DomoListDTO dto, String userName);

	/* ***********************************************************************************
	 * Nastaveni 
	 *************************************************************************************/
	public void saveNastaveni(DomoSetUpDTO dto, String kdo);
	
	/**
	 * Returns the four DoMo mail settings stored under the same keys that saveNastaveni writes.
	 * sendMails reads these keys again on every run, so a saved change applies to the next
	 * sending. Each value comes from PropertiesFactory.getDBNullIfEmpty and may be null when it is
	 * not set.
	 */
	public DomoSetUpDTO getDomoSetUpDTO();
	
	/**
	 * Metoda odstraní neodeslaná období i jejich přílohy
	 */
	public void removeAllNeodeslanoDomoObdobi();

    /**
     * Vyber období
     * @param id
     */
    DomoObdobi findDomoObdobiById(Long id);
}
