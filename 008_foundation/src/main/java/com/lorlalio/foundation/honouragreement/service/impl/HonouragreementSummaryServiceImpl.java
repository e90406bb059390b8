/*
 * Saves, reads and deletes 履约总结 as one record split across the main table and its extension table.
 * Saving writes the main row first, then builds the extension row from the same VO and writes it
 * in the same transaction. Reading and saving both return one VO that merges the two rows, with
 * the main entity's properties copied last.
 */
package com.lorlalio.foundation.honouragreement.service.impl;

import com.lorlalio.foundation.honouragreement.bean.HonouragreementSummaryEntity;
import com.lorlalio.foundation.honouragreement.bean.HonouragreementSummaryExtend1Entity;
import com.lorlalio.foundation.honouragreement.mapper.HonouragreementSummaryMapper;
import com.lorlalio.foundation.honouragreement.service.IHonouragreementSummaryExtend1Service;
import com.lorlalio.foundation.honouragreement.service.IHonouragreementSummaryService;
import com.lorlalio.foundation.honouragreement.vo.HonouragreementSummaryVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 履约总结服务实现类：一份履约总结存为主表一行与扩展表（页面1）一行，两行同 id
 */
@Service("honouragreementSummaryService")
public class HonouragreementSummaryServiceImpl extends BaseServiceImpl<HonouragreementSummaryMapper, HonouragreementSummaryEntity> implements IHonouragreementSummaryService {

    @Autowired
    private IHonouragreementSummaryExtend1Service extend1Service;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<HonouragreementSummaryVO> saveHonouragreementSummary(HonouragreementSummaryVO saveOrUpdateVO) {
        HonouragreementSummaryEntity entity = BeanMapper.map(saveOrUpdateVO, HonouragreementSummaryEntity.class);
        // This must be decided before the save, because saving a new row gives the entity its id
        // and the check would then see an existing record.
        boolean add = entity.getId() == null || entity.getId() == 0;
        // 主表存储
        this.saveOrUpdate(entity, false);

        HonouragreementSummaryExtend1Entity extend1Entity = BeanMapper.map(saveOrUpdateVO, HonouragreementSummaryExtend1Entity.class);
        // Only updates look up the stored extension row; a new record skips the read.
        HonouragreementSummaryExtend1Entity oldData = add ? null : extend1Service.getById(entity.getId());
        // This is also null for an update whose extension row is missing, which then takes the
        // new-row branch with the main id.
        if (oldData != null) {
            // 将原有关键: id、创建人、创建时间等等赋值给新数据
            extend1Entity.setId(oldData.getId());
            extend1Entity.setSummaryId(oldData.getSummaryId());
            extend1Entity.setCreateTime(oldData.getCreateTime());
            extend1Entity.setCreateUserCode(oldData.getCreateUserCode());
            // Version comes from the stored row, not from the VO, so the update is written with
            // the version the database currently holds.
            extend1Entity.setVersion(oldData.getVersion());
            extend1Entity.setTenantId(oldData.getTenantId());
        } else {
            // 扩展表的id 与主表id 相同，主表保存之后才有id
            extend1Entity.setId(entity.getId());
            // summaryId also takes the main id, so a new extension row points at its main row by
            // both keys.
            extend1Entity.setSummaryId(entity.getId());
        }
        // Runs inside the transaction, so an exception here also rolls back the main-table save.
        extend1Service.saveOrUpdate(extend1Entity, false);

        // 将扩展表与主表的数据封装成总表数据
        HonouragreementSummaryVO vo = BeanMapper.map(extend1Entity, HonouragreementSummaryVO.class);
        // Spring copies every same-named property, nulls included, so main-table values overwrite
        // the extension's values for shared names such as id.
        BeanUtils.copyProperties(entity, vo);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @Override
    public CommonResponse<HonouragreementSummaryVO> queryHonouragreementSummaryDetail(Long id) {
        HonouragreementSummaryEntity entity = this.selectById(id);
        HonouragreementSummaryExtend1Entity extend1Entity = extend1Service.selectById(id);
        HonouragreementSummaryVO vo = BeanMapper.map(extend1Entity, HonouragreementSummaryVO.class);
        BeanUtils.copyProperties(entity, vo);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> deleteHonouragreementSummaryPlan(List<HonouragreementSummaryVO> planList) {
        // Only the id of each VO is used; both tables are deleted by the same ids because the two
        // rows share one id.
        List<Long> ids = planList.stream().map(HonouragreementSummaryVO::getId).collect(Collectors.toList());
        this.removeByIds(ids, true);
        extend1Service.removeByIds(ids, true);
        return CommonResponse.success("删除成功！");
    }
}
