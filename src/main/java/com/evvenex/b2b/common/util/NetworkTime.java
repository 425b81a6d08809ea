/*
 * Reads the current date and time from the HTTP Date header of a fixed web address. Constructing
 * an instance starts a thread running TimeFetchTask, whose result TimeHandler splits into the
 * static date, time and hour fields. Those fields stay null until that message is handled.
 * fetchServerTime makes the same request synchronously and returns the text or null, so it cannot
 * run on the main thread.
 */
package com.evvenex.b2b.common.util;

import android.os.Handler;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;

public class NetworkTime {
	public static String date;
	public static String time;
	public static String hour;

	public NetworkTime() {

		startSync();
	}

	private void startSync() {
		Handler handler = new TimeHandler(this);
		TimeFetchTask timeFetchTask = new TimeFetchTask(this, handler);
		Thread thread = new Thread(timeFetchTask);
		thread.start();
	}

	public static String fetchServerTime() {

		long ld = 0;
		URL url;
		String result = null;
		try {
			url = new URL("http://www.baidu.com");
			URLConnection uc = url.openConnection();
			uc.connect();
			// getDate returns 0 when the response has no Date header, which formats as the epoch
			// start.
			ld = uc.getDate();
			Date date = new Date(ld);

			SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
			result = sdf.format(date);
		} catch (MalformedURLException e) {

			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Offsets assume "yyyy.MM.dd HH:mm:ss": characters 0 to 9 are the date, 11 to 18 the time, and
	 * the time's first two characters the hour. Shorter input throws
	 * StringIndexOutOfBoundsException.
	 */
	final String extractDate(String strTime) {

		return strTime.substring(0, 10);

	}

	final String extractTime(final String strTime) {

		return strTime.substring(11, 19);
	}
	final String extractHour(final String strTime) {

		return extractTime(strTime).substring(0, 2);
	}
}
