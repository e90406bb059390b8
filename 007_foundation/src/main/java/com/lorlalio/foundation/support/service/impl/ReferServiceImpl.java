/*
 * Stores refers together with their show fields, which point at the refer through refer_id. Saves
 * and deletes touch both tables in one transaction, and every detail read attaches the fields
 * sorted by show_order. pageList and queryDetail build VOs from the base service's page and row
 * queries.
 */
package com.lorlalio.foundation.support.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.support.bean.ReferEntity;
import com.lorlalio.foundation.support.bean.ReferShowfieldEntity;
import com.lorlalio.foundation.support.mapper.ReferMapper;
import com.lorlalio.foundation.support.service.IReferService;
import com.lorlalio.foundation.support.service.IReferShowfieldService;
import com.lorlalio.foundation.support.vo.ReferShowfieldVO;
import com.lorlalio.foundation.support.vo.ReferVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 参照注册：参照与其显示字段（表格列）一起保存、查询和删除
 */
@Service
public class ReferServiceImpl extends BaseServiceImpl<ReferMapper, ReferEntity> implements IReferService {

    @Autowired
    private IReferShowfieldService referShowfieldService;

    @Override
    public IPage<ReferVO> pageList(QueryParam queryParam, boolean isDataAuth) {
        IPage<ReferEntity> page = queryPage(queryParam, isDataAuth);
        // The new Page carries over current, size and total, so the VO page reports the same
        // paging as the entity page.
        IPage<ReferVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ReferVO.class));
        return pageData;
    }

    @Override
    public ReferVO queryDetail(Long id) {
        ReferEntity entity = selectById(id);
        return entity == null ? null : toDetail(entity);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> saveOrUpdate(ReferVO referVO, boolean isDataAuth) {
        ReferEntity entity = BeanMapper.map(referVO, ReferEntity.class);
        saveOrUpdate(entity, isDataAuth);
        // Saving replaces all show fields: existing rows for this refer are deleted, then the
        // submitted grid headers are inserted, so an empty or null list leaves the refer with
        // none. The id is read from the entity after the save call, so the fields link to whatever
        // id the saved refer carries.
        referShowfieldService.remove(new QueryWrapper<ReferShowfieldEntity>().eq("refer_id", entity.getId()));
        if (ListUtil.isNotEmpty(referVO.getGridheaders())) {
            List<ReferShowfieldEntity> fields = BeanMapper.mapList(referVO.getGridheaders(), ReferShowfieldEntity.class);
            for (ReferShowfieldEntity field : fields) {
                // Ids are cleared so each field is inserted as a new row rather than reusing an id
                // from the submitted headers.
                field.setId(null);
                field.setReferId(entity.getId());
            }
            referShowfieldService.saveBatch(fields);
        }
        return CommonResponse.success("保存成功");
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> delete(List<Long> ids) {
        removeByIds(ids);
        // Show fields are removed in the same transaction as their refers, so an exception in
        // either delete rolls back both.
        referShowfieldService.remove(new QueryWrapper<ReferShowfieldEntity>().in("refer_id", ids));
        return CommonResponse.success("删除成功");
    }

    @Override
    public ReferVO findByCode(String refCode) {
        List<ReferEntity> refers = list(new QueryWrapper<ReferEntity>().eq("ref_code", refCode));
        // A missing code is an error here, unlike queryDetail, which returns null; when several
        // refers share the code, the first listed is used.
        if (refers.isEmpty()) {
            throw new BusinessException("参照【" + refCode + "】不存在！");
        }
        return toDetail(refers.get(0));
    }

    private ReferVO toDetail(ReferEntity entity) {
        ReferVO vo = BeanMapper.map(entity, ReferVO.class);
        QueryWrapper<ReferShowfieldEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("refer_id", entity.getId()).orderByAsc("show_order");
        vo.setGridheaders(BeanMapper.mapList(referShowfieldService.querylist(wrapper), ReferShowfieldVO.class));
        return vo;
    }
}
