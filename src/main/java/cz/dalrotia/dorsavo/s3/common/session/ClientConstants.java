/*
 * Collects fixed values shared across the application in one class of public static final fields
 * with no methods. The groups are database names, the session key for the user container, paging
 * sizes, numeric permission levels, numeric entity type codes, and string keys for item kinds,
 * rights, attachments and property names. S3ExceptionResolver reads USER_CONTAINER to find the
 * current user in the session. Some groups repeat the same string under different names, so
 * changing one field does not change its twin.
 */
package cz.dalrotia.dorsavo.s3.common.session;

/**
 * Holds only constants, with no instance state or methods, so nothing needs to create an instance.
 */
public class ClientConstants {

	/**
	 * Konstanty uziti databaze
	 */
	public static final String DB_POSTGRES = "Postgres";
	public static final String DB_ORACLE = "Oracle";

	/**
	 * Konstanty uziti session container
	 */
	public static final String USER_CONTAINER = "user";

	/**
	 * Nastaveni zobrazeni zaznamu na strance, jak je vypisuje listaci
	 * verze - implicitni a dlouha
	 */
	public static final int NAV_PER_PAGE_DEFAULT = 20;
	public static final int NAV_PER_PAGE_LONG = 50;
	/**
	 * At 20 records per page, 120 records make 6 pages, which is one more than this limit of 5
	 * links.
	 */
	public static final int NAV_MAX_NAV_LINKS = 5;
	public static final String NAV_NAME_DEFAULT = "baseNav";

	/**
	 * Holds the same string as JDO_ITEMS_STATIIS, but the two are separate fields, so change both
	 * if they are meant to stay equal.
	 */
	public static final String SERVICE_STATIIS = "STATIIS";

	/**
	 * The four levels rise from 0 to 20 in the order negative, fixed read, read, write, with gaps
	 * of 5 and 10 between them.
	 */
	public static final int OPRAVNENI_NEGATIVE = 0; // cteni-vyraznena prava.
	public static final int OPRAVNENI_READ_FIXNI = 5; // cteni-fixni parava.
	public static final int OPRAVNENI_READ = 10; // jen cteni.
	public static final int OPRAVNENI_WRITE = 20; // cist i upravovat.

	public static final Long SERVICE_FIX = 6L;

	/**
	 * Typy entit pro jdoItem - platich v IISDomu
	 */
	public static final Long JDO_ITEM_TYP_NOCHANGE = -1L;
	/**
	 * Type codes run consecutively from 0 to 14, and -1 above is kept apart as the no-change
	 * marker.
	 */
	public static final Long JDO_ITEM_TYP_APLIKACE = 0L;
	public static final Long JDO_ITEM_TYP_OSOBY = 1L;
	public static final Long JDO_ITEM_TYP_UTVAR = 2L;
	public static final Long JDO_ITEM_TYP_ALIAS = 3L; // aliasy osob
	public static final Long JDO_ITEM_TYP_TEL = 4L; // telefony
	public static final Long JDO_ITEM_TYP_MISTNOST = 5L;
	public static final Long JDO_ITEM_TYP_ROLE = 6L;
	public static final Long JDO_ITEM_TYP_PAGES = 7L;
	public static final Long JDO_ITEM_TYP_EMAIL = 8L;
	public static final Long JDO_ITEM_TYP_LINKA = 9L;
	public static final Long JDO_ITEM_TYP_MOBIL = 10L;
	public static final Long JDO_ITEM_TYP_TELEFON = 11L;
	public static final Long JDO_ITEM_TYP_ZAKAZKA = 12L;
	public static final Long JDO_ITEM_TYP_FIRMA = 13L;
	public static final Long JDO_ITEM_TYP_EXTERNI = 14L;


	/**
	 * The two ownership codes are 1 and 2, held as boxed Long values like the type codes.
	 */
	public static final Long EV_VLASTNICTVI_PRONAJEM = 1L;
	public static final Long EV_VLASTNICTVI_UMCP5 = 2L;


	public static final String EV_ITEMS_TYP_HW = "HW";
	public static final String EV_ITEMS_TYP_SW = "SW";
	public static final String EV_ITEMS_P5_COMPUTER = "PC";
	public static final String EV_ITEMS_P5_NOTEBOOK = "Notebook";
	public static final String EV_ITEMS_P5_CDDRIVE = "CDDrive";

	public static final String JDO_ITEMS_SMENU = "SMENU";
	public static final String JDO_ITEMS_ROLES = "ROLES";
	public static final String JDO_ITEMS_STATIIS = "STATIIS";
	public static final String JDO_ITEMS_PAGES = "PAGES";
	public static final String JDO_ITEMS_ABSTRACT = "ABSTRACT";
	public static final String JDO_ITEMS_ROOT = "ROOT";
	public static final String JDO_ITEMS_ANYBODY = "anybody";
	public static final String JDO_ITEMS_ANYBODY_PASSWORD = "PASSWORD_PLACEHOLDER";
	public static final String JDO_ITEMS_DEFAULT = "DEFAULT OBJECT";
	public static final String JDO_OPRAVNENI_TYP_SLUZBY = "SLUZBY";
	/**
	 * Repeats the string of JDO_ITEMS_PAGES in a separate field.
	 */
	public static final String JDO_OPRAVNENI_TYP_PAGES = "PAGES";
	public static final String JDO_OPRAVNENI_TYP_STATS = "STATS";

	/**
	 * konstanty s opravnenimi uzivatelu PRO STRANKY, ROUTING A PODOBNE
	 */
	public static final String RIGHTS_STATIIS = "statiis";

	public static final String RIGHTS_ADMIN = "admin";
	public static final String RIGHTS_SUPERADMIN = "superadmin";
	public static final String RIGHTS_DATA = "data";
	public static final String RIGHTS_DOMO = "domo";
	public static final String RIGHTS_RESOURCES = "resources";
	public static final String RIGHTS_USER = "user";
	/**
	 * If these are passed to UserDTO.hasRights, which tests for a prefix, sa matches every page
	 * beginning with sa, including sa-sla or sa-oblast entries, and user matches user-p5ev.
	 */
	public static final String RIGHTS_SA = "sa";
	public static final String RIGHTS_SA_EKO = "sa-ekonomika";
	public static final String RIGHTS_SA_SLA = "sa-sla";
	public static final String RIGHTS_SA_OI = "sa-oi";
	public static final String RIGHTS_SA_PRILOHY = "sa-prilohy";
	public static final String RIGHTS_SA_OBLAST = "sa-oblast";
	public static final String RIGHTS_SA_SPRAVCI = "sa-spravci";
	public static final String RIGHTS_SA_SLUZBA = "sa-sluzba";
	public static final String RIGHTS_STANDARDY = "st";
	public static final String RIGHTS_ZADOSTI = "zadosti";
	public static final String RIGHTS_P5EV = "p5ev";
	public static final String RIGHTS_USER_P5EV = "user-p5ev";
	public static final String RIGHTS_POZNAMKA = "poznamka";


	public static final String PRILOHA_SA_APLIKACE = "SA_APLIKACE";
	public static final String PRILOHA_DOMO = "DoMo";
	public static final String PRILOHA_ST_SKUPINA = "ST_SKUPINA";


	public static final String P5EV_PROPERTY_MODEL = "ModelName";
	public static final String P5EV_PROPERTY_TYPE = "Type";
	public static final String P5EV_TYP_COMPUTER = "Computer";
	/**
	 * Numeric code paired with the P5EV_TYP_COMPUTER string.
	 */
	public static final Long P5EV_TYP_COMPUTER_ID = 1L;
	
}
