package com.syvovia.underwriting.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Dates the requests carry, as text in the local time zone.
 */
public class GetDate {

	private static String format(String pattern, Date date) {
		return new SimpleDateFormat(pattern).format(date);
	}

	/** The current moment, yyyy-MM-dd HH:mm:ss. */
	public static String getStartDate() {
		return format("yyyy-MM-dd HH:mm:ss", new Date());
	}

	/** Today, yyyy-MM-dd. */
	public static String getStartTheDate() {
		return format("yyyy-MM-dd", new Date());
	}

	/** Today, yyyy-MM-dd: the default query ends on the day it starts. */
	public static String getEndTheDate() {
		return getStartTheDate();
	}

	/** MM-dd of a yyyy-MM-dd... time, or "" when the time is missing or shorter. */
	public static String monthDay(String time) {
		return time != null && time.length() >= 10 ? time.substring(5, 10) : "";
	}

	/** The first day of the current month, yyyy-MM-dd. */
	public static String getFirstDay() {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.DAY_OF_MONTH, 1);
		return format("yyyy-MM-dd", c.getTime());
	}

	/** The last day of the current month, yyyy-MM-dd. */
	public static String getLastDay() {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
		return format("yyyy-MM-dd", c.getTime());
	}
}
