/*
 * An entity with no fields of its own; all of its persisted state comes from BaseEntity.
 */
package com.lorlalio.foundation.oms.bean;

import com.lorlalio.framework.skeleton.template.BaseEntity;

public class AppProductRelationBean extends BaseEntity{
	
	private static final long serialVersionUID = 1L;
	
}
