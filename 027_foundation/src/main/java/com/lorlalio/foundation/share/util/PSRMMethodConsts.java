/*
 * Holds dotted method-name strings for add, update and disable on three kinds of record; supplier
 * and material names share one prefix, while customer names use a different prefix.
 */
package com.lorlalio.foundation.share.util;

public class PSRMMethodConsts {
	//供应商的方法
	public static String SUPPLIER_ADD = "psrm.supplier.add";
	public static String SUPPLIER_UPDATE = "psrm.supplier.update";
	public static String SUPPLIER_DISABLE = "psrm.supplier.disable";

	//物料的方法
	public static String MATERIAL_ADD = "psrm.material.add";
	public static String MATERIAL_UPDATE = "psrm.material.update";
	public static String MATERIAL_DISABLE = "psrm.material.disable";

	//客户的方法
	public static String CUSTOMER_ADD = "crm.customer.add";
	public static String CUSTOMER_UPDATE = "crm.customer.update";
	public static String CUSTOMER_DISABLE = "crm.customer.disable";

}
