/*
 * Declares no fields of its own, so all of its data is inherited from BaseVO.
 */
package com.lorlalio.foundation.supplier.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 供应商考察单的资质（InvestigateVO 的 investigateQualificationsList）
 */
public class InvestigateQualificationsVO extends BaseVO {
    private static final long serialVersionUID = 1L;

}
