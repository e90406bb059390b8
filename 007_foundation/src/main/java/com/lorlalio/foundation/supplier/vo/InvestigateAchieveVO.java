/*
 * Declares no fields of its own, so everything it holds comes from BaseVO.
 */
package com.lorlalio.foundation.supplier.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 供应商考察单的业绩（InvestigateVO 的 investigateAchieveList）
 */
public class InvestigateAchieveVO extends BaseVO {
    private static final long serialVersionUID = 1L;

}
