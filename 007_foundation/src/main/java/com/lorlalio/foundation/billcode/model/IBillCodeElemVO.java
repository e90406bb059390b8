/*
 * Describes one element of a code rule, tied to its rule header by key, with its order, length,
 * fill settings and date format. It also holds the integer constants for element types, fill
 * styles and reference kinds, the serial-number placeholder and generator codes, and the date
 * patterns.
 */
package com.lorlalio.foundation.billcode.model;

public interface IBillCodeElemVO {
	/**主键 */
	public abstract String getStrPk_billcodebase();
	
	/**主键 */
	public abstract String getStrPk_billcodeelem();
	
	/**类别  */
	public abstract int getIntElemtype();
	
	/**描述  */
	public abstract String getStrElemvalue();
	
	/**编码要素顺序  */
	public abstract int getIntEorder();
	
	/**长度  */
	public abstract int getIntElemlenth();
	
	/**是否引用自动编码规则  */
	public abstract int getIntIsrefer();
	
	/**填充方式  */
	public abstract int getIntFillstyle();
	
	/**填充符  */
	public abstract String getStrFillsign();

	/**日期格式  */
	public abstract String getStrDateElemDisplayFormat();
	
	
//	0：流水号
//	1：固定常量
//	2：系统日期
//	3：随机码
//	4：单据时间属性
//	5：单据文本属性
//	6：单据引用属性
	public static final int TYPE_SN = 0;
	/**
	 * The type codes run from 0 to 6 in the order of the list above and are matched against
	 * getIntElemtype.
	 */
	public static final int TYPE_CONST = 1;
	public static final int TYPE_SYSTIME = 2;
	public static final int TYPE_RANDOM = 3;
	public static final int TYPE_BILLBUSITIMEATTR = 4;
	public static final int TYPE_BILLSTRINGATTR = 5;
	public static final int TYPE_BILLENTITYATTR = 6;


	/**
	 * The generator codes are strings, and PureDigitalSNGenerator reports "0" as its type.
	 */
	public static final String SEQNUM_PLACEHOLDER="##SN##";//流水号占位符 
	public static final String SN_GENETATOR_PUREDIGITAL="0";//纯数字流水号生成器 
	public static final String SN_GENETATOR_LETTERDIGITAL="1";//字母+数字流水号生成器
	
	/**填充方式  **/
	public static final int FIllSTYLE_NOT = 0;
	/**
	 * Fill style values are 0 for none, 1 for left and 2 for right, and are compared with
	 * getIntFillstyle.
	 */
	public static final int FIllSTYLE_LEFT = 1;
	public static final int FIllSTYLE_RIGHT = 2;
	
	/**系统日期标记*/
	public static final String SYSDATE = "^sysdate^";
	
	/**引用类型*/
	public static final int REF_NOT = 0;
	/**
	 * The reference kinds are 0 to 6, and REF_NOT (0) means no reference.
	 */
	public static final int REF_YEAR = 1;
	public static final int REF_MON = 2;
	public static final int REF_DAY = 3;
	public static final int REF_REALVALUE = 4;
	public static final int REF_CUTEDVALUE = 5;
	public static final int REF_ENTITYKEY = 6;
	
	/**
	 * These are date-format patterns where yy is a two-digit year, yyyy a four-digit year, MM the
	 * month and dd the day, so yyMMdd yields six digits.
	 */
	public static final String DATEFORMAT_YY = "yy";
	public static final String DATEFORMAT_YYYY = "yyyy";
	public static final String DATEFORMAT_YYMM = "yyMM";
	public static final String DATEFORMAT_YYYYMM = "yyyyMM";
	public static final String DATEFORMAT_YYMMDD = "yyMMdd";
	public static final String DATEFORMAT_YYYYMMDD = "yyyyMMdd";
}
