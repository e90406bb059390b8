/*
 * Reads bill field values for one rule element as a business date, a text value, or an entity's
 * display value and key, taking the raw bill object and possibly throwing BillCodeException.
 */
package com.lorlalio.foundation.billcode.model;

import com.lorlalio.foundation.billcode.BillCodeException;

import java.util.Date;

public interface IBillVOFieldValueFetcher {
	public abstract Date getBillBusiTimeAttrVal(IBillCodeElemVO elem, Object billvo) throws BillCodeException;
	public abstract String getBillStrAttrVal(IBillCodeElemVO elem, Object billvo) throws BillCodeException;
	public abstract String getBillEntityAttrVal(IBillCodeElemVO elem, Object billvo) throws BillCodeException;
	public abstract String getBillEntityAttrKey(IBillCodeElemVO elem, Object billvo) throws BillCodeException;
}
