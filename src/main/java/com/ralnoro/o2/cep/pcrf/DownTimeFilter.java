package com.ralnoro.o2.cep.pcrf;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DownTimeFilter {
	public static String DATA_FORMAT = "yyyy-MM-dd HH:mm:ss";
	/**
	 * True when the event's day in field 1 is no earlier than today minus days. Only the day is
	 * compared, not the time: with days=2, any time two days ago passes.
	 */
	public boolean numberOfDaysToFilter(String body, int days) {
		DateTimeFormatter dateStringFormat = DateTimeFormat
				.forPattern(DATA_FORMAT).withZone(
						DateTimeZone.forID("Europe/Berlin"));
		// only taking the fist bucket because the ignore option is turned on and
		// we know
		// that the first bucket be will always be the latest event
		DateTime now = new DateTime(dateStringFormat.getZone());
		DateTime newTime = now.minusDays(days);
		// the timestamp itself contains colons, so it is rebuilt from its parts
		String[] bucketParts = body.split(",")[1].split(":");
		DateTime eventTime = dateStringFormat.parseDateTime(bucketParts[1] + ":"
				+ bucketParts[2] + ":" + bucketParts[3]);
		return eventTime.withTimeAtStartOfDay().isAfter(
				newTime.withTimeAtStartOfDay())
				|| eventTime.withTimeAtStartOfDay().isEqual(
						newTime.withTimeAtStartOfDay());
	}

}
