package com.lorlalio.foundation.billcode.sngenerator;

/**
 * Serial numbers are passed as strings so leading zeros can be kept; snLength is the width used
 * for both padding and overflow checks.
 */
public interface ISNGenerator {
	
	/**
	 * 判断加法结果会不会导致越界
	 * @param sn 当前流水号
	 * @param amount 加数
	 * @param snLength 流水号长度
	 * @return boolean
	 */
	public abstract Boolean isRunOutSNumber(String sn,int amount, int snLength);
	
	/**
	 * 取得下一个流水号
	 * @param currSN
	 * @param isSNAppendZero
	 * @param snLength
	 * @return
	 */
	public abstract String getNextSNumber(String currSN, Boolean isSNAppendZero, int snLength);


	/**
	 * 根据指定的流水号长度，拼装流水号
	 * @param sn
	 * @param isSNAppendZero
	 * @param snLength
	 * @return
	 */
	public abstract String getFormatedSNumber(String sn,Boolean isSNAppendZero,int snLength);

	/**
	 * 取得流水号生成类型
	 * @return
	 */
	public abstract String getSNGeneratorType();
	
	/**
	 * 验证流水号是否有效
	 * @param currSN
	 * @return
	 */
	public abstract Boolean isEffectiveSNumber(String currSN);	
}
