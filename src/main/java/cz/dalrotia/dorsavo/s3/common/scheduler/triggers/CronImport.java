/*
 * Cron trigger whose handle runs the main import through the injected ImportService.
 */
package cz.dalrotia.dorsavo.s3.common.scheduler.triggers;

import cz.dalrotia.dorsavo.s3.imports.service.ImportService;

import java.text.ParseException;

public class CronImport extends CronBase {
	
	private ImportService importService;

	@Override
	public void afterPropertiesSet() throws Exception {
		super.afterPropertiesSet();
		
	}
	
	public void init() throws ParseException {
		// The expression is read from the setting "setup.import.schedule.main", and if that fails
		// the base falls back to every 15 minutes.
		setUpCron("ImportMain", "setup.import.schedule.main", true);
		
	}
	
	

	@Override
	public void handle() {
		importService.importMain();
	}



	/**
	 * @param importService the importService to set
	 */
	public void setImportService(ImportService importService) {
		this.importService = importService;
	}

}
