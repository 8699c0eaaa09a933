package cz.dalrotia.dorsavo.s3.zadosti.service;

import cz.dalrotia.dorsavo.s3.sa.entity.CduUtvar;
import cz.dalrotia.dorsavo.s3.sa.entity.SaRole;
import cz.dalrotia.dorsavo.s3.zadosti.dto.BaseZadostZaevidovaniRoliDTO;
import cz.dalrotia.dorsavo.s3.zadosti.dto.ServiceDeskRequestResultDTO;
import cz.dalrotia.dorsavo.s3.zadosti.dto.UzivatelUdajeDTO;
import cz.dalrotia.dorsavo.s3.zadosti.dto.ZadostDTO;
import cz.dalrotia.dorsavo.s3.zadosti.dto.ZadostUserImportStatusDTO;
import cz.dalrotia.dorsavo.s3.zadosti.dto.ZadostZaevidovaniDTO;
import cz.dalrotia.dorsavo.s3.zadosti.dto.ZadostZaevidovaniOdebraniRoliDTO;
import cz.dalrotia.dorsavo.s3.zadosti.dto.ZadostZaevidovaniRoliDTO;
import cz.dalrotia.dorsavo.s3.zadosti.dto.ZadostiVyhledaniDTO;
import cz.dalrotia.dorsavo.s3.zadosti.entity.SaPrideleneRole;
import cz.dalrotia.dorsavo.s3.zadosti.entity.SaZadosti;
import cz.dalrotia.dorsavo.s3.zadosti.entity.SaZadostiZaevidovani;

import java.io.IOException;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.hibernate.criterion.Order;
import org.springframework.web.multipart.MultipartFile;

public interface ZadostiService {

	/**
	 * Metoda vrati seznam zadosti o prideleni prav pro uzivatele.
	 * 	
	 * @param idUser ID uzivatele
	 * @param order razeni
	 * @param showDeleted zobrazit i smazane zadosti
	 */
   
   List<SaZadosti> findAllPrideleniForUser(Long idUser, Order order, boolean showDeleted);
   

	/**
	 * Vyhledá osobní údaje uživatele.
	 * 
	 * @param lastName příjmení
	 * @param firstName jméno
	 * @param showRole zobrazit role
	 * @param showIdentifiacePersIds zobrazit identifikace osoby
	 * @param showCommonId zobrazit společné ID osoby
	 * @param datum datum
	 * @return výpis osobních údajů splňujících podmínky
	 */
	public List<UzivatelUdajeDTO> findUdaje(String lastName,
			String firstName, boolean showRole, boolean showIdentifiacePersIds, boolean showCommonId, Date datum);
	   /**
	    * Ulozi zadost o pridelovani prav.
	    * @param zadost  udaje o zadosti
	    * @param userId id uzivatale ktery zadost provadi
	    * @return id on nove zadosti o pridelovani
	    */
	   Long saveZadost(ZadostDTO zadost, Long userId);
	   
	   /**
	    * Vytvor zadost a da do ni parametry
	    * @param loadUserId	ID vybraneho user v seznamu role
	    * @return entita zadosti
	    */
	   ZadostDTO createCommand(Long loadUserId);
	   
	   /**
	    * Vrati role pridelene dane zadosti.
	    * @param idZadosti ID zadosti
	    * @return	seznam roli 
	    */
	   Collection<SaPrideleneRole> roleZadostiPrideleni(Long idZadosti);

	   /**
	    * Vrati identifikacni udaje daneho uzivatele.
	    * @param loadUserId id uziavatele
	    * @return osobni udaje uzivatele
	    */
	   List<UzivatelUdajeDTO> findUdaje(Long loadUserId);
	   
	   /**
	    * Vrati predmet zadosti
	    * @param idZadosti	ID zadosti
	    * @return	predmet zadosti
	    */
	   String getPredmetZadosti(Long idZadosti);
	   
	   /**
	    * Najde zadost dle ID
	    * @param idZadosti	ID zadosti
	    * @return	entita zadosti
	    */
	   SaZadosti findZadost(Long idZadosti);
	   
	   /**
	    * Zaeviduje zadost.
	    * @param idZadosti	ID zadosti
	    * @param zaevidovaniDifList	diference roli k zaevidovani
	    * @param idUser	ID userea, ktery zaevidovani provadi
	    * @return List chyb
	    */
	   List<String> zaevidovatZadost(Long idZadosti, ZadostZaevidovaniRoliDTO zaevidovaniDifList, Long idUser);
	   
	   /**
	    * Vytvori command do formulare zaevidovani zadosti.
	    * Diferenci role k zadosti jsou predvyplneny
	    * @param idZadosti	ID zadosti
	    * @return command
	    */
	   ZadostZaevidovaniDTO<ZadostZaevidovaniRoliDTO> createZaevidovaniCommand(Long idZadosti);
	   
	   /**
	    * Vyhleda role podle textu
	    * @param text	hledany text
	    * @return nalezene role
	    */
	   List<UzivatelUdajeDTO.RoleDTO> searchRole(String text);
	   
	   /**
	    * Vrati formatovanou adresu pracoviste.
	    * @param kod	kod pracoviste
	    * @return adresa
	    */
	   String getAdresaPracoviste(String kod);

	   /**
	    * Vrati seznam standardnich roli pro uzivatele
	    * @param userIds ID uzivatelu
	    * @return	seznam roli
	    */
	   List<UzivatelUdajeDTO.RoleDTO> findStandardForUsers(Collection<Long> userIds);
	   
	   /**
	    * Vrati role pridelene dane zadosti pro editovani.
	    * @param idZadosti ID zadosti
	    * @return	seznam roli 
	    */
	   Collection<SaPrideleneRole> roleZadostiPrideleniEdit(Long idZadosti);

       /**
        * Metoda vrati seznam zadosti o odebrani prav pro uzivatele.
        * 	
        * @param idUserzador ID uzivatele
        * @param order razeni
        * @param showSmazaneZadosti zobrazit i smazane zadosti
         */
	   List<SaZadosti> findAllOdebraniForUser(Long idUserzador, Order order, boolean showSmazaneZadosti);
	   
	   /**
	    * Vrati role zadosti o odebrani pro editovani.
	    * @param idZadosti ID zadosti
	    * @return	seznam roli 
	    */
	   Collection<SaPrideleneRole> roleZadostiOdebraniEdit(Long idZadosti);

	   /**
	    * Vrati role zadosti o odebrani.
	    * @param idZadosti ID zadosti
	    * @return	seznam roli 
	    */
	   Collection<SaPrideleneRole> roleZadostiOdebrani(Long idZadosti);
	
	
	   /**
	    * Ulozi zadost o odebrani prav.
	    * @param zadost  udaje o zadosti
	    * @param userId id uzivatale ktery zadost provadi
	    * @return id nove zadosti o odebrani
	    */
	   Long saveZadostOdebrani(ZadostDTO zadost, Long userId);

	   /**
	    * Vytvori command do formulare zaevidovani zadosti o odebrani.
	    * @param idZadosti	ID zadosti
	    * @return command
	    */
	   ZadostZaevidovaniDTO<ZadostZaevidovaniOdebraniRoliDTO> createZaevidovaniOdebraniCommand(Long idZadosti);
	   
	   /**
	    * Zaeviduje zadost. Jedna se o odebrani roli
	    * @param zadost zadost obsahujici diference k evidovani
	    * @param userId id uzivatele zaevidovani zadosti
	    * @return List chyb
	    */
	   List<String> zaevidovatZadostOdebrani(ZadostZaevidovaniDTO<ZadostZaevidovaniOdebraniRoliDTO> zadost, Long userId);

	   /**
	    * Najde zadost podle filtru
	    * @param filter filtr
	    * @param idUser idUser prihlaseneho uzivatele
	    * @param order razeni
	    * @param idCiselniky ID ciselniku
	    * @param active  priznak aktivity
	    * @return seznam zadosti
	    */
	   List<SaZadosti> vyhledat(ZadostiVyhledaniDTO filter, Long idUser, Order order, 
			   Collection<Long> idCiselniky, boolean active);
	   
	   /**
	    * Vrati command na formular zadosti o odebrani.
	    * @param idZadosti ID zadosti
	    * @return command
	    */
	   ZadostDTO createCommandZOdebrani(Long idZadosti);
	   
	   /**
	    * Vytvori command pro zadost
	    * @param userId	ID uzivatele
	    * @param active priznak aktivity
	    * @return command
	    */
	   ZadostDTO createNewCommand(Long userId, boolean active);
	   
	   /**
	    * Vrati identifikaci zadatele na zaklade zadosti
	    * @param zadost	entita zadosti
	    * @return	zadatel
	    */
	   String getZadatel(SaZadosti zadost);
	   
   	   /**
   	    * Importuje uzivatele k zadosti ze souboru.
   	    * @param idZadosti ID zadosti o prideleni/odebrani
   	    * @param file soubor k importu
   	    * @return statusy k importu
   	    * @throws IOException chyba pri nacitani souboru
   	    */
   	   ZadostUserImportStatusDTO importUzivatelu(Long idZadosti, MultipartFile file) throws IOException;
   	
	   
	   /**
	    * Najde zadosti dle ID
	    * @param ids	idecka zadosti
	    * @return	seznam zadosti
	    */
	   List<SaZadosti> findByIds(List<Long> ids);
	   
	   /**
	    * Smaže zadost.
	    * @param idZadosti ID zadosti
	    */
	   void smazatZadost(Long idZadosti);
	   
	   /**
	    * Ulozi zaevidovani na zaklade naplneneho formulare.
	    * @param zaevidovani	command z formulare
	    */
	   void saveZaevidovani(ZadostZaevidovaniDTO<? extends BaseZadostZaevidovaniRoliDTO> zaevidovani);
	   
	   /**
	    * Vrati posledni datum udalosti k zadosti
	    * @param idZadosti	ID zadosti
	    * @return	posledni zmena
	    */
	   Date getPosledniDatum(Long idZadosti);
	   
	   /**
	    * Ulozi rucne zvoleny standard k zadosti
	    * @param idZadosti - id zadosti
	    * @param listUserIds  -ID uzivatelu
	    */
	   void ulozitRucneZvolenyStandard(Long idZadosti, List<Long> listUserIds);
	   
	   /**
	    * Vrati role standardu k dane zadosti
	    * @param idZadosti	identifikacni cislo zadosti
	    * @return			role
	    */
	   List<SaRole> getStandardStatus(Long idZadosti);
	   
	   /**
	    * Vytvori command pro zadost o odebrani
	    * @param idUser ID uzivatele
	    * @param active priznak aktivity
	    * @return command
	    */
	   ZadostDTO createNewOdebraniCommand(Long idUser, boolean active);
	   
   	   /**
	    * Vrati indikaci, zda je role u uzivatele odebirana
	    * @param idUser id  uzivatele
	    * @param idIdentifikatoryCduRole  id identifikatory cduRole
	    * @param date  datum, pro nějž je prověřován stav.
	    * @return je role u uzivatele odebirana
	    */
	   boolean jeOdebirana(Long idUser, Long idIdentifikatoryCduRole, Date date);

	   /**
	    * Vrati entitu evidovani zmen u dane zadosti
	    * @param idZadosti	ID zadosti
	    * @param idUserUser	ID evidujiciho userea
	    * @return	evidovane zmeny
	    */
	   SaZadostiZaevidovani getZaevidovani(Long idZadosti, Long idUserUser);
	   
	   /**
	    * Vrati seznam dodavatelu
	    * @param name 	nazev dodavatele
	    * @param includeNeaktivni - obsahuje i neaktivni dodavatele
	    * @return 		seznam dodavatelu
	    */
   	   List<CduUtvar> findAllDodavatele(String name, boolean includeNeaktivni);

	   /**
	    * Zadá požadavek do SD modulu.
	    * @param zaevidovaniDTO	command
	    * @param userId	evidující
	    * @return výstup z SD
	    */
	   ServiceDeskRequestResultDTO zadatSd(ZadostZaevidovaniDTO<? extends BaseZadostZaevidovaniRoliDTO> zaevidovaniDTO, Long userId);
}
