/*
 * Unit tests of the route processors, run outside any route. process runs a processor on a fresh
 * exchange and returns the out body, throttleWorkbook builds a throttle sheet with POI, and
 * cepEvent and items build a CEP output line and index an event's data items by name.
 * PcrfRoutesTest and RtdmRouteTest reuse throttleWorkbook, cepEvent and items.
 */
package com.ralnoro.o2.cep.pcrf;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.camel.Exchange;
import org.apache.camel.Processor;
import org.apache.camel.impl.DefaultCamelContext;
import org.apache.camel.impl.DefaultExchange;
import org.apache.commons.lang.StringUtils;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.ralnoro.xml.schema.sas_svcs.rtdm_1.DataItemType;
import com.ralnoro.xml.schema.sas_svcs.rtdm_1.EventType;

public class ProcessorsTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Reads getOut, not getIn, so it only suits processors that put their result on the out
	 * message.
	 */
	private static Object process(Processor processor, Object body) throws Exception {
		Exchange exchange = new DefaultExchange(new DefaultCamelContext());
		exchange.getIn().setBody(body);
		processor.process(exchange);
		return exchange.getOut().getBody();
	}

	/**
	 * Fills only cell 1 (status), cell 2 (numeric id) and cell 8 (volume). A Double volume becomes
	 * a numeric cell, a String starting with = becomes a formula, and any other String becomes a
	 * text cell.
	 */
	private static void row(XSSFSheet sheet, int index, String status, double id, Object volume) {
		XSSFRow row = sheet.createRow(index);
		row.createCell(1).setCellValue(status);
		row.createCell(2).setCellValue(id);
		if (volume instanceof Double) {
			row.createCell(8).setCellValue((Double) volume);
		} else if (((String) volume).startsWith("=")) {
			row.createCell(8).setCellFormula(((String) volume).substring(1));
		} else {
			row.createCell(8).setCellValue((String) volume);
		}
	}

	// rows 4 to 9 of a throttle sheet: only rows 5, 7, 8 and 9 are kept
	static File throttleWorkbook(File file) throws Exception {
		XSSFWorkbook workbook = new XSSFWorkbook();
		XSSFSheet sheet = workbook.createSheet("Throttle ID Overview national");
		// Row 4 lies before the first row that is read, so its available status does not keep it.
		row(sheet, 4, "available", 1, "5");
		// A dash as volume is expected to come out as 0.
		row(sheet, 5, "available", 11, "-");
		// Dropped for its status.
		row(sheet, 6, "not available", 12, "7");
		// The status matches regardless of case, and unlimited is expected as 5000000000000000.
		row(sheet, 7, "Available", 13, "unlimited");
		// A numeric 12.9 is expected as 12: the fraction is cut off, not rounded.
		row(sheet, 8, "available", 14, 12.9);
		row(sheet, 9, "available", 15, "=2*3");
		// Stores the formula's cached result, 6, in the saved file, so the reader sees a value
		// without evaluating the formula itself.
		workbook.getCreationHelper().createFormulaEvaluator().evaluateAll();
		FileOutputStream out = new FileOutputStream(file);
		workbook.write(out);
		out.close();
		return file;
	}

	@Test
	public void throttleSheetGivesIdAndVolumeOfAvailableRowsFromRowFive() throws Exception {
		// Each kept row becomes a list of id and volume as strings, in sheet order.
		assertEquals(Arrays.asList(Arrays.asList("11", "0"), Arrays.asList("13", "5000000000000000"),
				Arrays.asList("14", "12"), Arrays.asList("15", "6")),
				process(new ParseExcelFile(), throttleWorkbook(folder.newFile("throttle.xlsx"))));
	}

	@Test
	public void postPaidLookupKeepsPostPaidRowsInAnyCase() throws Exception {
		Object rows = Arrays.asList(Arrays.asList("4917011", "postpaid"), Arrays.asList("4917022", "PREPAID"),
				Arrays.asList("4917033", "PostPaid"));
		// Each kept row becomes a line msisdn,POSTPAID ending in a newline, which the route later
		// splits into blocks of 1000 lines.
		assertEquals("4917011,POSTPAID\n4917033,POSTPAID\n", process(new CreatePostPaidLookupFormat(), rows));
	}

	// a CEP output event: fields 0 to 42, then the given fields from 43 on
	static String cepEvent(String msisdn, String previous, String current, String... tail) {
		// Fields 0 to 42 start empty. Field 1 takes the previous timestamp behind 3:, field 2 the
		// MSISDN, field 3 POSTPAID and field 4 the current timestamp, and the tail starts at field
		// 43. For example, tail T, 2.5 puts T in field 43 and 2.5 in field 44.
		String[] fields = new String[43];
		Arrays.fill(fields, "");
		fields[1] = "3:" + previous;
		fields[2] = msisdn;
		fields[3] = "POSTPAID";
		fields[4] = current;
		return StringUtils.join(fields, ",") + "," + StringUtils.join(tail, ",");
	}

	/**
	 * A later item with the same name replaces an earlier one, so only the last item of a
	 * duplicated name is kept.
	 */
	static Map<String, DataItemType> items(EventType event) {
		Map<String, DataItemType> items = new HashMap<String, DataItemType>();
		for (DataItemType item : event.getBody().getData()) {
			items.put(item.getName(), item);
		}
		return items;
	}

	private static Map<String, DataItemType> rtdmItems(String previous, String current, String... tail)
			throws Exception {
		return items((EventType) process(new CreateInputForRTDM(), cepEvent("49170", previous, current, tail)));
	}

	@Test
	public void rtdmInputCountsWholeDaysAndDefaultsMissingOrEmptyFields() throws Exception {
		// The two timestamps are 47 hours apart, which counts as 1 whole day. Tail fields 43 to 46
		// feed Type, Float_1, Yes_No_1 and Int_3, as the assertions read them.
		Map<String, DataItemType> items = rtdmItems("2026-12-10 10:00:00", "2026-12-12 09:00:00", "T", "2.5", "yes", "7");
		assertEquals("49170", items.get("MSISDN").getString().getVal());
		assertEquals(1, items.get("Int_1").getInt().getVal());
		assertEquals(2.5, items.get("Float_1").getFloat().getVal(), 0);
		assertEquals("yes", items.get("Yes_No_1").getString().getVal());
		assertEquals(7, items.get("Int_3").getInt().getVal());
		// Exactly 48 hours apart gives 2. The missing fields 45 and 46 default to an empty string
		// and 0.
		items = rtdmItems("2026-12-10 10:00:00", "2026-12-12 10:00:00", "T", "1.5");
		assertEquals(2, items.get("Int_1").getInt().getVal());
		assertEquals("", items.get("Yes_No_1").getString().getVal());
		assertEquals(0, items.get("Int_3").getInt().getVal());
		// Fields that are present but empty default the same way: 0 for Float_1 and an empty
		// string for Yes_No_1.
		items = rtdmItems("2026-12-10 10:00:00", "2026-12-12 10:00:00", "T", "", "", "7");
		assertEquals(0, items.get("Float_1").getFloat().getVal(), 0);
		assertEquals("", items.get("Yes_No_1").getString().getVal());
		// field 43 and all later ones empty: split drops them
		items = rtdmItems("2026-12-10 10:00:00", "2026-12-12 10:00:00", "");
		// Type comes back as an empty string, not null, although the field is gone.
		assertEquals("", items.get("Type").getString().getVal());
		assertEquals(0, items.get("Float_1").getFloat().getVal(), 0);
	}
}
