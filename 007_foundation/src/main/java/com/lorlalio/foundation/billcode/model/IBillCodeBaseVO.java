/*
 * Read-only view of a code rule's header, giving its key, rule code, code mode and boolean
 * switches, plus the two rule style strings.
 */
package com.lorlalio.foundation.billcode.model;

public interface IBillCodeBaseVO {
	/**主键 */
	public abstract String getStrPk_billcodebase();
	
	/**编码规则代码 */
	public abstract String getStrRulecode();
	
	/**编码方式 */
	public abstract String getStrCodemode();
	
	/**是否可编辑*/
	public abstract boolean getBolIsEditable();
	
	/**是否可以自动补全编码 */
	public abstract boolean isBolAutofill();
	
	/**是否使用随机码生成器 */
	public abstract boolean isBolGetRandomCode();
	
	/**当流水号与编码规则中指定的长度不一致时*/
	public abstract boolean isBolSNAppendZero();
	
	/**规则方式 */
	public static final String STYLE_PRE = "pre";
	/**
	 * The styles are the strings "pre" and "after", so compare them with equals.
	 */
	public static final String STYLE_AFT = "after";
}
