/*
 * Reads the file in the message body as an .xlsx workbook and turns the sheet 'Throttle ID
 * Overview national' into a list of rows for the out body. Rows with index 5 and up are read, and
 * a row whose column 1 cell is not 'available' is dropped. Each kept row becomes the strings of
 * its column 2 and column 8 values, both cut to whole numbers except for the 'unlimited' marker.
 */
package com.ralnoro.o2.cep.pcrf;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.camel.Exchange;
import org.apache.camel.Processor;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class ParseExcelFile implements Processor {

	@Override
	public void process(Exchange exchange) throws Exception {
		FileInputStream file = new FileInputStream(exchange.getIn().getBody(File.class));
		List<List<String>> result = new ArrayList<List<String>>();
		XSSFWorkbook workbook = new XSSFWorkbook(file);
		// getSheet gives null when no sheet has exactly this name, and the iterator call below
		// then throws.
		XSSFSheet sheet = workbook.getSheet("Throttle ID Overview national");

		// Get iterator to all the rows in current sheet
		Iterator<Row> rowIterator = sheet.iterator();
		Row row;
		boolean rowStatus = true;
		while (rowIterator.hasNext()) {
			// inner value of each row
			row = rowIterator.next();
			// getRowNum is zero-based, so rows 0 to 4 are skipped.
			int rowNumber = row.getRowNum();
			// a row without a status cell counts as available
			rowStatus = true;
			// skip the first 5 rows because they are only the header and are not
			// needed
			if (rowNumber >= 5) {
				Iterator<Cell> cellIterator = row.cellIterator();
				Cell cell;
				List<String> cellValueStrings = new ArrayList<String>();
				while (cellIterator.hasNext()) {
					cell = cellIterator.next();  
					// The break stops reading the row, and its cells are dropped.
					if (cell.getColumnIndex() == 1) {
						// verify the state of the cell -> in case of not available
						// the current row is skipped
						if(cell.getStringCellValue().equalsIgnoreCase("available")){
							rowStatus = true;
						}
						else{
							rowStatus = false;
							break;
						}
					}
					// cell as number
					if (cell.getColumnIndex() == 2) {
						// Fractions are cut toward zero: 12.7 gives '12'.
						cellValueStrings.add(String.valueOf(Double.valueOf(cell
								.getNumericCellValue()).intValue()).trim());
					}
					if (cell.getColumnIndex() == 8) {
						// all cells
						if (cell.getCellType() == Cell.CELL_TYPE_NUMERIC) {
							cellValueStrings
									.add(String.valueOf(Double.valueOf(
											cell.getNumericCellValue())
											.intValue()).trim());
						} else if (cell.getCellType() == Cell.CELL_TYPE_STRING) {
							// Any text containing '-' maps to 0, and this is checked before
							// 'unlimited'. Other text must parse as a number, or
							// NumberFormatException ends the processing.
							if(cell.getStringCellValue().contains("-")){
								cellValueStrings.add(String.valueOf(0));
							}
							else if(cell.getStringCellValue().contains("unlimited")){
								cellValueStrings.add(String.valueOf(5000000000000000l));
							}
							else{
								cellValueStrings.add(String.valueOf(Double.valueOf(
										cell.getStringCellValue()).intValue()).trim());
							}
						} else if (cell.getCellType() == Cell.CELL_TYPE_FORMULA) {

							// Uses the formula's cached result. Boolean or error results add
							// nothing, so that row's list is one entry short.
							switch (cell.getCachedFormulaResultType()) {
							case Cell.CELL_TYPE_NUMERIC:
								cellValueStrings.add(String.valueOf(Double
										.valueOf(cell.getNumericCellValue())
										.intValue()).trim());

								break;
							case Cell.CELL_TYPE_STRING:
								cellValueStrings.add(String.valueOf(Double
										.valueOf(cell.getStringCellValue())
										.intValue()).trim());

								break;
							}
						}
					}

				}
				if (rowStatus) {
					result.add(cellValueStrings);
				}
			}

		}
		workbook.close();
		file.close();
		exchange.getOut().setBody(result);
	}

}
