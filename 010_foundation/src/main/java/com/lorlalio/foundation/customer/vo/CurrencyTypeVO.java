/*
 * Carries one currency type's data between layers: a code and name plus the symbol, rounding modes
 * and digit precisions that the field comments describe. It is a plain BaseVO subclass with no
 * logic, where every setter stores its argument and every getter returns the stored field.
 */
package com.lorlalio.foundation.customer.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class CurrencyTypeVO extends BaseVO {

	/**
	 * Fixed serialization version, kept constant so that serialized copies stay compatible while
	 * the fields are unchanged.
	 */
	private static final long serialVersionUID = 1L;


	private String code;

	private String name;

	/**
	 * 货币符号
	 */
	private String currtypesign;

	/**
	 * 舍入方式
	 */
	private Integer roundType;

	/**
	 * 单位币精度
	 */
	private Integer unitcurrdigit;

	/**
	 * 单位币舍入方式
	 */
	private Integer unitroundtype;

	/**
	 * 本位币精度
	 */
	private Integer currdigit;


	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCurrtypesign() {
		return currtypesign;
	}

	public void setCurrtypesign(String currtypesign) {
		this.currtypesign = currtypesign;
	}

	/**
	 * The rounding and precision values are boxed Integers with no default, so they read as null
	 * until a setter runs and callers must check before unboxing.
	 */
	public Integer getRoundType() {
		return roundType;
	}

	public void setRoundType(Integer roundType) {
		this.roundType = roundType;
	}

	public Integer getUnitcurrdigit() {
		return unitcurrdigit;
	}

	public void setUnitcurrdigit(Integer unitcurrdigit) {
		this.unitcurrdigit = unitcurrdigit;
	}

	public Integer getUnitroundtype() {
		return unitroundtype;
	}

	public void setUnitroundtype(Integer unitroundtype) {
		this.unitroundtype = unitroundtype;
	}

	public Integer getCurrdigit() {
		return currdigit;
	}

	public void setCurrdigit(Integer currdigit) {
		this.currdigit = currdigit;
	}

}
