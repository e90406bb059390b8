/*
 * Reads and writes bill code rules together with their elements. Every read goes through toDetail,
 * which maps the rule and attaches the given tenant's elements ordered by elem_order. When that
 * tenant has none, it uses the elements saved under the oms.tenantid tenant instead. Saving
 * upserts the rule, deletes the current tenant's elements for it and inserts the submitted ones,
 * all in one transaction. Delete removes the rules and every element whose billcode_rule_id is
 * among the ids.
 */
package com.lorlalio.foundation.support.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.support.bean.BillCodeRuleAttrEntity;
import com.lorlalio.foundation.support.bean.BillCodeRuleEntity;
import com.lorlalio.foundation.support.mapper.BillCodeRuleAttrMapper;
import com.lorlalio.foundation.support.mapper.BillCodeRuleMapper;
import com.lorlalio.foundation.support.service.IBillCodeRuleAttrService;
import com.lorlalio.foundation.support.service.IBillCodeRuleService;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.foundation.support.vo.BillCodeRuleAttrVO;
import com.lorlalio.foundation.support.vo.BillCodeRuleVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 单据编码规则：规则由运营平台维护，规则元素按租户保存，租户没有自己的元素时用运营平台的
 */
@Service
public class BillCodeRuleServiceImpl extends BaseServiceImpl<BillCodeRuleMapper, BillCodeRuleEntity> implements IBillCodeRuleService {

    /**
     * Used for the element list, saveBatch and remove calls.
     */
    @Autowired
    private IBillCodeRuleAttrService billCodeRuleAttrService;

    /**
     * Used only for deleteByRuleId, the tenant-scoped element delete inside save.
     */
    @Autowired
    private BillCodeRuleAttrMapper billCodeRuleAttrMapper;

    /**
     * Tenant whose elements act as the default for any tenant that has none of its own.
     */
    @Value("${oms.tenantid}")
    private Long omTenantId;

    @Override
    public BillCodeRuleVO queryDetail(Long id) {
        BillCodeRuleEntity entity = selectById(id);
        // Uses the caller's tenant from the invocation context; an unknown id gives null rather
        // than an exception.
        return entity == null ? null : toDetail(entity, InvocationInfoProxy.getTenantid());
    }

    @Override
    public BillCodeRuleVO queryDetailByCodeAndTenantId(String code, Long tenantId) {
        // If several rules share the code, only the first one returned is used.
        List<BillCodeRuleEntity> rules = list(new QueryWrapper<BillCodeRuleEntity>().eq("rule_code", code));
        if (rules.isEmpty()) {
            // Unlike queryDetail, a missing rule here is an error, not a null result.
            throw new BusinessException("编码规则【" + code + "】不存在！");
        }
        return toDetail(rules.get(0), tenantId);
    }

    @Override
    public BillCodeRuleVO queryBillCodeDetail(BillCodeParam billCodeParam) {
        return queryDetailByCodeAndTenantId(billCodeParam.getRuleCode(), billCodeParam.getTenantId());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void save(BillCodeRuleVO billCodeRuleVO) {
        BillCodeRuleEntity entity = BeanMapper.map(billCodeRuleVO, BillCodeRuleEntity.class);
        // The steps below read entity.getId(), so this must run first; for a new rule it is what
        // gives the entity an id.
        saveOrUpdate(entity, false);
        // Only the current tenant's elements are removed, so other tenants' elements stay as they
        // are, including the defaults held by the operations tenant when the caller is another
        // tenant.
        billCodeRuleAttrMapper.deleteByRuleId(entity.getId(), InvocationInfoProxy.getTenantid());
        // A null list leaves this tenant with no elements for the rule, so reads for it then fall
        // back to the operations tenant's elements.
        if (billCodeRuleVO.getAttrs() != null) {
            List<BillCodeRuleAttrEntity> attrs = BeanMapper.mapList(billCodeRuleVO.getAttrs(), BillCodeRuleAttrEntity.class);
            for (BillCodeRuleAttrEntity attr : attrs) {
                // Clearing the id makes each element insert as a new row, matching the delete just
                // done; the tenant is cleared rather than carried over from the submitted VO.
                attr.setId(null);
                attr.setTenantId(null);
                // Links each element to the saved rule, which also covers a new rule whose id the
                // client could not have known.
                attr.setBillcodeRuleId(entity.getId());
            }
            billCodeRuleAttrService.saveBatch(attrs);
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(List<Long> ids) {
        // Both removals run in one transaction, so a failure in either undoes both.
        removeByIds(ids);
        // This wrapper matches on billcode_rule_id alone, with no tenant condition.
        billCodeRuleAttrService.remove(new QueryWrapper<BillCodeRuleAttrEntity>().in("billcode_rule_id", ids));
    }

    private BillCodeRuleVO toDetail(BillCodeRuleEntity entity, Long tenantId) {
        BillCodeRuleVO vo = BeanMapper.map(entity, BillCodeRuleVO.class);
        List<BillCodeRuleAttrVO> attrs = queryAttrs(entity.getId(), tenantId);
        // Example: if tenant 5 has no elements for rule 9, the result holds rule 9's elements of
        // the oms tenant; if those are also empty, the list stays empty.
        vo.setAttrs(attrs.isEmpty() ? queryAttrs(entity.getId(), omTenantId) : attrs);
        return vo;
    }

    private List<BillCodeRuleAttrVO> queryAttrs(Long ruleId, Long tenantId) {
        QueryWrapper<BillCodeRuleAttrEntity> wrapper = new QueryWrapper<>();
        // Filters on both the rule and the tenant, and sorts ascending by elem_order so elements
        // come back in their stored sequence.
        wrapper.eq("billcode_rule_id", ruleId).eq("tenant_id", tenantId).orderByAsc("elem_order");
        return BeanMapper.mapList(billCodeRuleAttrService.list(wrapper), BillCodeRuleAttrVO.class);
    }
}
