package cz.dalrotia.dorsavo.s3.common.service;

import cz.dalrotia.dorsavo.s3.common.dto.RightsDTO;
import cz.dalrotia.dorsavo.s3.common.dto.admin.AdminS3DataKoefDTO;
import cz.dalrotia.dorsavo.s3.common.dto.admin.AdminServiceEditDTO;
import cz.dalrotia.dorsavo.s3.common.dto.user.DataDayPoznamkaDTO;
import cz.dalrotia.dorsavo.s3.common.dto.user.StatDTO;
import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.common.entity.S3DataDenPoznamka;
import cz.dalrotia.dorsavo.s3.common.entity.S3DataKoef;
import cz.dalrotia.dorsavo.s3.common.entity.S3DataSouhrnVPK;
import cz.dalrotia.dorsavo.s3.common.entity.S3Service;
import cz.dalrotia.dorsavo.s3.common.entity.view.S3DataDetailDayV;
import cz.dalrotia.dorsavo.s3.common.entity.view.S3DataDetailDaysV;
import cz.dalrotia.dorsavo.s3.common.entity.view.S3DataSumLimitsV;
import cz.dalrotia.dorsavo.s3.common.entity.view.S3DataSumV;
import cz.dalrotia.dorsavo.s3.support.exception.UnsupportedDBException;

import java.awt.Paint;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.hibernate.criterion.Order;

/**
 * Obsluhuje samotne S3 datove informace - data, jdo, sluzby, koeficienty...
 * 
 */
public interface S3DataService {

	/* Vraci konkretni S3DataDenPoznamka z databaze */
	S3DataDenPoznamka findS3DataDenPoznamkaByPK(Long jid, Long joid, Long sid, Date datum);

	/* Uklada poznamku do databaze */
	S3DataDenPoznamka updateS3DataDenPoznamka(DataDayPoznamkaDTO dto, String kdo);

	/* Vraci list S3DataDenPoznamka */
	List<S3DataDenPoznamka> findAllS3DataDenPoznamka(Long jid, Long joid, Long sid, Date datum);

	/* Vraci list aktualnich S3DataKoef */
	List<S3DataKoef> findAllActualS3DataKoef();

	/* Vraci list vsech S3DataKoef */
	List<S3DataKoef> findAllS3DataKoef();

	/* Uklada objekt do databaze */
	void updateS3DataKoef(AdminS3DataKoefDTO dto);

	/* Prida novy objekt do databaze */
	void addS3DataKoef(AdminS3DataKoefDTO dto);

	/* Vraci DTO koeficientu */
	AdminS3DataKoefDTO getAdminS3DataKoefDTO(String id);

	/**
	 * Vraci prvnich limit zaznamu souhrnneho hodnoceni podle rights a zadaneho razeni
	 * 
	 * @param rights  prava uzivatele
	 * @param jids    filtr pro jid
	 * @param typy    filtr pro typ
	 * @param sids    filtr pro sid
	 * @param d_od     datum od
	 * @param d_do     datum do
	 * @param top   pocet vracenych zaznamu
	 * @param order   razeni
	 * @param joid  "" filtruje jids podle jid, "o" podle joid
	 * @param utvar   utvar, jehoz podutvary se berou
	 * 
	 * @return List<S3DataSumV> seznam objektu razen podle zadaneho order
	 */
	List<S3DataSumV> findAllTopTenS3DataSumV(RightsDTO rights, List<Long> jids, List<Long> typy, List<Long> sids, Date d_od, Date d_do, int top, Order order, String joid, String utvar);
	
	/**
	 * Vraci souhrnne hodnoceni podle rights a zadaneho razeni
	 * 
	 * @param rights
	 *            prava uzivatele
	 * @param jids
	 *            filtr pro jid
	 * @param typy
	 *            filtr pro typ
	 * @param order
	 *            razeni
	 * @param joid
	 *            "" filtruje jids podle jid, "o" podle joid
	 * @return List<S3DataSouhrnVPK> seznam objektu razen podle zadaneho order
	 */
	List<S3DataSouhrnVPK> findAllS3DataSouhrnV(RightsDTO rights, List<Long> jids, List<Long> typy, Order order, String joid);

	/**
	 * Vraci souhrnne hodnoceni podle rights a zadaneho razeni
	 * 
	 * @param rights
	 *            prava uzivatele
	 * @param jids
	 *            filtr pro jid
	 * @param typy
	 *            filtr pro typ
	 * @param sids
	 *            filtr pro sid
	 * @param d_od
	 *            datum od
	 * @param d_do
	 *            datum do
	 * @param order
	 *            razeni
	 * @param joid
	 *            "" filtruje jids podle jid, "o" podle joid
	 * @return List<S3DataSumV> seznam objektu razen podle zadaneho order
	 */
	List<S3DataSumV> findAllS3DataSumV(RightsDTO rights, List<Long> jids, List<Long> typy, List<Long> sids, Date d_od, Date d_do, Order order, String joid);

	/**
	 * Vraci souhrnne hodnoceni s limity podle rights a zadaneho razeni
	 * 
	 * @param rights
	 *            prava uzivatele
	 * @param jids
	 *            filtr pro jid
	 * @param typy
	 *            filtr pro typ
	 * @param sids
	 *            filtr pro sid
	 * @param d_od
	 *            datum od
	 * @param d_do
	 *            datum do
	 * @param order
	 *            razeni
	 * @param joid
	 *            "" filtruje jids podle jid, "o" podle joid
	 * @return List<S3DataSumLimitsV> seznam objektu razen podle zadaneho order
	 */
	List<S3DataSumLimitsV> findAllS3DataSumLimitsV(RightsDTO rights, List<Long> jids, List<Long> typy, List<Long> sids, Date d_od, Date d_do, Order order, String joid);

	/**
	 * Vraci detailni hodnoceni po dnech podle rights a zadaneho razeni
	 * 
	 * @param rights
	 *            prava uzivatele
	 * @param jid
	 *            filtr pro jid
	 * @param joid
	 *            filtr pro joid
	 * @param sid
	 *            filtr pro sid
	 * @param sumdatum
	 *            den v mesici, za ktery se data zobrazuji
	 * @param order
	 *            razeni
	 * @return List<S3DataDetailDaysV> seznam objektu razen podle zadaneho order
	 */
	List<S3DataDetailDaysV> findAllS3DataDetailDaysV(RightsDTO rights, Long jid, Long joid, Long sid, Date sumdatum, Order order);

	/**
	 * Vraci detailni data po dnech podle rights a zadaneho razeni
	 * 
	 * @param rights
	 *            prava uzivatele
	 * @param jid
	 *            filtr pro jid
	 * @param joid
	 *            filtr pro joid
	 * @param sid
	 *            filtr pro sid
	 * @param sumdatum
	 *            den v mesici, za ktery se data zobrazuji
	 * @param order
	 *            razeni
	 * @return List<S3DataDetailDaysV> seznam objektu razen podle zadaneho order
	 */
	List<S3DataDetailDaysV> findAllS3DataDetailDaysInfo1V(RightsDTO rights, Long jid, Long joid, Long sid, Date sumdatum, Order order);

	/**
	 * Vraci detailni data po dnech podle rights a zadaneho razeni
	 * 
	 * @param rights
	 *            prava uzivatele
	 * @param jid
	 *            filtr pro jid
	 * @param joid
	 *            filtr pro joid
	 * @param sid
	 *            filtr pro sid
	 * @param sumdatum
	 *            den v mesici, za ktery se data zobrazuji
	 * @param order
	 *            razeni
	 * @return List<S3DataDetailDaysV> seznam objektu razen podle zadaneho order
	 */
	List<S3DataDetailDaysV> findAllS3DataDetailDaysInfo2V(RightsDTO rights, Long jid, Long joid, Long sid, Date sumdatum, Order order);

	/**
	 * Vraci detailni data za zadany den
	 * 
	 * @param rights
	 *            prava uzivatele
	 * @param jid
	 *            filtr pro jid
	 * @param joid
	 *            filtr pro joid
	 * @param sid
	 *            filtr pro sid
	 * @param type
	 *            typ detailu
	 * @param hodnota
	 *            dalsi hodnota filtru
	 * @param month
	 *            den bez casu
	 * @param order
	 *            razeni
	 * @return List<S3DataDetailDayV> seznam objektu razen podle zadaneho order
	 */
	<T> List<S3DataDetailDayV> findAllS3DataDetailDayV(RightsDTO rights, Long jid, Long joid, Long sid, String type, final T hodnota, final Date month, Order order);

	/**
	 * Vraci data pro graf podle rights
	 * 
	 * @param rights
	 *            prava uzivatele
	 * @param jids
	 *            filtr pro jid
	 * @param typy
	 *            filtr pro typ
	 * @param sids
	 *            filtr pro sid
	 * @param d_od
	 *            datum od
	 * @param d_do
	 *            datum do
	 * @param joid
	 *            "" filtruje jids podle jid, "o" podle joid
	 * @return List<S3DataSumV> seznam objektu
	 */
	List<S3DataSumV> findAllS3DataGraf(RightsDTO rights, List<Long> jids, List<Long> typy, List<Long> sids, Date d_od, Date d_do, String joid);

	/* Vraci definici barev */
	Map<String, Paint> getGcolors();

	/* Uklada objekt do databaze */
	void updateS3Service(AdminServiceEditDTO dto, String kdo) throws UnsupportedDBException;

	/* Vraci konkretni S3Service z databaze */
	S3Service findS3ServiceById(Long id);

	/**
	 * Counterpart of findS3ServiceById, keyed by the import directory instead of the id.
	 */
	S3Service findS3ServiceByImportDir(String name);

	/**
	 * Vraci seznam vsech objektu, <b>bez</b> cizich klicu
	 * 
	 * @return List<S3Service> seznam vsech objektu
	 */
	List<S3Service> findAllS3Service();

	/**
	 * Vraci seznam objektu <b>vcetne</b> cizich klicu podle zadaneho seznamu sid
	 *
	 * @return List<S3Service>
	 */
	List<S3Service> findAllS3ServiceLong(Set<Long> sids);

	/**
	 * Vraci seznam objektu <b>vcetne</b> cizich klicu podle zadaneho seznamu sid
	 * 
	 * @return List<S3Service> seznam objektu
	 */
	List<S3Service> findAllS3ServiceBySids(List<Long> sids);

	/**
	 * Vraci seznam vsech ID objektu, <b>bez</b> cizich klicu
	 * 
	 * @return List<Long> seznam vsech ID objektu
	 */
	List<Long> findAllS3ServiceJidLong();

	/**
	 * Vraci statistiky pro zadana data.
	 * 
	 * @return StatDTO
	 */
	StatDTO findStatDTO(List<S3DataSumV> s3l);

	/**
	 * Both counts are returned as a boxed Integer for the given item.
	 */
	Integer findS3DataDetailCount(JdoItem jdo);
	Integer findS3DataSumCount(JdoItem jdo);

}
