/*
 * Cron trigger with a fixed schedule whose handle runs the export through the injected
 * ImportService.
 */
package cz.dalrotia.dorsavo.s3.common.scheduler.triggers;

import cz.dalrotia.dorsavo.s3.imports.service.ImportService;

import java.text.ParseException;

public class CronExport extends CronBase {

	private ImportService importService;

	@Override
	public void afterPropertiesSet() throws Exception {
		super.afterPropertiesSet();

	}

	public void init() throws ParseException {
		// The literal expression fires at 05:00:00 on the second day of every month, with no
		// settings lookup.
		setUpCron("ExportMain", "0 0 5 2 * ?", false);

	}

	@Override
	public void handle() {
		importService.exportNulyzP5();
	}

	/**
	 * @param importService
	 *            the importService to set
	 */
	public void setImportService(ImportService importService) {
		this.importService = importService;
	}

}
