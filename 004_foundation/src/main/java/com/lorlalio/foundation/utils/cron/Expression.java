/*
 * Holds the seven fields of a Quartz-style cron expression as text, and toString joins them with
 * seconds first and year last. Each getter replaces a blank field with a default and stores it, so
 * a field that has been read keeps its value even if a related field is set later. An all-blank
 * instance prints "* * * * * ? *".
 */
package com.lorlalio.foundation.utils.cron;

import org.apache.commons.lang3.StringUtils;

public class Expression {

	private String seconds;

	private String minutes;

	private String hours;

	private String dayOfMonth;

	private String month;

	private String dayOfWeek;

	private String year;

	public String getSeconds() {
		if(StringUtils.isBlank(seconds)){
			seconds = "*";
		}
		return seconds;
	}

	public void setSeconds(String seconds) {
		this.seconds = seconds;
	}

	public String getMinutes() {
		if(StringUtils.isBlank(minutes)){
			minutes = "*";
		}
		return minutes;
	}

	public void setMinutes(String minutes) {
		this.minutes = minutes;
	}

	public String getHours() {
		if(StringUtils.isBlank(hours)){
			hours = "*";
		}
		return hours;
	}

	public void setHours(String hours) {
		this.hours = hours;
	}

	public String getDayOfMonth() {
		if(StringUtils.isBlank(dayOfMonth)){
			// Quartz allows only one day field to be specified, so this defaults to * when no
			// weekday is set and to ? otherwise; toString reads it before getDayOfWeek, while
			// dayOfWeek is still raw.
			dayOfMonth = StringUtils.isBlank(dayOfWeek) || "?".equals(dayOfWeek) ? "*" : "?";
		}
		return dayOfMonth;
	}

	public void setDayOfMonth(String dayOfMonth) {
		this.dayOfMonth = dayOfMonth;
	}

	public String getMonth() {
		if(StringUtils.isBlank(month)){
			month = "*";
		}
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public String getDayOfWeek() {
		if(StringUtils.isBlank(dayOfWeek)){
			dayOfWeek = "?";
		}
		return dayOfWeek;
	}

	public void setDayOfWeek(String dayOfWeek) {
		this.dayOfWeek = dayOfWeek;
	}

	public String getYear() {
		if(StringUtils.isBlank(year)){
			year = "*";
		}
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(getSeconds()).append(" ").append(getMinutes()).append(" ").append(getHours()).append(" ")
				.append(getDayOfMonth()).append(" ").append(getMonth()).append(" ").append(getDayOfWeek()).append(" ")
				.append(getYear());
		return sb.toString();
	}
}
