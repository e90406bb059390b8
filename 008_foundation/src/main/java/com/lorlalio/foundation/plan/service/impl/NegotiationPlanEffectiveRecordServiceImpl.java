/*
 * Serves negotiation-plan effective records and, on detail reads, attaches each record's
 * contract-clause rows. selectById extends the base lookup: it fetches the record first, then
 * queries its child rows by effective_record_id through the injected contract service and sets
 * them on the entity.
 */
package com.lorlalio.foundation.plan.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.plan.bean.NegotiationPlanEffectiveRecordContractEntity;
import com.lorlalio.foundation.plan.bean.NegotiationPlanEffectiveRecordEntity;
import com.lorlalio.foundation.plan.mapper.NegotiationPlanEffectiveRecordMapper;
import com.lorlalio.foundation.plan.service.INegotiationPlanEffectiveRecordContractService;
import com.lorlalio.foundation.plan.service.INegotiationPlanEffectiveRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.io.Serializable;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 谈判策划创效记录服务实现类
 *
 */
@Service("negotiationPlanEffectiveRecordService")
public class NegotiationPlanEffectiveRecordServiceImpl extends BaseServiceImpl<NegotiationPlanEffectiveRecordMapper, NegotiationPlanEffectiveRecordEntity> implements INegotiationPlanEffectiveRecordService {

    /**
     * Used only to fetch the child rows for selectById.
     */
    @Autowired
    private INegotiationPlanEffectiveRecordContractService negotiationPlanEffectiveRecordContractService;

    /**
     * 详情：创效记录连同其合同条款创效明细
     */
    @Override
    public NegotiationPlanEffectiveRecordEntity selectById(Serializable id) {
        NegotiationPlanEffectiveRecordEntity entity = super.selectById(id);
        // A missing record returns null with no child query; a found record gets whatever list the
        // query returns.
        if (entity != null) {
            QueryWrapper<NegotiationPlanEffectiveRecordContractEntity> wrapper = new QueryWrapper<>();
            wrapper.eq("effective_record_id", id);
            entity.setNegotiationPlanEffectiveRecordContractList(negotiationPlanEffectiveRecordContractService.list(wrapper));
        }
        return entity;
    }
}
