/*
 * Static helpers that split, format, parse and compare date strings, mostly in "yyyy-MM-dd
 * HH:mm:ss" form, and build relative "ago" and "until" texts. Each method builds its own
 * SimpleDateFormat with the default locale, except toDisplayDateTime, which parses in Locale.US.
 * The display methods share fixed literal patterns and suffixes. parseDate and isOnOrBefore print
 * parse failures and return null or false.
 */
package com.evvenex.b2b.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
	static Calendar calendar = Calendar.getInstance();

	/**
	 * Takes the third piece after splitting on '-'. With a time part, as in "yyyy-MM-dd HH:mm:ss",
	 * that piece also carries " HH:mm:ss". Fewer than three pieces throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static String getDay(String time) {
		return time.split("-")[2];
	}

	public static String getMonth(String time) {
		return time.split("-")[1];
	}

	public static String getYear(String time) {
		return time.split("-")[0];
	}

	public static String currentDisplayDate() {
		Date date = new Date();
		// The pattern mixes yyyy, M and d with fixed literal characters. Single M and d print
		// without zero padding, so month 3 prints as "3", not "03".
		SimpleDateFormat format = new SimpleDateFormat("yyyy\u9a9e\u789dM\u93c8\u5749d\u93c3?");
		return format.format(date);
	}

	public static String formatDisplayDate(Date date) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy\u9a9e\u789dM\u93c8\u5749d\u93c3?");
		return format.format(date);
	}

	public static String currentDateTime() {
		Date date = new Date();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return format.format(date);
	}

	public static String formatDisplayDateTime(Date date) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy\u9a9e\u789dM\u93c8\u5749d\u93c3? HH:mm");
		return format.format(date);
	}

	/**
	 * Parses with the same display pattern and returns the Date.toString() text, which
	 * toDisplayDateTime can parse back. Text that does not match throws ParseException.
	 */
	public static String parseDisplayDate(String date) throws ParseException {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy\u9a9e\u789dM\u93c8\u5749d\u93c3?");
		return simpleDateFormat.parse(date).toString();
	}

	public static String formatDisplayTime(String sdate, int mode) {
		String string = "";

		// Null or blank input skips all the work and returns the empty string.
		if (sdate != null && !sdate.trim().equals("")) {
			// Everything from the first '.' is dropped, such as a trailing ".0" fraction. Input
			// without a '.' makes indexOf return -1, and substring then throws
			// StringIndexOutOfBoundsException.
			String strResult = String.valueOf(sdate.substring(0,
					sdate.indexOf(".")));
			String[] arr = strResult.split(" ");
			String dateStr = arr[0];
			String[] datearr = dateStr.split("-");
			// Mode 0 keeps date and time, and 1 keeps only the date, which needs a space in the
			// input. Modes 2 to 4 rebuild the date with fixed literal separators. Any other mode
			// returns the cut string, as mode 0 does.
			switch (mode) {
			case 0:
				string = sdate.substring(0, sdate.indexOf("."));
				break;
			case 1:
				String str = sdate.substring(0, sdate.indexOf("."));
				string = str.substring(0, str.indexOf(" "));
				break;
			case 2:
				string = datearr[0]+"\u9a9e?"+datearr[1]+"\u93c8?"+datearr[2]+"\u93c3? "+arr[1];
				break;
			case 3:
				// Cutting at the last ':' turns "HH:mm:ss" into "HH:mm", so mode 3 shows no
				// seconds.
				string = datearr[0]+"\u9a9e?"+datearr[1]+"\u93c8?"+datearr[2]+"\u93c3? "+arr[1].substring(0,arr[1].lastIndexOf(":"));
				break;
			case 4:
				string = datearr[0]+"\u9a9e?"+datearr[1]+"\u93c8?"+datearr[2]+"\u93c3? ";
				break;
			default:
				string = strResult;
				break;
			}
		}
		return string;
	}

	public String currentMillis() {
		return String.valueOf(System.currentTimeMillis());
	}

	/**
	 * Maps Calendar.DAY_OF_WEEK (1 is Sunday through 7 is Saturday) to one of seven fixed labels,
	 * using the default time zone. Any other value leaves the empty string.
	 */
	public static String getTodayWeekday() {
		String week = "";
		Calendar c = Calendar.getInstance();
		int wd = c.get(Calendar.DAY_OF_WEEK);

		switch (wd) {
		case 1:
			week = "\u93c4\u71b8\u6e61\u93c3?";
			break;
		case 2:
			week = "\u93c4\u71b8\u6e61\u6d93?";
			break;
		case 3:
			week = "\u93c4\u71b8\u6e61\u6d5c?";
			break;
		case 4:
			week = "\u93c4\u71b8\u6e61\u6d93?";
			break;
		case 5:
			week = "\u93c4\u71b8\u6e61\u9365?";
			break;
		case 6:
			week = "\u93c4\u71b8\u6e61\u6d5c?";
			break;
		case 7:
			week = "\u93c4\u71b8\u6e61\u934f?";
			break;
		}
		return week;
	}

	/**
	 * Same mapping as getTodayWeekday, but for the caller's Calendar instead of now.
	 */
	public static String getWeekday(Calendar c) {
		String week = "";
		int wd = c.get(Calendar.DAY_OF_WEEK);

		switch (wd) {
		case 1:
			week = "\u93c4\u71b8\u6e61\u93c3?";
			break;
		case 2:
			week = "\u93c4\u71b8\u6e61\u6d93?";
			break;
		case 3:
			week = "\u93c4\u71b8\u6e61\u6d5c?";
			break;
		case 4:
			week = "\u93c4\u71b8\u6e61\u6d93?";
			break;
		case 5:
			week = "\u93c4\u71b8\u6e61\u9365?";
			break;
		case 6:
			week = "\u93c4\u71b8\u6e61\u6d5c?";
			break;
		case 7:
			week = "\u93c4\u71b8\u6e61\u934f?";
			break;
		}
		return week;
	}

	/**
	 * 将Date.toString()格式的字符串转换为显示用的日期时间
	 */
	public static String toDisplayDateTime(String s) {
		String ret = "";
		// Matches Date.toString() output. Locale.US keeps the English day and month names parsable
		// when the device's default locale differs.
		String format = "EEE MMM dd HH:mm:ss zzz yyyy";
		Locale locale = Locale.US;
		// parseDate returns null on failure; the result then stays empty.
		Date date = parseDate(s, format, locale);
		if (date != null)
			ret = formatDisplayDateTime(date);
		return ret;
	}

	/**
	 * Returns null when s or format is null or the text does not match. parse only needs a
	 * matching prefix, so trailing text after the date is ignored.
	 */
	public static Date parseDate(String s, String format, Locale locale) {
		Date ret = null;
		if ((s != null) && (format != null)) {
			SimpleDateFormat sf = null;
			try {
				sf = new SimpleDateFormat(format, locale);
				ret = sf.parse(s);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return ret;
	}

	// dateStr和nowStr格式都要为"yyyy-MM-dd HH:mm:ss"（也可用/分隔）
	// 如果参数nowStr为null，则为现在时间
	public static String timeAgo(final String dateStr, String nowStr) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
		Date now = null;

		if (nowStr == null) {
			// Formatting now with the same pattern drops milliseconds, so both sides compare at
			// whole-second precision.
			nowStr = df.format(Calendar.getInstance().getTime());
		}

		String sdate = dateStr.replace('/', '-');
		String snow = nowStr.replace('/', '-');
		try {
			date = df.parse(sdate);
			now = df.parse(snow);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Milliseconds from dateStr to now, positive when dateStr is earlier.
		long i = (now.getTime() - date.getTime());

		// Months count as 30 days and years as 360, and each unit truncates. For example, 90
		// minutes gives hours = 1 and minutes = 90, and 400 days gives years = 1.
		long years = i / (24 * 60 * 60 * 1000) / 30 / 12;
		long months = i / (24 * 60 * 60 * 1000) / 30;
		long days = i / (24 * 60 * 60 * 1000);
		long hours = (i / (60 * 60 * 1000));
		long minutes = (i / (60 * 1000));
		long seconds = i / (1000);

		// A dateStr later than now returns a fixed literal before any unit is checked.
		if (i < 0) {
			return "\u9352\u6c2c\u57b0";
		}
		// Checked from the largest unit down, so the first nonzero unit wins. From one 30-day
		// month up, the text is the date itself rather than a count: 35 days shows "MM-dd", and
		// 400 days shows "yyyy-MM-dd".
		if (years != 0) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			return sdf.format(date);
		}
		if (months != 0) {
			SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
			return sdf.format(date);
		}
		if (days != 0) {
			StringBuilder strBu = new StringBuilder();
			strBu.append(days).append("\u6fb6\u2541\u58a0");
			return strBu.toString();
		}
		if (hours != 0) {
			StringBuilder strBu = new StringBuilder();
			strBu.append("").append(hours).append("\u704f\u5fd4\u6902\u9353?");
			return strBu.toString();
		}
		if (minutes != 0) {
			StringBuilder strBu = new StringBuilder();
			strBu.append("").append(minutes).append("\u9352\u55db\u6313\u9353?");
			return strBu.toString();
		}
		if (seconds != 0) {
			StringBuilder strBu = new StringBuilder();
			strBu.append("").append(seconds).append("\u7ec9\u6391\u58a0");
			return strBu.toString();
		}

		// Under one second apart, identical times included, the result is empty.
		return "";
	}

	// dateStr和nowStr格式都要为"yyyy-MM-dd HH:mm:ss"（也可用/分隔）
	// 如果参数nowStr为null，则为现在时间
	public static String timeUntil(final String dateStr, String nowStr) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
		Date now = null;

		if (nowStr == null) {
			nowStr = df.format(Calendar.getInstance().getTime());
		}

		String sdate = dateStr.replace('/', '-');
		String snow = nowStr.replace('/', '-');
		try {
			date = df.parse(sdate);
			now = df.parse(snow);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// The sign is reversed from timeAgo: positive when dateStr lies after now. Each unit then
		// picks one of two fixed prefixes by sign and prints the absolute value.
		long i = (date.getTime() - now.getTime());

		// Same 30-day and 360-day truncation as timeAgo. Division truncates toward zero for
		// negatives too, so -90 minutes gives hours = -1 and the past-tense hour text.
		long years = i / (24 * 60 * 60 * 1000) / 30 / 12;
		long months = i / (24 * 60 * 60 * 1000) / 30;
		long days = i / (24 * 60 * 60 * 1000);
		long hours = (i / (60 * 60 * 1000));
		long minutes = (i / (60 * 1000));
		long seconds = i / (1000);

		if (years != 0) {
			if (years > 0) {
				return "\u6769\u6a3a\u58bf" + String.valueOf(years) + "\u9a9e?";
			} else {
				return "\u5bb8\u832c\u7ca1\u6769\u56e8\u6e61" + String.valueOf(Math.abs(years)) + "\u9a9e?";
			}

		}
		if (months != 0) {
			if (months > 0) {
				return "\u6769\u6a3a\u58bf" + String.valueOf(Math.abs(months)) + "\u93c8?";
			} else {
				return "\u5bb8\u832c\u7ca1\u6769\u56e8\u6e61" + String.valueOf(Math.abs(months)) + "\u93c8?";
			}
		}
		if (days != 0) {
			if (days > 0) {
				return "\u6769\u6a3a\u58bf" + String.valueOf(Math.abs(days)) + "\u6fb6?";
			} else {
				return "\u5bb8\u832c\u7ca1\u6769\u56e8\u6e61" + String.valueOf(Math.abs(days)) + "\u6fb6?";
			}

		}
		if (hours != 0) {
			if (hours > 0) {
				return "\u6769\u6a3a\u58bf" + String.valueOf(Math.abs(hours)) + "\u704f\u5fd4\u6902";
			} else {
				return "\u5bb8\u832c\u7ca1\u6769\u56e8\u6e61" + String.valueOf(Math.abs(hours)) + "\u704f\u5fd4\u6902";
			}

		}
		if (minutes != 0) {
			if (minutes > 0) {
				return "\u6769\u6a3a\u58bf" + String.valueOf(Math.abs(minutes)) + "\u9352\u55db\u6313";
			} else {
				return "\u5bb8\u832c\u7ca1\u6769\u56e8\u6e61" + String.valueOf(Math.abs(minutes)) + "\u9352\u55db\u6313";
			}
		}
		if (seconds != 0) {
			if (seconds > 0) {
				return "\u6769\u6a3a\u58bf" + String.valueOf(Math.abs(seconds)) + "\u7ec9?";
			} else {
				return "\u5bb8\u832c\u7ca1\u6769\u56e8\u6e61" + String.valueOf(Math.abs(seconds)) + "\u7ec9?";
			}

		}

		return "";
	}

	/**
	 * Returns beginTime minus now in milliseconds, with the same '/' handling and null-now rule as
	 * timeUntil. For example, one minute ahead gives 60000.
	 */
	public static long diffMillis(String beginTime, String nowTimeStr) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		if (nowTimeStr==null) {
			nowTimeStr = sdf.format(Calendar.getInstance().getTime());
		}
		Date date = null;
		Date now = null;
		String sdate = beginTime.replace('/', '-');
		String snow = nowTimeStr.replace('/', '-');
		try {

			date = sdf.parse(sdate);

			now = sdf.parse(snow);

		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date.getTime() - now.getTime();
	}
	

	/**
	 * Compares whole days only; a parse failure returns false. The same day counts however the two
	 * strings write it.
	 */
	public static boolean isOnOrBefore(String str1, String str2) {
		boolean result = false;

		// parse reads only the leading date, so a time written after the day is ignored rather
		// than rejected.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date date1 = sdf.parse(str1);
			Date date2 = sdf.parse(str2);

			if (date1.before(date2) || date1.equals(date2)) {
				result = true;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return result;
	}
}
