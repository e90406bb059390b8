/*
 * Serves stored history snapshots of a negotiation plan. The inherited base service reads the main
 * row, and eight injected extension services read the rows that share its id.
 * queryRecordNegotiationPlanDetail merges all nine rows into one RecordNegotiationPlanVO, copying
 * properties by name in a fixed order so that the main row's values land last.
 */
package com.lorlalio.foundation.plan.service.impl;

import com.lorlalio.foundation.plan.bean.RecordNegotiationPlanEntity;
import com.lorlalio.foundation.plan.bean.RecordNegotiationPlanExtend1Entity;
import com.lorlalio.foundation.plan.bean.RecordNegotiationPlanExtend2Entity;
import com.lorlalio.foundation.plan.bean.RecordNegotiationPlanExtend3Entity;
import com.lorlalio.foundation.plan.bean.RecordNegotiationPlanExtend4Entity;
import com.lorlalio.foundation.plan.bean.RecordNegotiationPlanExtend5Entity;
import com.lorlalio.foundation.plan.bean.RecordNegotiationPlanExtend6Entity;
import com.lorlalio.foundation.plan.bean.RecordNegotiationPlanExtend7Entity;
import com.lorlalio.foundation.plan.bean.RecordNegotiationPlanExtend8Entity;
import com.lorlalio.foundation.plan.mapper.RecordNegotiationPlanMapper;
import com.lorlalio.foundation.plan.service.IRecordNegotiationPlanExtend1Service;
import com.lorlalio.foundation.plan.service.IRecordNegotiationPlanExtend2Service;
import com.lorlalio.foundation.plan.service.IRecordNegotiationPlanExtend3Service;
import com.lorlalio.foundation.plan.service.IRecordNegotiationPlanExtend4Service;
import com.lorlalio.foundation.plan.service.IRecordNegotiationPlanExtend5Service;
import com.lorlalio.foundation.plan.service.IRecordNegotiationPlanExtend6Service;
import com.lorlalio.foundation.plan.service.IRecordNegotiationPlanExtend7Service;
import com.lorlalio.foundation.plan.service.IRecordNegotiationPlanExtend8Service;
import com.lorlalio.foundation.plan.service.IRecordNegotiationPlanService;
import com.lorlalio.foundation.plan.vo.RecordNegotiationPlanVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 谈判策划历史版本服务实现类。变更审批通过时，被覆盖前的谈判策划存为主表一行加八张扩展表各一行，都用同一 id
 *
 */
@Service("recordNegotiationPlanService")
public class RecordNegotiationPlanServiceImpl extends BaseServiceImpl<RecordNegotiationPlanMapper, RecordNegotiationPlanEntity> implements IRecordNegotiationPlanService {

    /**
     * Each of these eight services is used only to fetch its own extension row by the snapshot id.
     * The main row comes from the inherited selectById.
     */
    @Autowired
    private IRecordNegotiationPlanExtend1Service extend1Service;

    @Autowired
    private IRecordNegotiationPlanExtend2Service extend2Service;

    @Autowired
    private IRecordNegotiationPlanExtend3Service extend3Service;

    @Autowired
    private IRecordNegotiationPlanExtend4Service extend4Service;

    @Autowired
    private IRecordNegotiationPlanExtend5Service extend5Service;

    @Autowired
    private IRecordNegotiationPlanExtend6Service extend6Service;

    @Autowired
    private IRecordNegotiationPlanExtend7Service extend7Service;

    @Autowired
    private IRecordNegotiationPlanExtend8Service extend8Service;

    /**
     * 详情：八张扩展表与主表同一 id，依次叠到一个 VO 上，主表最后叠，同名字段以主表为准
     */
    @Override
    public RecordNegotiationPlanVO queryRecordNegotiationPlanDetail(Long id) {
        // The main row decides whether the snapshot exists: an unknown id returns null before any
        // extension table is queried.
        RecordNegotiationPlanEntity entity = selectById(id);
        if (entity == null) {
            return null;
        }
        // Every extension row is looked up with the main row's id. Spring's
        // BeanUtils.copyProperties rejects a null source with IllegalArgumentException, so a
        // missing row in tables 2 to 8 makes the method throw instead of returning a partial VO.
        RecordNegotiationPlanExtend1Entity extend1Entity = extend1Service.selectById(id);
        RecordNegotiationPlanExtend2Entity extend2Entity = extend2Service.selectById(id);
        RecordNegotiationPlanExtend3Entity extend3Entity = extend3Service.selectById(id);
        RecordNegotiationPlanExtend4Entity extend4Entity = extend4Service.selectById(id);
        RecordNegotiationPlanExtend5Entity extend5Entity = extend5Service.selectById(id);
        RecordNegotiationPlanExtend6Entity extend6Entity = extend6Service.selectById(id);
        RecordNegotiationPlanExtend7Entity extend7Entity = extend7Service.selectById(id);
        RecordNegotiationPlanExtend8Entity extend8Entity = extend8Service.selectById(id);
        // Extension 1 seeds a new VO. Each later copy overwrites any property of the same name
        // that the earlier rows set.
        RecordNegotiationPlanVO vo = BeanMapper.map(extend1Entity, RecordNegotiationPlanVO.class);
        BeanUtils.copyProperties(extend2Entity, vo);
        BeanUtils.copyProperties(extend3Entity, vo);
        BeanUtils.copyProperties(extend4Entity, vo);
        BeanUtils.copyProperties(extend5Entity, vo);
        BeanUtils.copyProperties(extend6Entity, vo);
        BeanUtils.copyProperties(extend7Entity, vo);
        BeanUtils.copyProperties(extend8Entity, vo);
        // This copy runs last, so the main row wins every name clash. Spring also copies nulls: if
        // an extension sets a shared property to "A" and the main row holds null, the VO ends with
        // null.
        BeanUtils.copyProperties(entity, vo);
        return vo;
    }
}
