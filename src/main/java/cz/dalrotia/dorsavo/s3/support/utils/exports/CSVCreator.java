/*
 * Builds CSV text in a StringBuffer through chained calls. Each value or textResource call appends
 * one field and then the separator, and the Eol variants append the last field and then CRLF
 * instead. For example, value("a").value("b").valueEol("c") gives a;b;c followed by CRLF. Values
 * are quoted only when they contain the separator, a double quote or a line break. The text
 * becomes bytes only at the end, in Cp1250 unless another encoding is named.
 */
package cz.dalrotia.dorsavo.s3.support.utils.exports;

import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;

import java.io.UnsupportedEncodingException;

public class CSVCreator {
	protected String separator = ";";
	protected StringBuffer buffer = new StringBuffer();

	public CSVCreator() {
	}
	
	public CSVCreator(String separator) {
		this.separator = separator;
	}
	
	public CSVCreator eol() {
		buffer.append("\r\n");
		return this;
	}

	public CSVCreator separator() {
		buffer.append(separator);
		return this;
	}

	public CSVCreator textResource(String message) {
		return textResource(message, true);
	}
	
	/**
	 * When condition is false the field stays empty but the separator is still written, so later
	 * columns do not shift.
	 */
	public CSVCreator textResource(String message, boolean condition) {
		if (condition) {
			// The message is a resource key looked up through PropertiesFactory, and the looked-up
			// text is written without escaping.
			buffer.append(PropertiesFactory.getText(message));
		}
		separator();
		return this;
	}
	
	public CSVCreator textResourceEol(String message) {
		return textResourceEol(message, true);
	}
	
	public CSVCreator textResourceEol(String message, boolean condition) {
		if (condition) {
			buffer.append(PropertiesFactory.getText(message));
		}
		eol();
		return this;
	}
	
	public CSVCreator value(String message) {
		return value(message, true);
	}
	
	public CSVCreator value(String message, boolean condition) {
		if (condition) {
			buffer.append(message == null ? "" : escape(message));
		}
		separator();
		return this;
	}
	
	public CSVCreator valueEol(String message) {
		return valueEol(message, true);
	}
	
	public CSVCreator valueEol(String message, boolean condition) {
		// A null message and a false condition both give an empty last field before the line end.
		buffer.append( (message != null && condition)? escape(message) : "");
		eol();
		return this;
	}

	private String escape(String value) {
		// With separator ";" the value a;"b" becomes "a;""b""": inner quotes are doubled and the
		// whole field is wrapped. An empty separator skips the separator test, because
		// contains("") would match every value.
		if ((separator.length() > 0 && value.contains(separator)) || value.indexOf('"') >= 0
				|| value.indexOf('\n') >= 0 || value.indexOf('\r') >= 0) {
			return "\"" + value.replace("\"", "\"\"") + "\"";
		}
		return value;
	}

	public void setSeparator(String separator) {
		this.separator = separator;
	}

	/**
	 * Counts characters in the buffer, not encoded bytes.
	 */
	public int length() {
		return buffer.length();
	}
	
	public String getResult() {
		return buffer.toString();
	}

	public byte[] getBytes(String code) throws UnsupportedEncodingException {
		return buffer.toString().getBytes(code);
	}
	
	public byte[] getBytes() throws UnsupportedEncodingException {
		return buffer.toString().getBytes("Cp1250");
	}

	public void clear() {
		buffer = new StringBuffer();
	}
}
