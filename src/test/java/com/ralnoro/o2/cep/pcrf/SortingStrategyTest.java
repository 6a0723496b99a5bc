/*
 * Pins the order SortingStrategy gives the EDR inbox. Names with a timestamp in the fifth
 * underscore token sort by that timestamp, names without one sort after those, and directories are
 * compared too.
 */
package com.ralnoro.o2.cep.pcrf;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.apache.camel.component.file.GenericFile;
import org.junit.Test;

public class SortingStrategyTest {

	/**
	 * Only the names and the directory flag are set; no file on disk is needed for compare.
	 */
	private static GenericFile<File> file(String name, boolean directory) {
		GenericFile<File> file = new GenericFile<File>();
		file.setFileName(name);
		file.setFileNameOnly(name);
		file.setDirectory(directory);
		return file;
	}

	@Test
	public void timestampedNamesFirstInTimeOrderThenMisnamedOnesAndDirectoriesByName() {
		SortingStrategy<File> sorter = new SortingStrategy<File>();
		GenericFile<File> early = file("PCRF_EDR_node2_x_20261217100000.edr.csv", false);
		GenericFile<File> late = file("PCRF_EDR_node1_x_20261217103000.edr.csv", false);
		// node2 at 10:00:00 sorts before node1 at 10:30:00, so the timestamp decides, not the node
		// token.
		assertTrue(sorter.compare(early, late) < 0);
		assertTrue(sorter.compare(late, early) > 0);
		// no "." parts in the fifth token, or fewer than five tokens: after the timestamped names
		GenericFile<File> noDots = file("PCRF_EDR_a_x_20261217090000", false);
		GenericFile<File> fewTokens = file("A_20261217090000.edr.csv", false);
		assertTrue(sorter.compare(noDots, late) > 0);
		assertTrue(sorter.compare(late, noDots) < 0);
		assertTrue(sorter.compare(fewTokens, late) > 0);
		assertTrue(sorter.compare(late, fewTokens) < 0);
		// fewTokens sorts after noDots even though A comes before P by name.
		assertTrue(sorter.compare(fewTokens, noDots) > 0);
		assertTrue(sorter.compare(noDots, fewTokens) < 0);
		assertTrue(sorter.compare(file("b", true), file("A", true)) > 0);
	}
}
