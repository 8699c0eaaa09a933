package cz.dalrotia.dorsavo.s3.support.utils;

import static cz.dalrotia.dorsavo.s3.support.utils.formats.HTMLUtils.htmlspecialchars;

/**
 * Text of an exception and of its causes for logs, error mails and the exception page.
 */
public class ExceptionUtils {

	/**
	 * The exception and at most depth of its causes, each with its stack trace.
	 */
	public static StringBuilder getExceptionStack(Throwable e, int depth) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; e != null && i <= depth; i++, e = e.getCause()) {
			sb.append(i == 0 ? "" : "Caused by: ").append(e).append('\n');
			for (StackTraceElement el : e.getStackTrace()) {
				sb.append("\tat ").append(el).append('\n');
			}
		}
		return sb;
	}

	/**
	 * The exception and all its causes as HTML; lines of the given package are in bold, so the
	 * project's own code stands out.
	 */
	public static StringBuilder getExceptionStackWeb(Throwable e, String pckg) {
		StringBuilder sb = new StringBuilder();
		for (; e != null; e = e.getCause()) {
			sb.append("<b>").append(htmlspecialchars(e.toString())).append("</b><br/>\n");
			for (StackTraceElement el : e.getStackTrace()) {
				boolean own = el.getClassName().startsWith(pckg);
				sb.append("&nbsp;&nbsp;at ").append(own ? "<b>" : "").append(htmlspecialchars(el.toString()))
						.append(own ? "</b>" : "").append("<br/>\n");
			}
		}
		return sb;
	}
}
