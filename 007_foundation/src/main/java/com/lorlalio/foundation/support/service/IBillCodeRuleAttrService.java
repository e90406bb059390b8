/*
 * Adds to the base service one query that returns bill code rule elements as VOs.
 */
package com.lorlalio.foundation.support.service;

import com.lorlalio.foundation.support.bean.BillCodeRuleAttrEntity;
import com.lorlalio.foundation.support.vo.BillCodeRuleAttrVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 单据编码规则元素
 */
public interface IBillCodeRuleAttrService extends IBaseService<BillCodeRuleAttrEntity> {

    /**
     * Runs queryList with the filter and data-authority flag as given, then maps each entity to
     * BillCodeRuleAttrVO.
     */
    List<BillCodeRuleAttrVO> getListByProperties(QueryParam queryParam, boolean isDataAuth);
}
