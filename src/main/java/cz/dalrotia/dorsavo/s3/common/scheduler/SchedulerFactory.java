/*
 * Extends Spring's Quartz scheduler factory so that the configured cron triggers are registered
 * only when the setting "setup.import.enable" holds "true". The setting is read in
 * afterPropertiesSet, so setNastaveniService, and setCronTriggers if triggers are wanted, must be
 * called before it. When the setting is not "true" or no triggers were set, the scheduler starts
 * with none of these triggers.
 */
package cz.dalrotia.dorsavo.s3.common.scheduler;

import cz.dalrotia.dorsavo.s3.common.entity.Nastaveni;
import cz.dalrotia.dorsavo.s3.common.service.NastaveniService;

import org.quartz.SchedulerException;
import org.quartz.Trigger;
import org.springframework.scheduling.quartz.SchedulerFactoryBean;

public class SchedulerFactory extends SchedulerFactoryBean {

	private NastaveniService nastaveniService;

	private Trigger[] cronTriggers;

	@Override
	public void afterPropertiesSet() throws Exception {
		Nastaveni n = nastaveniService
				.findNastaveniByNazev("setup.import.enable");
		// triggery se registruji jen pri povolenem importu
		if (("true".equals(n.getHodnota())) && (cronTriggers != null)) {

			setTriggers(cronTriggers);
		}
		// The triggers must be passed in before the parent initialises, because the parent
		// registers the triggers it holds at that point.
		super.afterPropertiesSet();
	}

	@Override
	public void destroy() throws SchedulerException {
		// The scheduler is shut down explicitly before the parent's own cleanup.
		super.getScheduler().shutdown();
		super.destroy();

	}

	/**
	 * @param nastaveniService
	 *            the nastaveniService to set
	 */
	public void setNastaveniService(NastaveniService nastaveniService) {
		this.nastaveniService = nastaveniService;
	}

	public void setCronTriggers(Trigger[] cronTriggers) {
		this.cronTriggers = cronTriggers;
	}
}
