/*
 * Serves history versions of negotiation-plan effective records and, on detail reads, attaches the
 * contract-clause rows stored with each version. It follows the same steps as the live record
 * service, but keys the child rows on record_id instead of effective_record_id.
 */
package com.lorlalio.foundation.plan.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.plan.bean.RecordNegotiationPlanEffectiveRecordContractEntity;
import com.lorlalio.foundation.plan.bean.RecordNegotiationPlanEffectiveRecordEntity;
import com.lorlalio.foundation.plan.mapper.RecordNegotiationPlanEffectiveRecordMapper;
import com.lorlalio.foundation.plan.service.IRecordNegotiationPlanEffectiveRecordContractService;
import com.lorlalio.foundation.plan.service.IRecordNegotiationPlanEffectiveRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.io.Serializable;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 谈判策划创效记录历史版本服务实现类
 *
 */
@Service("recordNegotiationPlanEffectiveRecordService")
public class RecordNegotiationPlanEffectiveRecordServiceImpl extends BaseServiceImpl<RecordNegotiationPlanEffectiveRecordMapper, RecordNegotiationPlanEffectiveRecordEntity> implements IRecordNegotiationPlanEffectiveRecordService {

    /**
     * Used only by selectById to list the history contract rows.
     */
    @Autowired
    private IRecordNegotiationPlanEffectiveRecordContractService recordNegotiationPlanEffectiveRecordContractService;

    /**
     * 详情：历史版本连同其合同条款创效明细
     */
    @Override
    public RecordNegotiationPlanEffectiveRecordEntity selectById(Serializable id) {
        RecordNegotiationPlanEffectiveRecordEntity entity = super.selectById(id);
        // Child rows are queried only for a found version; an unknown id returns null.
        if (entity != null) {
            QueryWrapper<RecordNegotiationPlanEffectiveRecordContractEntity> wrapper = new QueryWrapper<>();
            wrapper.eq("record_id", id);
            entity.setRecordNegotiationPlanEffectiveRecordContractList(recordNegotiationPlanEffectiveRecordContractService.list(wrapper));
        }
        return entity;
    }
}
