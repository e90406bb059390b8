/*
 * Supplies the JVM's current time as a new Date on each call.
 */
package com.lorlalio.foundation.billcode.sysdate.impl;

import com.lorlalio.foundation.billcode.sysdate.ISysDateProvider;

import java.util.Date;

/**
 * 通过Java获取日期
 *
 */
public class DateProviderJavaDate implements ISysDateProvider{
	public Date getDate() {
		return new Date();
	}
}
