/*
 * Tests the import module against a JUnit temporary folder. setUp enables the import, points
 * setup.import.path at the folder with a trailing separator, and rebuilds the cached map. Sample
 * files are copied into the subfolders the import reads: jdo, jdolimit and data/<import_dir>.
 * Fixture rows are inserted with jdbc() and checked by SQL after the run. Files that the import
 * moves into old or bad subfolders are checked on disk. The scheduler test builds its own
 * SchedulerFactory for each value of the enable flag and never starts it.
 */
package cz.dalrotia.dorsavo.s3.imports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;

import cz.dalrotia.dorsavo.s3.WebTestBase;
import cz.dalrotia.dorsavo.s3.common.scheduler.SchedulerFactory;
import cz.dalrotia.dorsavo.s3.common.scheduler.triggers.CronExport;
import cz.dalrotia.dorsavo.s3.common.scheduler.triggers.CronImport;
import cz.dalrotia.dorsavo.s3.common.service.NastaveniService;
import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;
import cz.dalrotia.dorsavo.s3.imports.service.ImportService;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.quartz.Scheduler;
import org.quartz.Trigger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.context.transaction.AfterTransaction;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.FileCopyUtils;

/**
 * The scheduled import (the service entry CronImport calls) over the sample files of
 * src/test/resources/import copied into a temporary folder that setup.import.path points at, the
 * upload page, the NulyP5 export and the registration of the jobs. Everything runs in the test's
 * transaction, which is rolled back; the cached settings map is reloaded afterwards.
 */
@Transactional
public class ImportTest extends WebTestBase {

	@Autowired
	private NastaveniService nastaveniService;
	@Autowired
	private ImportService importService;
	@Autowired
	private CronImport cronImport;
	@Autowired
	private CronExport cronExport;

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The nanoTime remainder below 10^8 in base 36, used in codes, descriptions and folder names.
	 */
	private final String uniq = Long.toString(System.nanoTime() % 100000000L, 36);
	private MockHttpSession session;

	@Before
	public void setUp() throws Exception {
		session = login("spravce", "spravce");
		setting("setup.import.enable", "true");
		setting("setup.import.path", tmp.getRoot().getPath() + File.separator);
		// the upload page reads the path from the cached map
		PropertiesFactory.db = nastaveniService.findMapNastaveni();
	}

	@AfterTransaction
	public void reloadSettings() {
		PropertiesFactory.db = nastaveniService.findMapNastaveni();
	}

	private void setting(String nazev, String hodnota) {
		// Unlike the rebuilding in setUp, this only changes the loaded entity. The scheduler test
		// reads values through nastaveniService, so it needs no rebuilt map.
		nastaveniService.findNastaveniByNazev(nazev).setHodnota(hodnota);
	}

	private byte[] sample(String name) throws Exception {
		// Reads a sample from /import on the classpath; a missing resource yields a null stream.
		return FileCopyUtils.copyToByteArray(getClass().getResourceAsStream("/import/" + name));
	}

	private File copy(String name, String dir) throws Exception {
		// dir is joined to the name directly, so it must end with "/". mkdirs creates the
		// subfolders.
		File f = new File(tmp.getRoot(), dir + name);
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), sample(name));
		return f;
	}

	private long newService(String oznaceni, String importDir) {
		// Draws a service id first so the insert can use it. The description "Služba <uniq>" is
		// also the sheet name the NulyP5 export uses.
		long sid = jdbc().queryForObject("select nextval('s3_service_sid_seq')", Long.class);
		jdbc().update("insert into s3_service (sid, popis, oznaceni, import_dir) values (?, ?, ?, ?)", sid, "Služba " + uniq, oznaceni, importDir);
		return sid;
	}

	@Test
	public void importReadsItemsLimitsAndDataAndMovesTheFiles() throws Exception {
		long sid = newService("IMPTEST", "d" + uniq);
		// Sets coefficients of 0.5 and 2 for the service, valid over a range that covers any
		// import date.
		jdbc().update("insert into s3_data_koef (id, sid, koef1, koef2, zacatek, konec) values (nextval('s3_data_koef_id_seq'), ?, 0.5, 2, '1970-02-01', '9999-12-31')", sid);
		// An item X<uniq> that jdo.csv does not list; after the run it must end yesterday.
		jdbc().update("insert into jdo_item (jid, joid, itid, oznaceni, ext_id, status, zacatek, konec) "
				+ "values (nextval('jdo_item_jid_seq'), 100, 1, ?, ?, 0, '1970-02-01', '9999-12-31')", "x" + uniq, "X" + uniq);
		copy("jdo.csv", "jdo/");
		copy("limit.csv", "jdolimit/");
		copy("data.csv", "data/d" + uniq + "/");

		// Runs the same entry point that CronImport calls, once and synchronously.
		importService.importMain();

		// items: the person listed before its unit is stored on the next pass; an item missing from the file ends yesterday
		Map<String, Object> p1 = jdbc().queryForMap("select i.heslo, i.status, p.oznaceni as utvar, p.joid as nad, i.odbor = p.jid as odbor "
				+ "from jdo_item i join jdo_item p on p.jid = i.joid where i.ext_id = 'IMPTEST-P1'");
		assertEquals("heslo1", p1.get("heslo"));
		assertEquals(1, p1.get("status"));
		assertEquals("IMPTEST-UT", p1.get("utvar"));
		assertEquals(2L, ((Number) p1.get("nad")).longValue());
		assertEquals(Boolean.TRUE, p1.get("odbor"));
		assertTrue(jdbc().queryForObject("select konec = current_date - 1 from jdo_item where ext_id = ?", Boolean.class, "X" + uniq));
		// After the run, copies of jdo.csv exist in both old and bad.
		assertTrue(new File(tmp.getRoot(), "jdo/old/jdo.csv").exists());
		assertTrue(new File(tmp.getRoot(), "jdo/bad/jdo.csv").exists());

		// limits: from the first of the month
		Map<String, Object> limit = jdbc().queryForMap("select l.limita, l.pausal, l.datum_od::text as od from jdo_limit l join jdo_item i on i.jid = l.jid "
				+ "where i.ext_id = 'IMPTEST-P1' and l.sid = ?", sid);
		assertEquals(500.0, limit.get("limita"));
		assertEquals(100.0, limit.get("pausal"));
		assertEquals("2024-01-01", limit.get("od"));

		// data: equal keys add up, celkem = koef1 * hodnota1 + koef2 * hodnota2, then summed
		assertEquals(15.5, jdbc().queryForObject("select d.celkem from s3_data_detail d join jdo_item i on i.jid = d.jid "
				+ "where i.oznaceni = 'imptest1' and d.sid = ?", Double.class, sid), 0.001);
		assertEquals(19.0, jdbc().queryForObject("select sum(celkem) from s3_data_sum where sid = ?", Double.class, sid), 0.001);
		// The s3_data_import table holds no rows for the service after the run.
		assertEquals(Integer.valueOf(0), jdbc().queryForObject("select count(*) from s3_data_import where sid = ?", Integer.class, sid));
		assertTrue(new File(tmp.getRoot(), "data/d" + uniq + "/old/data.csv").exists());
		assertTrue(new File(tmp.getRoot(), "jdolimit/old/limit.csv").exists());
	}

	@Test
	public void uploadPageImportsTheItemsOfTheFile() throws Exception {
		// The upload goes through the same item import, so it also leaves a copy under jdo/bad,
		// and the rows it stores record the signed-in user in kdo_vlozil.
		mvc.perform(MockMvcRequestBuilders.fileUpload("/importsjdoitems.html").file(new MockMultipartFile("file", "jdo.csv", "text/csv", sample("jdo.csv")))
				.servletPath("/importsjdoitems.html").session(session)).andExpect(redirectedUrl("importsjdoitems.html"));
		assertTrue(new File(tmp.getRoot(), "jdo/bad/jdo.csv").exists());
		assertEquals("spravce", jdbc().queryForObject("select i.kdo_vlozil from jdo_item i join jdo_item p on p.jid = i.joid "
				+ "where i.ext_id = 'IMPTEST-P2' and p.ext_id = 'IMPTEST-U1'", String.class));
	}

	@Test
	public void nulyP5ListsPeopleWithoutDataUnderTheirUnitPast4000Cells() throws Exception {
		// The service has no import directory, so no data is loaded for it and every person counts
		// as having none.
		newService("N" + uniq, null);
		long ut = jdbc().queryForObject("select nextval('jdo_item_jid_seq')", Long.class);
		// A unit under parent 2, with organizace ROOT.
		jdbc().update("insert into jdo_item (jid, joid, itid, oznaceni, organizace, status, zacatek, konec) values (?, 2, 2, ?, 'ROOT', 0, '1970-02-01', '9999-12-31')", ut, "U" + uniq);
		// The person that should be reported, with no data rows.
		jdbc().update("insert into jdo_item (jid, joid, itid, oznaceni, popis, status, zacatek, konec) "
				+ "values (nextval('jdo_item_jid_seq'), ?, 1, ?, 'Nula', 0, '1970-02-01', '9999-12-31')", ut, "n" + uniq);
		// 800 more people: one sheet of over 4,000 cells, more than an xls workbook has styles
		jdbc().update("insert into jdo_item (jid, joid, itid, oznaceni, popis, status, zacatek, konec) select nextval('jdo_item_jid_seq'), ?, 1, ? || g, 'Nula', 0, '1970-02-01', '9999-12-31' "
				+ "from generate_series(1, ?) g", ut, "m" + uniq, 800);

		// The export writes its file into the nuly folder under the import path and redirects to
		// welcome.html.
		mvc.perform(get("/nulyp5.html?y=2024&m=1").session(session)).andExpect(redirectedUrl("welcome.html"));

		File[] files = new File(tmp.getRoot(), "nuly").listFiles();
		assertEquals(1, files.length);
		// For m=1, the file name carries the following month.
		assertTrue(files[0].getName().startsWith("NulyP5-(2024-02)-"));
		HSSFSheet sheet = new HSSFWorkbook(new FileInputStream(files[0])).getSheet("Služba " + uniq);
		String found = null;
		// Scans every row for the person's code in column 2. Column 0 holds the period and column
		// 4 the unit.
		for (int r = 0; r <= sheet.getLastRowNum(); r++) {
			HSSFRow row = sheet.getRow(r);
			if (("n" + uniq).equals(row.getCell(2).getStringCellValue())) {
				found = row.getCell(0).getStringCellValue() + " " + row.getCell(4).getStringCellValue();
			}
		}
		assertEquals("2024-01 U" + uniq, found);
	}

	@Test
	public void theJobsAreScheduledOnlyWhenTheImportIsEnabled() throws Exception {
		// Builds a fresh factory for "false" and then for "true". A distinct scheduler name keeps
		// the two Quartz schedulers apart, and autoStartup off keeps the jobs from firing.
		for (String enable : new String[] { "false", "true" }) {
			setting("setup.import.enable", enable);
			SchedulerFactory factory = new SchedulerFactory();
			factory.setNastaveniService(nastaveniService);
			factory.setCronTriggers(new Trigger[] { cronImport, cronExport });
			factory.setSchedulerName("s" + uniq + enable);
			factory.setAutoStartup(false);
			factory.afterPropertiesSet();
			try {
				// Both triggers are registered when the import is enabled, and none when it is
				// not.
				assertEquals("true".equals(enable) ? 2 : 0, factory.getScheduler().getTriggerNames(Scheduler.DEFAULT_GROUP).length);
			} finally {
				// destroy shuts the scheduler down, even when the assertion fails.
				factory.destroy();
			}
		}
		// The import trigger takes its cron expression from the main schedule setting.
		assertEquals(nastaveniService.getValue("setup.import.schedule.main"), cronImport.getCronExpression());
	}
}
