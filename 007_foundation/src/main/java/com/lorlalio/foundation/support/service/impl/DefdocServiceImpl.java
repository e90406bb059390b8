/*
 * Keeps custom archives together with their attribute rows, which point at the archive through
 * pid. queryDetail fills attrs from those rows, and delete removes the archives and then their
 * attributes in one transaction. Lookups by code return every archive with that code, or for the
 * unique variant the first of them.
 */
package com.lorlalio.foundation.support.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.support.bean.DefdocAttrEntity;
import com.lorlalio.foundation.support.bean.DefdocEntity;
import com.lorlalio.foundation.support.mapper.DefdocMapper;
import com.lorlalio.foundation.support.service.IDefdocAttrService;
import com.lorlalio.foundation.support.service.IDefdocService;
import com.lorlalio.foundation.support.vo.DefdocVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 自定义档案：档案的属性存于档案属性表，以 pid 关联档案
 */
@Service
public class DefdocServiceImpl extends BaseServiceImpl<DefdocMapper, DefdocEntity> implements IDefdocService {

    @Autowired
    private IDefdocAttrService defdocAttrService;

    @Override
    public DefdocVO queryDetail(Long id) {
        DefdocEntity entity = selectById(id);
        // A missing id returns null before any attribute query is made.
        if (entity == null) {
            return null;
        }
        entity.setAttrs(defdocAttrService.list(new QueryWrapper<DefdocAttrEntity>().eq("pid", id)));
        return BeanMapper.map(entity, DefdocVO.class);
    }

    @Override
    public List<DefdocVO> queryByCode(String code) {
        return BeanMapper.mapList(list(new QueryWrapper<DefdocEntity>().eq("code", code)), DefdocVO.class);
    }

    @Override
    public DefdocVO queryUniqueByCode(String code) {
        List<DefdocVO> list = queryByCode(code);
        // Returns null when no archive has this code; if several do, the first listed is returned
        // without any error.
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(List<Long> ids) {
        removeByIds(ids);
        // Runs after the archive delete but in the same transaction, so an exception here also
        // undoes the archive removal.
        defdocAttrService.remove(new QueryWrapper<DefdocAttrEntity>().in("pid", ids));
    }
}
