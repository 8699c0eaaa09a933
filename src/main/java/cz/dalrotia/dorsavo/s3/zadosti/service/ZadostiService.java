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
	 * @param jid ID uzivatele
	 * @param order razeni
	 * @param vsechny zobrazit i smazane zadosti
	 */
   
   List<SaZadosti> findAllPrideleniForUser(Long jid, Order order, boolean vsechny);
   

	/**
	 * Vyhledá osobní údaje uživatele.
	 * 
	 * @param username příjmení
	 * @param osobniCislo jméno
	 * @param interni zobrazit role
	 * @param jenSap zobrazit identifikace osoby
	 * @param prideleni zobrazit společné ID osoby
	 * @param datum datum
	 * @return výpis osobních údajů splňujících podmínky
	 */
	public List<UzivatelUdajeDTO> findUdaje(String username,
			String osobniCislo, boolean interni, boolean jenSap, boolean prideleni, Date datum);
	   /**
	    * Ulozi zadost o pridelovani prav.
	    * @param dto  udaje o zadosti
	    * @param currentUser id uzivatale ktery zadost provadi
	    * @return id on nove zadosti o pridelovani
	    */
	   Long saveZadost(ZadostDTO dto, Long currentUser);
	   
	   /**
	    * Vytvor zadost a da do ni parametry
	    * @param idZadost	ID vybraneho user v seznamu role
	    * @return entita zadosti
	    */
	   ZadostDTO createCommand(Long idZadost);
	   
	   /**
	    * Vrati role pridelene dane zadosti.
	    * @param idZadost ID zadosti
	    * @return	seznam roli 
	    */
	   Collection<SaPrideleneRole> roleZadostiPrideleni(Long idZadost);

	   /**
	    * Vrati identifikacni udaje daneho uzivatele.
	    * @param idZadosti id uziavatele
	    * @return osobni udaje uzivatele
	    */
	   List<UzivatelUdajeDTO> findUdaje(Long idZadosti);
	   
	   /**
	    * Vrati predmet zadosti
	    * @param idZadost	ID zadosti
	    * @return	predmet zadosti
	    */
	   String getPredmetZadosti(Long idZadost);
	   
	   /**
	    * Najde zadost dle ID
	    * @param idZadost	ID zadosti
	    * @return	entita zadosti
	    */
	   SaZadosti findZadost(Long idZadost);
	   
	   /**
	    * Zaeviduje zadost.
	    * @param idZadosti	ID zadosti
	    * @param dto	diference roli k zaevidovani
	    * @param userJid	ID userea, ktery zaevidovani provadi
	    * @return List chyb
	    */
	   List<String> zaevidovatZadost(Long idZadosti, ZadostZaevidovaniRoliDTO dto, Long userJid);
	   
	   /**
	    * Vytvori command do formulare zaevidovani zadosti.
	    * Diferenci role k zadosti jsou predvyplneny
	    * @param idZadost	ID zadosti
	    * @return command
	    */
	   ZadostZaevidovaniDTO<ZadostZaevidovaniRoliDTO> createZaevidovaniCommand(Long idZadost);
	   
	   /**
	    * Vyhleda role podle textu
	    * @param search	hledany text
	    * @return nalezene role
	    */
	   List<UzivatelUdajeDTO.RoleDTO> searchRole(String search);
	   
	   /**
	    * Vrati formatovanou adresu pracoviste.
	    * @param username	kod pracoviste
	    * @return adresa
	    */
	   String getAdresaPracoviste(String username);

	   /**
	    * Vrati seznam standardnich roli pro uzivatele
	    * @param jids ID uzivatelu
	    * @return	seznam roli
	    */
	   List<UzivatelUdajeDTO.RoleDTO> findStandardForUsers(Collection<Long> jids);
	   
	   /**
	    * Vrati role pridelene dane zadosti pro editovani.
	    * @param idZadost ID zadosti
	    * @return	seznam roli 
	    */
	   Collection<SaPrideleneRole> roleZadostiPrideleniEdit(Long idZadost);

       /**
        * Metoda vrati seznam zadosti o odebrani prav pro uzivatele.
        * 	
        * @param jid ID uzivatele
        * @param order razeni
        * @param vsechny zobrazit i smazane zadosti
         */
	   List<SaZadosti> findAllOdebraniForUser(Long jid, Order order, boolean vsechny);
	   
	   /**
	    * Vrati role zadosti o odebrani pro editovani.
	    * @param idZadost ID zadosti
	    * @return	seznam roli 
	    */
	   Collection<SaPrideleneRole> roleZadostiOdebraniEdit(Long idZadost);

	   /**
	    * Vrati role zadosti o odebrani.
	    * @param idZadost ID zadosti
	    * @return	seznam roli 
	    */
	   Collection<SaPrideleneRole> roleZadostiOdebrani(Long idZadost);
	
	
	   /**
	    * Ulozi zadost o odebrani prav.
	    * @param dto  udaje o zadosti
	    * @param currentUser id uzivatale ktery zadost provadi
	    * @return id nove zadosti o odebrani
	    */
	   Long saveZadostOdebrani(ZadostDTO dto, Long currentUser);

	   /**
	    * Vytvori command do formulare zaevidovani zadosti o odebrani.
	    * @param idZadost	ID zadosti
	    * @return command
	    */
	   ZadostZaevidovaniDTO<ZadostZaevidovaniOdebraniRoliDTO> createZaevidovaniOdebraniCommand(Long idZadost);
	   
	   /**
	    * Zaeviduje zadost. Jedna se o odebrani roli
	    * @param dto zadost obsahujici diference k evidovani
	    * @param userJid id uzivatele zaevidovani zadosti
	    * @return List chyb
	    */
	   List<String> zaevidovatZadostOdebrani(ZadostZaevidovaniDTO<ZadostZaevidovaniOdebraniRoliDTO> dto, Long userJid);

	   /**
	    * Najde zadost podle filtru
	    * @param dto filtr
	    * @param jid idUser prihlaseneho uzivatele
	    * @param order razeni
	    * @param podrizeni ID ciselniku
	    * @param vsechny  priznak aktivity
	    * @return seznam zadosti
	    */
	   List<SaZadosti> vyhledat(ZadostiVyhledaniDTO dto, Long jid, Order order, 
			   Collection<Long> podrizeni, boolean vsechny);
	   
	   /**
	    * Vrati command na formular zadosti o odebrani.
	    * @param idOdebrani ID zadosti
	    * @return command
	    */
	   ZadostDTO createCommandZOdebrani(Long idOdebrani);
	   
	   /**
	    * Vytvori command pro zadost
	    * @param userJid	ID uzivatele
	    * @param hromadna priznak aktivity
	    * @return command
	    */
	   ZadostDTO createNewCommand(Long userJid, boolean hromadna);
	   
	   /**
	    * Vrati identifikaci zadatele na zaklade zadosti
	    * @param zadost	entita zadosti
	    * @return	zadatel
	    */
	   String getZadatel(SaZadosti zadost);
	   
   	   /**
   	    * Importuje uzivatele k zadosti ze souboru.
   	    * @param idZadost ID zadosti o prideleni/odebrani
   	    * @param file soubor k importu
   	    * @return statusy k importu
   	    * @throws IOException chyba pri nacitani souboru
   	    */
   	   ZadostUserImportStatusDTO importUzivatelu(Long idZadost, MultipartFile file) throws IOException;
   	
	   
	   /**
	    * Najde zadosti dle ID
	    * @param ids	idecka zadosti
	    * @return	seznam zadosti
	    */
	   List<SaZadosti> findByIds(List<Long> ids);
	   
	   /**
	    * Smaže zadost.
	    * @param idZadost ID zadosti
	    */
	   void smazatZadost(Long idZadost);
	   
	   /**
	    * Ulozi zaevidovani na zaklade naplneneho formulare.
	    * @param dto	command z formulare
	    */
	   void saveZaevidovani(ZadostZaevidovaniDTO<? extends BaseZadostZaevidovaniRoliDTO> dto);
	   
	   /**
	    * Vrati posledni datum udalosti k zadosti
	    * @param idZadost	ID zadosti
	    * @return	posledni zmena
	    */
	   Date getPosledniDatum(Long idZadost);
	   
	   /**
	    * Ulozi rucne zvoleny standard k zadosti
	    * @param idZadost - id zadosti
	    * @param idSkupin  -ID uzivatelu
	    */
	   void ulozitRucneZvolenyStandard(Long idZadost, List<Long> idSkupin);
	   
	   /**
	    * Vrati role standardu k dane zadosti
	    * @param idZadost	identifikacni cislo zadosti
	    * @return			role
	    */
	   List<SaRole> getStandardStatus(Long idZadost);
	   
	   /**
	    * Vytvori command pro zadost o odebrani
	    * @param userJid ID uzivatele
	    * @param hromadna priznak aktivity
	    * @return command
	    */
	   ZadostDTO createNewOdebraniCommand(Long userJid, boolean hromadna);
	   
   	   /**
	    * Vrati indikaci, zda je role u uzivatele odebirana
	    * @param idRole id  uzivatele
	    * @param jid  id identifikatory cduRole
	    * @param datum  datum, pro nějž je prověřován stav.
	    * @return je role u uzivatele odebirana
	    */
	   boolean jeOdebirana(Long idRole, Long jid, Date datum);

	   /**
	    * Vrati entitu evidovani zmen u dane zadosti
	    * @param idZadost	ID zadosti
	    * @param idRole	ID evidujiciho userea
	    * @return	evidovane zmeny
	    */
	   SaZadostiZaevidovani getZaevidovani(Long idZadost, Long idRole);
	   
	   /**
	    * Vrati seznam dodavatelu
	    * @param nazev 	nazev dodavatele
	    * @param fullMatch - obsahuje i neaktivni dodavatele
	    * @return 		seznam dodavatelu
	    */
   	   List<CduUtvar> findAllDodavatele(String nazev, boolean fullMatch);

	   /**
	    * Zadá požadavek do SD modulu.
	    * @param zaevidovaniDto	command
	    * @param currentUser	evidující
	    * @return výstup z SD
	    */
	   ServiceDeskRequestResultDTO zadatSd(ZadostZaevidovaniDTO<? extends BaseZadostZaevidovaniRoliDTO> zaevidovaniDto, Long currentUser);
}
