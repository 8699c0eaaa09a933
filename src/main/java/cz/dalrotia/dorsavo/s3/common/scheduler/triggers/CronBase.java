/*
 * Base for Quartz cron triggers whose schedule is either a literal expression or the value of a
 * setting looked up by key. Subclasses call setUpCron and implement handle with the work to run.
 * nastaveniService must be injected before setUpCron is called with db set to true.
 */
package cz.dalrotia.dorsavo.s3.common.scheduler.triggers;

import cz.dalrotia.dorsavo.s3.common.service.NastaveniService;

import java.text.ParseException;

import org.apache.log4j.Logger;
import org.springframework.scheduling.quartz.CronTriggerBean;

public abstract class CronBase extends CronTriggerBean {
	
	protected final Logger log = Logger.getLogger(this.getClass());
	
	protected NastaveniService nastaveniService;
	
	protected void setUpCron(String name, String expression, boolean db) throws ParseException {
		String ex = "";
		
		try {
		
		// With db true, expression is a settings key and the stored value is the cron expression;
		// otherwise it is used as given.
		ex = db? nastaveniService.getHodnota(expression) : expression;
			
		this.setCronExpression(ex);
		log.info("Cron setUp finished [ " + name + "," + ex + ", " + db + " ]");

	} catch (Exception e) {
		
		// Any failure, whether in the lookup or an invalid expression, falls back to a schedule
		// that fires every 15 minutes.
		this.setCronExpression("0 0/15 * * * ?");
		log.info("Cron setUp default...(" + "0 0/15 * * * ?)");
		log.info(e);
	}
	}
	
	public abstract void handle();
	
	/**
	 * @param nastaveniService the nastaveniService to set
	 */
	public void setNastaveniService(NastaveniService nastaveniService) {
		this.nastaveniService = nastaveniService;
	}

}
