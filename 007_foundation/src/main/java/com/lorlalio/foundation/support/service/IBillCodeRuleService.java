/*
 * Declares reads of a bill code rule together with its elements, by id, by code and tenant, or by
 * a BillCodeParam, plus save and delete.
 */
package com.lorlalio.foundation.support.service;

import com.lorlalio.foundation.support.bean.BillCodeRuleEntity;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.foundation.support.vo.BillCodeRuleVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 单据编码规则
 */
public interface IBillCodeRuleService extends IBaseService<BillCodeRuleEntity> {

    BillCodeRuleVO queryDetail(Long id);

    /**
     * Implemented to throw BusinessException when no rule has the code, and to fall back to the
     * operations tenant's elements when tenantId has none.
     */
    BillCodeRuleVO queryDetailByCodeAndTenantId(String code, Long tenantId);

    BillCodeRuleVO queryBillCodeDetail(BillCodeParam billCodeParam);

    void save(BillCodeRuleVO billCodeRuleVO);

    /**
     * Removes the rules together with their elements.
     */
    void delete(List<Long> ids);
}
