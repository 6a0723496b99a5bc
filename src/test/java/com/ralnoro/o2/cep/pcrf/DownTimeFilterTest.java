/*
 * Pins the lower bound of numberOfDaysToFilter with a limit of 2 days. An event one minute after
 * the midnight that began the day two days ago (Berlin time) is kept, and one minute before it is
 * dropped.
 */
package com.ralnoro.o2.cep.pcrf;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.junit.Test;

public class DownTimeFilterTest {

	@Test
	public void keepsEventsFromTheStartOfTheDayDaysAgoInBerlin() {
		DateTimeZone berlin = DateTimeZone.forID("Europe/Berlin");
		DateTimeFormatter format = DateTimeFormat.forPattern(DownTimeFilter.DATA_FORMAT).withZone(berlin);
		DateTime firstDay = new DateTime(berlin).minusDays(2).withTimeAtStartOfDay();
		DownTimeFilter filter = new DownTimeFilter();
		// The timestamp sits in field 1 behind a 3: prefix, the same layout that
		// ProcessorsTest.cepEvent builds.
		assertTrue(filter.numberOfDaysToFilter("k,3:" + format.print(firstDay.plusMinutes(1)) + ",49170", 2));
		assertFalse(filter.numberOfDaysToFilter("k,3:" + format.print(firstDay.minusMinutes(1)) + ",49170", 2));
	}
}
