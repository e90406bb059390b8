/*
 * Assembles a negotiation plan's detail view from its main row and eight extension rows that share
 * its id. queryNegotiationPlanDetail reads each of the nine rows through its own service by that
 * id. It then merges them into one NegotiationPlanVO by property name, so the order of the copies
 * decides which value wins when tables share a field. A missing main row ends the read early,
 * while a missing extension row is simply skipped.
 */
package com.lorlalio.foundation.plan.service.impl;

import com.lorlalio.foundation.plan.bean.NegotiationPlanEntity;
import com.lorlalio.foundation.plan.bean.NegotiationPlanExtend1Entity;
import com.lorlalio.foundation.plan.bean.NegotiationPlanExtend2Entity;
import com.lorlalio.foundation.plan.bean.NegotiationPlanExtend3Entity;
import com.lorlalio.foundation.plan.bean.NegotiationPlanExtend4Entity;
import com.lorlalio.foundation.plan.bean.NegotiationPlanExtend5Entity;
import com.lorlalio.foundation.plan.bean.NegotiationPlanExtend6Entity;
import com.lorlalio.foundation.plan.bean.NegotiationPlanExtend7Entity;
import com.lorlalio.foundation.plan.bean.NegotiationPlanExtend8Entity;
import com.lorlalio.foundation.plan.mapper.NegotiationPlanMapper;
import com.lorlalio.foundation.plan.service.INegotiationPlanExtend1Service;
import com.lorlalio.foundation.plan.service.INegotiationPlanExtend2Service;
import com.lorlalio.foundation.plan.service.INegotiationPlanExtend3Service;
import com.lorlalio.foundation.plan.service.INegotiationPlanExtend4Service;
import com.lorlalio.foundation.plan.service.INegotiationPlanExtend5Service;
import com.lorlalio.foundation.plan.service.INegotiationPlanExtend6Service;
import com.lorlalio.foundation.plan.service.INegotiationPlanExtend7Service;
import com.lorlalio.foundation.plan.service.INegotiationPlanExtend8Service;
import com.lorlalio.foundation.plan.service.INegotiationPlanService;
import com.lorlalio.foundation.plan.vo.NegotiationPlanVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 谈判策划服务实现类。一份谈判策划是主表一行加八张扩展表各一行，都用同一 id
 *
 */
@Service("negotiationPlanService")
public class NegotiationPlanServiceImpl extends BaseServiceImpl<NegotiationPlanMapper, NegotiationPlanEntity> implements INegotiationPlanService {

    /**
     * The eight extension services are used only by queryNegotiationPlanDetail, each through the
     * base selectById on the plan id.
     */
    @Autowired
    private INegotiationPlanExtend1Service extend1Service;

    @Autowired
    private INegotiationPlanExtend2Service extend2Service;

    @Autowired
    private INegotiationPlanExtend3Service extend3Service;

    @Autowired
    private INegotiationPlanExtend4Service extend4Service;

    @Autowired
    private INegotiationPlanExtend5Service extend5Service;

    @Autowired
    private INegotiationPlanExtend6Service extend6Service;

    @Autowired
    private INegotiationPlanExtend7Service extend7Service;

    @Autowired
    private INegotiationPlanExtend8Service extend8Service;

    /**
     * 详情：八张扩展表与主表同一 id，依次叠到一个 VO 上，主表最后叠，同名字段以主表为准
     */
    @Override
    public CommonResponse<NegotiationPlanVO> queryNegotiationPlanDetail(Long id) {
        NegotiationPlanEntity entity = selectById(id);
        // With no main row, the caller gets a success response with null data rather than an
        // error, and no extension table is read.
        if (entity == null) {
            return CommonResponse.success("查询详情数据成功！", null);
        }
        NegotiationPlanExtend1Entity extend1Entity = extend1Service.selectById(id);
        NegotiationPlanExtend2Entity extend2Entity = extend2Service.selectById(id);
        NegotiationPlanExtend3Entity extend3Entity = extend3Service.selectById(id);
        NegotiationPlanExtend4Entity extend4Entity = extend4Service.selectById(id);
        NegotiationPlanExtend5Entity extend5Entity = extend5Service.selectById(id);
        NegotiationPlanExtend6Entity extend6Entity = extend6Service.selectById(id);
        NegotiationPlanExtend7Entity extend7Entity = extend7Service.selectById(id);
        NegotiationPlanExtend8Entity extend8Entity = extend8Service.selectById(id);
        // The first extension seeds a fresh VO. If it is absent, an empty VO starts the merge, so
        // a plan with no extension rows yields only main-table fields.
        NegotiationPlanVO vo = extend1Entity != null ? BeanMapper.map(extend1Entity, NegotiationPlanVO.class) : new NegotiationPlanVO();
        // Spring's copyProperties copies every matching readable property, nulls included, so a
        // later source overwrites an earlier one even with null. For example, if extensions 3 and
        // 5 both have a property x with values a and null, the VO ends with null.
        if (extend2Entity != null) BeanUtils.copyProperties(extend2Entity, vo);
        if (extend3Entity != null) BeanUtils.copyProperties(extend3Entity, vo);
        if (extend4Entity != null) BeanUtils.copyProperties(extend4Entity, vo);
        if (extend5Entity != null) BeanUtils.copyProperties(extend5Entity, vo);
        if (extend6Entity != null) BeanUtils.copyProperties(extend6Entity, vo);
        if (extend7Entity != null) BeanUtils.copyProperties(extend7Entity, vo);
        if (extend8Entity != null) BeanUtils.copyProperties(extend8Entity, vo);
        // Copied last so that shared properties such as id take the main row's value, including
        // any of its nulls.
        BeanUtils.copyProperties(entity, vo);
        return CommonResponse.success("查询详情数据成功！", vo);
    }
}
