/*
 * Returns the current hour and the dates of today, tomorrow and the day after. It shifts a fresh
 * Calendar by 0, 1 or 2 days in the default time zone.
 */
package com.evvenex.b2b.common.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DayUtils {
	/**
	 * One formatter shared by today, tomorrow and dayAfterTomorrow.
	 */
	private static SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd");

	public static String currentHour() {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DATE, 0);
		return new SimpleDateFormat("HH").format(calendar.getTime());
	}

	public static String today() {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DATE, 0);
		return dateFormat.format(calendar.getTime());
	}

	public static String tomorrow() {
		Calendar calendar = Calendar.getInstance();
		// Calendar.add rolls over month and year ends, so the last day of a month yields the first
		// of the next.
		calendar.add(Calendar.DATE, 1);
		return dateFormat.format(calendar.getTime());
	}

	public static String dayAfterTomorrow() {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DATE, 2);
		return dateFormat.format(calendar.getTime());
	}

}
