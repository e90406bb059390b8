/*
 * A tenant-to-product relation entity with no fields of its own; it relies entirely on BaseEntity.
 */
package com.lorlalio.foundation.oms.bean;

import com.lorlalio.framework.skeleton.template.BaseEntity;

public class TenantProductRelationBean extends BaseEntity{
	
	private static final long serialVersionUID = 1L;
	
}
