/*
 * Runs the whole program built by PcrfApplication.createMain, with its three inboxes and the ESP
 * output folder pointed at temporary folders. Each test drops files into the inboxes and then
 * polls the per-window output files for what was published. Every test starts and stops its own
 * Main, so a route that was started in one test is stopped again in the next.
 */
package com.ralnoro.o2.cep.pcrf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.apache.camel.main.Main;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// The program as its start joins it, its inboxes and the ESP stand-in's output in temporary folders.
public class PcrfRoutesTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Main main;
	private File output;

	@Before
	public void startProgram() throws Exception {
		// These are set before createMain so that the {{...}} placeholders in the routes resolve
		// to the temporary folders.
		for (String inbox : new String[] {"edr.inbox", "throttle.inbox", "customer.inbox"}) {
			System.setProperty(inbox, folder.newFolder(inbox).getPath());
		}
		output = folder.newFolder("esp");
		// Published rows are appended to files in this folder, one file per window, which await
		// reads.
		System.setProperty("esp.output", output.getPath());
		main = PcrfApplication.createMain();
		main.start();
	}

	@After
	public void stopProgram() throws Exception {
		main.stop();
	}

	private static File drop(String inbox, String name, String content) throws Exception {
		File file = new File(System.getProperty(inbox), name);
		Files.write(file.toPath(), content.getBytes("UTF-8"));
		return file;
	}

	// the lines of an output file of the ESP stand-in, once it holds count lines
	private List<String> await(String name, int count) throws Exception {
		File file = new File(output, name);
		// Polls 200 times at 100 ms, about 20 seconds in all, and returns the whole file, which
		// may already hold more than count lines.
		for (int i = 0; i < 200; i++) {
			if (file.exists() && Files.readAllLines(file.toPath()).size() >= count) {
				return Files.readAllLines(file.toPath());
			}
			Thread.sleep(100);
		}
		fail(name + " did not get " + count + " lines");
		// fail throws an AssertionError, so this return is never reached.
		return null;
	}

	@Test
	public void edrRowsAreInsertedInTimestampOrderOnceALookupIsPublished() throws Exception {
		// pcrf-edr does not start on its own, so these files wait in the inbox until the customer
		// lookup below is published. The dropping order is n1 and then n2, while the expected
		// output has n2 first.
		drop("edr.inbox", "PCRF_EDR_n1_x_20261217103000.edr.csv", "2,49172,2026-12-17 10:30:00,20\n");
		drop("edr.inbox", "PCRF_EDR_n2_x_20261217100000.edr.csv", "1,49171,2026-12-17 10:00:00,10\n");
		// The trans file is expected to stay in the inbox, and its row is not expected in
		// EDR_STREAM.
		File trans = drop("edr.inbox", "PCRF_EDR_trans_x_20261217090000.edr.csv", "3,49173,2026-12-17 09:00:00,30\n");
		drop("customer.inbox", "customers.csv", "49171,postpaid\n");
		// Each row is published as i,n followed by its CSV fields, ordered by the timestamp in the
		// file name: n2 at 10:00:00 before n1 at 10:30:00.
		assertEquals(Arrays.asList("i,n,1,49171,2026-12-17 10:00:00,10", "i,n,2,49172,2026-12-17 10:30:00,20"),
				await("pcrf.pcrf_cq.EDR_STREAM.csv", 2));
		assertTrue(trans.exists());
	}

	@Test
	public void throttleSheetIsUpsertedTheProjectQuiescedAndEdrStarted() throws Exception {
		// The workbook is written straight into the inbox, which starts throttle-lookup. The four
		// rows that ParseExcelFile keeps are published with a p,n prefix.
		ProcessorsTest.throttleWorkbook(new File(System.getProperty("throttle.inbox"), "throttle.xlsx"));
		assertEquals(Arrays.asList("p,n,11,0", "p,n,13,5000000000000000", "p,n,14,12", "p,n,15,6"),
				await("pcrf.pcrf_cq.THROTTLE_LOOKUP.csv", 4));
		// After the last split part the producer quiesces project pcrf, which is recorded as one
		// line in quiesced.txt.
		assertEquals(Arrays.asList("pcrf"), await("quiesced.txt", 1));
		// pcrf-edr is started by the processor that runs after the split, so the test polls for up
		// to 50 × 100 ms.
		for (int i = 0; i < 50 && !main.getCamelContexts().get(0).getRouteStatus("pcrf-edr").isStarted(); i++) {
			Thread.sleep(100);
		}
		assertTrue(main.getCamelContexts().get(0).getRouteStatus("pcrf-edr").isStarted());
	}

	@Test
	public void onlyPostPaidCustomersAreUpserted() throws Exception {
		// The status match ignores case and is written upper-cased, so 4917022 with PREPAID is
		// left out.
		drop("customer.inbox", "customers.csv", "4917011,postpaid\n4917022,PREPAID\n4917033,PostPaid\n");
		assertEquals(Arrays.asList("p,n,4917011,POSTPAID", "p,n,4917033,POSTPAID"),
				await("pcrf.pcrf_cq.POSTPAID_LOOKUP.csv", 2));
	}
}
