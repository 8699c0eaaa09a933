package cz.dalrotia.dorsavo.s3.support.utils.exports;

import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

public class ExcelCreator {
	public static short ALIGN_LEFT = HSSFCellStyle.ALIGN_LEFT;
	public static short ALIGN_RIGHT = HSSFCellStyle.ALIGN_RIGHT;
	 
	private HSSFWorkbook workbook;
	private HSSFSheet sheet;
	private int column;
	private int row;
	private short align = ALIGN_LEFT;
	private HSSFCell cell;
	/** Jeden styl pro kazde zarovnani, xls unese nejvyse 4000 stylu */
	private Map<Short, HSSFCellStyle> styles = new HashMap<Short, HSSFCellStyle>();
	
	public ExcelCreator() {
		workbook = new HSSFWorkbook();
		createSheet();
	}
	
	/** Zjisti jestli existuje sheet s danym jmenem. Pokud ano, prepne se na nej, pokud ne, vytvori novy se zadanym jmenem.
	 *  
	 * @param name
	 */
	public void changeOrCreateSheet (String name) {
		sheet = workbook.getSheet(name);
		if (sheet == null) {
			createSheet(name);
		}
		setActualSheetActive();
	}

	/** Vytvoreni noveho sheetu */
	public void createSheet() {
		sheet = workbook.createSheet();
		setActualSheetActive();
		setPosition(0, 0);
	}
	
	/** Nastavi aktualnimu sheetu sloupec (column, letter) na pozadovanou sirku*/
	public void setColumnWidth(int index, int width) {
		sheet.setColumnWidth(index, width);
	}
	
	/** Vytvoreni noveho sheetu s pevnym jmenem */
	public void createSheet(String name) {
		sheet = workbook.createSheet(name);
		setActualSheetActive();
		setPosition(0, 0);
	}

	private int getSheetIndex(HSSFSheet sheet){
		for (int i=0; i < workbook.getNumberOfSheets(); i++) {
			if (workbook.getSheetAt(i).equals(sheet)) {
				return i;
			}
		}
		return 0;
	}

	/** Nastavi zobrazeny list v aplikaci */
	public void setActiveSheet (int i){
		workbook.setActiveSheet(i);
	}

	/** Nastavi aktualni sheet jako aktivni*/
	private void setActualSheetActive(){
		workbook.setActiveSheet(getSheetIndex(sheet));
	}
	
	/** Nastavi nazev sheetu.
     * @param name String value
     */
	public void setSheetName(String name) {
		workbook.setSheetName(workbook.getActiveSheetIndex(), name);
	}

	/** Nastavi zarovnani textu. Konstanty ExcelCreator.ALIGN_LEFT / ALIGN_RIGHT*/
	public ExcelCreator setAlign(short align) {
		this.align = align;
		return this;
	}

	/** Posune se na dalsi radek. */
	public ExcelCreator nextRow() {
		row++;
		return this;
	}
	
	/** Posune se na dalsi sloupec. */
	public ExcelCreator nextColumn() {
		column++;
		return this;
	}

	/** Nastavi aktualni souradnice radku (row) a sloupce (column).*/
	public ExcelCreator setPosition(int row, int column) {
		this.row = row;
		this.column = column;
		return this;
	}
	
	/** Nastaveni stylu vybranemu boxu.*/
	public ExcelCreator setCellStyle(HSSFCellStyle style) {
		cell.setCellStyle(style);
		return this;
	}


	/** Nastavi sloupec (column, písmena) na nulu a posune se na dalsi radek (posune row o jedna). Vhodne pro pouziti po napsani vsech sloupcu daneho radku.*/
	public ExcelCreator eol() {
		row++;
		column = 0;
		return this;
	}

	/** Metoda zapise zadanou hodnotu (autodet prevod typu dle vstupni hodnoty Object) ci text na zadanou pozici bunky.
	 * 
	 * @param value 		Hodnota ci text, ktery by se mel zapsat.
	 * @param row	Radek (souradnice X) zadane bunky 
	 * @param column	Sloupec (souradnice Y) zadane bunky
	 * @param align		ALIGN_LEFT / ALIGN_RIGHT
	 * @param condition		Podminka, pri ktere se zapise hodnota/text do bunky.
	 * @param resize 		Pokud je zapisovany obsah sirsi nez sloupec, sloupec se rozsiri.
	 */
	public ExcelCreator value(Object value, int row, int column, Short align, boolean condition, boolean resize) {
		setPosition(row, column);

		if (sheet.getRow(this.row) == null) {
			sheet.createRow(this.row);
		}

		cell = sheet.getRow(this.row).getCell(this.column, HSSFRow.CREATE_NULL_AS_BLANK);
		cell.setCellType(HSSFCell.CELL_TYPE_STRING);

		short alignment = HSSFCellStyle.ALIGN_GENERAL;

		if (align != null)  {
			alignment = align.shortValue();
		}
		if (condition && value != null) {
			
			if (resize) {
				int length = Math.min((value.toString().length() * 250) + 500, 255 * 256);
				if (length > cell.getSheet().getColumnWidth(cell.getColumnIndex())) {
					cell.getSheet().setColumnWidth(cell.getColumnIndex(), length);
				}
			}
			Double num = StrConvert.toDouble(""+value);	// test, jestli to je vubec cislo
			if (num != null && !(""+value).startsWith("0")) {		// .startsWith -> aby nepreskakovaly pocatecni nuly
				value = num;
			}
			if (value instanceof Number) {
				cell.setCellValue(((Number)value).doubleValue());
				cell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
				if (align == null) {
					alignment = ALIGN_RIGHT;
				}
			} else {
				if (align == null) {
					alignment = this.align;
				}
				cell.setCellValue(""+value);
			}
		}

		HSSFCellStyle style = styles.get(alignment);
		if (style == null) {
			style = workbook.createCellStyle();
			style.setAlignment(alignment);
			styles.put(alignment, style);
		}
		cell.setCellStyle(style);

		this.column++;

		return this;
	}

	/** Zapise zadanou hodnotu ci text do aktualni bunky (jeji pozice).*/
	public ExcelCreator value(Object value) {
		return value(value, (Short) null);
	}

	/**Zapise zadanou hodnotu (autodet prevod typu dle vstupni hodnoty Object) ci text do aktualni bunky (jejich pozice) ve smeru dle align.
	 * zarovnani textu. Konstanty ExcelCreator.ALIGN_LEFT / ALIGN_RIGHT*/
	public ExcelCreator value(Object value, Short align) {
		return value(value, row, column, align, true, true);
	}

	
	/**Zapise zadanou hodnotu (autodet prevod typu dle vstupni hodnoty Object) ci text do aktualni bunky (jejich pozice) ve smeru dle align.
	 * zarovnani textu. Konstanty ExcelCreator.ALIGN_LEFT / ALIGN_RIGHT
	 * resize priprava na kontrolu velikosti bunky a zmenu jeji velikosti*/
	public ExcelCreator value(Object value, boolean resize) {
		return value(value, row, column, null, true, resize);
	}


	public ExcelCreator valueEol(Object value) {
		return value(value, null).eol();
	}

	public ExcelCreator valueEol(Object value, boolean resize) {
		return value(value, row, column, null, true, resize).eol();
	}

	public ExcelCreator valueEol(Object value, Short align) {
		return value(value, row, column, align, true, true).eol();
	}


	public void saveFile(String fileName) throws IOException {
		FileOutputStream fs = new FileOutputStream(fileName);
		workbook.write(fs);
		fs.close();
	}
	
	public int getLength() {
		return -1;
	}
	
	public HSSFWorkbook getWorkbook() {
		return workbook;
	}
	
	public HSSFSheet getSheet() {
		return sheet;
	}
	
	public HSSFCell getCell() {
		return cell;
	}

	public static void main(String[] args) {
		try {
			ExcelCreator creator = new ExcelCreator();
			
			creator
			.value("11:11")
				.value("\u010cas na ode\u010d\u00edta\u010de")
				.value("\u010cas na ode\u010d\u00edt na ode\u010d\u00edta\u010de", ALIGN_RIGHT)
				.value("\u010cas na ode\u010d\u00edta\u010de \u010cas na ode\u010d\u00edta\u010de", ALIGN_RIGHT)
				.value("\u010cas na ode\u010d\u00edt asdkjhfasd laksjd a\u010de \u010cas na ode\u010d\u00edta\u010de")
				.value("Vedouc\u00ed")
				.value("Po\u010det ode\u010dt\u016f")
				.value("Dn\u016f")
				.value("Ode\u010dt\u016f za den")
				.value("Celkov\u00fd \u010das")
				.value("\u010cas na den")
				.value("\u010cas na ode\u010d\u00edta\u010de")
				.value("\u010cas na ode\u010det")
				.value("\u010cas na ode\u010d\u00edt asd as")
				.value("\u010cas na ode\u010d\u00edt asd as")
				.valueEol("mmmmmmmmmm");
				
			for (short i = 0; i < 10; i++) {
				creator
				.valueEol(i, i);
			}

			creator
				.value(55)
				.value(66)
				.value(77)
				.value(1111111)
				.value("asdfas asd f", ALIGN_RIGHT)
				.value("asdfas asd f", ALIGN_LEFT)
				.value(77)
				.valueEol(88);

			creator.saveFile("c:\\pokus.xls");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
}
