/*
 * Implements the single extra rule-element query by handing it to the inherited queryList and
 * converting the result.
 */
package com.lorlalio.foundation.support.service.impl;

import com.lorlalio.foundation.support.bean.BillCodeRuleAttrEntity;
import com.lorlalio.foundation.support.mapper.BillCodeRuleAttrMapper;
import com.lorlalio.foundation.support.service.IBillCodeRuleAttrService;
import com.lorlalio.foundation.support.vo.BillCodeRuleAttrVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 单据编码规则元素
 */
@Service
public class BillCodeRuleAttrServiceImpl extends BaseServiceImpl<BillCodeRuleAttrMapper, BillCodeRuleAttrEntity> implements IBillCodeRuleAttrService {

    @Override
    public List<BillCodeRuleAttrVO> getListByProperties(QueryParam queryParam, boolean isDataAuth) {
        // The filter and the data-authority flag go to queryList unchanged, and BeanMapper.mapList
        // then copies each entity into a BillCodeRuleAttrVO.
        return BeanMapper.mapList(queryList(queryParam, isDataAuth), BillCodeRuleAttrVO.class);
    }
}
