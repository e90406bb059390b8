/*
 * Generates and checks serial numbers made only of decimal digits. The next number is the parsed
 * long plus one, then zero-padded or stripped by getFormatedSNumber, and overflow is judged by the
 * digit count of the sum against the allowed length.
 */
package com.lorlalio.foundation.billcode.sngenerator.impl;

import com.lorlalio.foundation.billcode.model.IBillCodeElemVO;
import com.lorlalio.foundation.billcode.sngenerator.ISNGenerator;

import java.util.regex.Pattern;

public class PureDigitalSNGenerator implements ISNGenerator {
	
	/**
	 * These are eleven '0' chars used as the padding source, so a pad longer than eleven throws
	 * StringIndexOutOfBoundsException.
	 */
	private char [] value={'0','0','0','0','0','0','0','0','0','0','0'};
	
	public String getSNGeneratorType() {
		return IBillCodeElemVO.SN_GENETATOR_PUREDIGITAL;
	}

	/**
	 * 返回下一个流水号
	 */
	public String getNextSNumber(String sn,Boolean isSNAppendZero,int snLength) {
		// For example, "0099" parses to 99 and becomes "100", which pads to "0100" for length 4
		// when padding is on.
		sn=(Long.parseLong(sn)+1)+"";
		return getFormatedSNumber(sn,isSNAppendZero,snLength);
	}

	/**
	 * 返回格式话的流水号
	 */
	public String getFormatedSNumber(String sn,Boolean isSNAppendZero,int snLength){
		// Unboxing a null flag throws NullPointerException, and a number longer than snLength is
		// returned uncut.
		if(isSNAppendZero){
			if(sn.length()<snLength){
				String s=new String(value,0,snLength-sn.length());
				sn=s+sn;
			}
		}else{
			// With padding off, parsing drops leading zeros, so "007" becomes "7".
			sn=Long.parseLong(sn)+"";
		}
		return sn;
	}


	/**
	 * 判断是否溢出
	 */
	@Override
	public Boolean isRunOutSNumber(String sn, int amount, int snLength) {
		String maxsn=(Long.parseLong(sn)+amount)+"";
		// For example, sn "998" with amount 5 and length 3 gives 1003, which has four digits, so
		// the result is true.
		return maxsn.length()>snLength?true:false;
	}

	/**
	 * 判断是否为有效的流水号
	 */
	@Override
	public Boolean isEffectiveSNumber(String currSN) {
		Pattern patt=Pattern.compile("[^0-9]");
		// True when no non-digit is found, so an empty string also passes.
		return !patt.matcher(currSN).find();
	}
	
	public String getSNumberDesc(){
		return "流水号为：纯数字。";
	}
}
