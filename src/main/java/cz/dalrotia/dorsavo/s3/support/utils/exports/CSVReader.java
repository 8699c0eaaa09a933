/*
 * Reads delimited text line by line from a reader, stream or file. It skips blank lines and lines
 * starting with '#', and strips a leading byte order mark. Lines come back raw or split on the
 * splitter (";" unless given) by StringsUtils.split, either one at a time or all remaining lines
 * at once. Streams and files are decoded as UTF8 unless an encoding is named.
 */
package cz.dalrotia.dorsavo.s3.support.utils.exports;

import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class CSVReader 
{
	private BufferedReader bf;
	private String splitter = ";";
	/**
	 * Counts only the lines handed out by readLine; skipped comment and blank lines are not
	 * included.
	 */
	private Integer actualCount = 0;
	
	public CSVReader(InputStreamReader isr) {
		bf = new BufferedReader(isr);
	}
	
	public CSVReader(InputStream isr, String code) throws UnsupportedEncodingException {
		this(new InputStreamReader(isr, code));
	}

	public CSVReader(InputStream isr) throws UnsupportedEncodingException {
		this(isr, "UTF8");
	}
	
	public CSVReader(InputStream isr, String code, String splitter) throws UnsupportedEncodingException
	{
		this(isr, code);
		// Set after the delegated constructor runs, replacing the default ";".
		this.splitter = splitter;
	}
	
	public CSVReader(File isr, String code) throws UnsupportedEncodingException, FileNotFoundException 
	{
		this(new FileInputStream(isr), code);
	}

	public CSVReader(File isr) throws FileNotFoundException, UnsupportedEncodingException {
		this(isr, "UTF8");
	}
	
	public CSVReader(File isr, String code, String splitter) throws UnsupportedEncodingException, FileNotFoundException
	{
		this(isr, code);
		this.splitter = splitter;
	}
	
	public String[] readLineSplit() throws IOException
	{
		String line = readLine();
		if (line != null) {
			return StringsUtils.split(line, splitter);
		}
		return null;
	}
	
	public String readLine() throws IOException
	{
		String line;
		while ((line = bf.readLine()) != null) 
		{
			// Checked on every line, not only the first, so a mark found later in the input is
			// stripped as well.
			if (line.startsWith("\uFEFF")) {
				// odstrani byte order mark
				line = line.substring(1);
			}
			
			// A line holding only a byte order mark is empty after stripping and is skipped here.
			// A '#' after leading spaces does not mark a comment, because startsWith tests the
			// untrimmed line.
			if (!line.startsWith("#") && !line.trim().equals("")) {
				actualCount++;
				return line;
			}
			
		}
		// End of input; BufferedReader keeps returning null, so later calls return null as well.
		return null;
	}
	
	public List<String> readLineAll() throws IOException
	{
		List<String> res = new ArrayList<String>();
		String line;
		while ((line = readLine()) != null) {
			res.add(line);
		}
		return res;
	}
	
	public List<String[]> readLineAllSplit() throws IOException
	{
		List<String[]> res = new ArrayList<String[]>();
		String[] line;
		// Uses the same filtering as readLine, so the list holds only data lines, each split on
		// the splitter.
		while ((line = readLineSplit()) != null) {
			res.add(line);
		}
		return res;
	}
	
	public void close() throws IOException
	{
		bf.close();
	}
	
	protected void finalize() throws Throwable 
	{
		super.finalize();
		bf.close();
	}

	public Integer getActualCount() {
		return actualCount;
	}
}
