package com.lorlalio.foundation.billcode.sysdate;

import java.util.Date;

/**
 * 取得系统日期
 *
 */
public interface ISysDateProvider{
	
	/**
	 * 抽象方法：取得系统当前日期（包括时间）
	 * @return
	 */
	public abstract Date getDate();
}
