/*
 * Serializable, with no fields and no table annotation.
 */
package com.lorlalio.foundation.cust.bean;

import java.io.Serializable;

/**
 * 业务对象下业务表的关系（其保存形式为 relationJson）
 */
public class BusinessTableRel implements Serializable {
    private static final long serialVersionUID = 1L;
}
