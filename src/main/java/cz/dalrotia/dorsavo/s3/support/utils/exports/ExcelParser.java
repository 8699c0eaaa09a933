/*
 * Static helpers for reading old-format Excel workbooks with Apache POI. getWorkbook loads an
 * HSSFWorkbook from a stream or a file name. getCellValue turns any cell into text and gives ""
 * for a null or blank cell.
 */
package cz.dalrotia.dorsavo.s3.support.utils.exports;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

public class ExcelParser {

	public ExcelParser() {}

	/**
	* Vrati hodnotu bunky jako text.
	*@return hodnota bunky, pro prazdnou bunku ""
	*/
	public static String getCellValue(HSSFCell cell) {
		if (cell != null) {
			switch (cell.getCellType()) { // rozliseni typu bunky
				case HSSFCell.CELL_TYPE_NUMERIC:
					switch (cell.getCellStyle().getDataFormat()) {
						// Only this data format index is shown as a date, using Date.toString.
						// Numeric cells with any other format come back as a double string such as
						// "42.0".
						case 0x0f : return cell.getDateCellValue().toString(); // datovy format
						default: return ""+cell.getNumericCellValue();
					}			
				case HSSFCell.CELL_TYPE_STRING: return cell.getStringCellValue(); 
				case HSSFCell.CELL_TYPE_FORMULA :
					try {
						// A formula with a text result makes getNumericCellValue throw
						// IllegalStateException, and the catch returns the string result instead.
						return ""+cell.getNumericCellValue();
					} catch (IllegalStateException e) { // textovy vysledek vzorce
						return cell.getStringCellValue();
					}
				case HSSFCell.CELL_TYPE_BLANK : return ""; 
				case HSSFCell.CELL_TYPE_BOOLEAN : return ""+cell.getBooleanCellValue(); 
				// Error cells come back as "ERROR: " followed by POI's error code byte.
				case HSSFCell.CELL_TYPE_ERROR : return "ERROR: "+cell.getErrorCellValue();
			}
		} 
		return "";
	}
	
	public static HSSFWorkbook getWorkbook(InputStream fileIS)
		throws IOException
	{
		return new HSSFWorkbook(fileIS);
	}
	
	public static HSSFWorkbook getWorkbook(String fileName)
	throws IOException
	{
		return getWorkbook(new FileInputStream(fileName));
	} 
	
}
