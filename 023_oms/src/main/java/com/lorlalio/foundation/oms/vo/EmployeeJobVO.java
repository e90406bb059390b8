/*
 * Value object for a person with their jobs; it declares no fields beyond its base.
 */
package com.lorlalio.foundation.oms.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 人员及其任职
 */
public class EmployeeJobVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
