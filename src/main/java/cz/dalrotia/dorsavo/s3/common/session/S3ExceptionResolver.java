/*
 * Turns an exception thrown while handling a web request into an error page and a report.
 * resolveException stores a web form of the stack trace in the request attribute exceptionstr and
 * takes the UserContainer from the session. It then rebuilds the parameters as a query string,
 * calls logAndSend and returns the view named exception. logAndSend logs to the log and to
 * standard error, and it calls sendErrorMail only when the setting setup.mail.send is true. Both
 * services arrive through setters and must be set before the first exception.
 */
package cz.dalrotia.dorsavo.s3.common.session;

import cz.dalrotia.dorsavo.s3.common.service.MailService;
import cz.dalrotia.dorsavo.s3.common.service.NastaveniService;
import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.support.utils.ExceptionUtils;

import java.util.Date;
import java.util.Enumeration;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.web.servlet.HandlerExceptionResolver;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.util.WebUtils;

public class S3ExceptionResolver implements HandlerExceptionResolver {

	private Logger log = Logger.getLogger(S3ExceptionResolver.class);

	public static final String PACKAGE = "cz.dalrotia.dorsavo.s3";

	private MailService mailService;

	private NastaveniService nastaveniService;

	/**
	 * Only written to the debug log in this class, and it plays no part in choosing the view.
	 */
	private Properties exceptionMappings;

	/**
	 * @see org.springframework.web.servlet.HandlerExceptionResolver#resolveException(javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse,
	 *      java.lang.Object, java.lang.Exception)
	 */
	public ModelAndView resolveException(HttpServletRequest request,
			HttpServletResponse response, Object object, Exception exception) {

		log.error("object = " + object);

		log.debug("properties = " + exceptionMappings);

		request.setAttribute("exceptionstr",
				ExceptionUtils.getExceptionStackWeb(exception, PACKAGE)
						.toString());

		Object userObject = WebUtils.getSessionAttribute(request,
				ClientConstants.USER_CONTAINER);
		// A missing attribute gives null, while a value of another type would throw
		// ClassCastException here.
		UserContainer user = userObject != null ? (UserContainer) userObject
				: null;

		String parameters = "";

		Enumeration en = request.getParameterNames();

		// For parameters a=1 and password=x this builds a=1&password=***&. Only a name exactly
		// equal to password is masked, and each name contributes only the value getParameter
		// returns.
		while (en.hasMoreElements()) {
			Object el = en.nextElement();
			parameters = parameters
					+ el.toString()
					+ "="
					+ (el.equals("password") ? "***" : request.getParameter(el
							.toString())) + "&";
		}

		// Drops the trailing ampersand, and with no parameters the string stays empty.
		if (parameters.length() > 0) {
			parameters = parameters
					.substring(0, parameters.length() - 1);
		}

		logAndSend(request, exception, user, parameters);

		// The model holds exceptionType as an empty string, and the stack text travels in the
		// request attribute set above.
		return new ModelAndView("exception", "exceptionType", "");

	}

	/**
	 * request may be null when this is called from a background thread, and user may also be null.
	 */
	public void logAndSend(HttpServletRequest request, Exception exception,
			UserContainer user, String parameters) {

		log.error("Zachycena vyjimka v aplikaci :" + exception.getMessage());

		if (user != null)
			log.error("Uzivatel : " + user.getUser());

		if (request != null) {
			log.error("URI : " + request.getRequestURL() + "?" + parameters);
		}

		exception.printStackTrace(System.err);

		System.err.flush();

		// Only the exact text true enables mail, so a missing setting or TRUE leaves it off.
		if("true".equals(nastaveniService.getHodnota("setup.mail.send"))) {
			log.info("odesilam email...");
			
			sendErrorMail(request, exception, user, parameters);
			// A thread (SaInventuraCheckThread, SaInventuraCommitThread) calls this without a request.
			if (request != null)
				request.setAttribute("sendMail", "yes");
		}

	}

	public void sendErrorMail(HttpServletRequest request, Exception exception,
			UserContainer user, String parameters) {

		// Repeated here so that a direct call is also gated by the setting.
		if(!"true".equals(nastaveniService.getHodnota("setup.mail.send"))) {
			return;
		}

		String subject = "Chyba v systemu StatIIS "
				+ (request == null ? "" : request.getRequestURL());

		StringBuilder text = new StringBuilder();

		text.append("Datum : ").append(new Date());

		if (request != null) {

			// StringBuilder appends the text null when a header is absent.
			text.append("\nBrowser: ").append(request.getHeader("user-agent"));

			text.append("\nHTTP-REFERRER: ").append(
					request.getHeader("referer"));

			text.append("\nURL: ").append(request.getRequestURL());

			// An empty string from resolveException still adds a lone question mark.
			if(parameters != null)
				text.append("?").append(parameters);

			text.append("\nMethod: ").append(request.getMethod());

			if(parameters != null)
				text.append("\nParameters: ").append(parameters);
		}

		text.append("\nUzivatel: ").append(
				user != null ? user.getUser() : "");

		text
				.append("\nJids: ")
				.append(
						user != null ? user.getSearch().getJids() : "");

		text
				.append("\nJoid: ")
				.append(
						user != null ? user.getSearch().getJoid() : "");

		text.append("\n\nException:\n").append(exception);

		text.append("\n\nStackTrace:\n ").append(
				ExceptionUtils.getExceptionStack(exception, 3));

		// Mail failures, including a null mailService, are caught and only logged, so they do not
		// reach the caller.
		try {
			mailService.sendMail(subject, text.toString());
			log.info("email odeslan...");
		} catch (Exception e) {
			log.error("Unable to send error email: " + e.getLocalizedMessage());
		}
	}


	public void setExceptionMappings(Properties exceptionMappings) {
		this.exceptionMappings = exceptionMappings;
	}

	public void setMailService(MailService mailService) {
		this.mailService = mailService;
	}

	/**
	 * Must be set before any exception is resolved, because logAndSend and sendErrorMail
	 * dereference it without a null check.
	 */
	public void setNastaveniService(NastaveniService nastaveniService) {
		this.nastaveniService = nastaveniService;
	}


}
