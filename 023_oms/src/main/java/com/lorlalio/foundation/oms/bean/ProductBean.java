/*
 * A product entity on top of BaseEntity. It describes a product's identity, the enterprise type it
 * suits, its display data, its monthly per-person price, and its publish and enabled flags.
 */
package com.lorlalio.foundation.oms.bean;

import com.lorlalio.framework.skeleton.template.BaseEntity;

/** 
 * @description= 产品表
 */
public class ProductBean extends BaseEntity{

	/**
	 * This is a fixed serialization version, so changing it breaks deserialization of instances
	 * written under the old value.
	 */
	private static final long serialVersionUID = 8564718778592636730L;
	/** 产品code */
	private String code;
	/** 产品名称 */
	private String name;
	/** 产品适用企业类型：字典定义 */
	private Integer enterpriseType;
	/** 导航栏ID */
	private Long layoutId;
	/** 产品图片地址 */
	private String imagePath;
	/** 单价（元/人/月） */
	private Integer price;
	/** 产品描述 */
	private String description;
	/** 发布状态：（已发布、未发布） */
	private Integer publishFlag;
	/** 启用状态：（禁用、启用） */
	private Integer state;
	
}
