/*
 * Loads an entity's custom object together with its custom fields. The first query finds the
 * object by entity_id, and a second query fetches the fields whose obj_id is that object's id.
 */
package com.lorlalio.foundation.metadata.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.metadata.bean.CustomFieldEntity;
import com.lorlalio.foundation.metadata.bean.CustomObjEntity;
import com.lorlalio.foundation.metadata.mapper.CustomFieldMapper;
import com.lorlalio.foundation.metadata.mapper.CustomObjMapper;
import com.lorlalio.foundation.metadata.service.ICustomObjService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 实体的装配字段实现类
 */
@Service
public class CustomObjServiceImpl extends BaseServiceImpl<CustomObjMapper, CustomObjEntity> implements ICustomObjService {

    @Autowired
    private CustomFieldMapper customFieldMapper;

    @Override
    public CustomObjEntity queryByEntityId(Long entityId) {
        QueryWrapper<CustomObjEntity> wrapper = new QueryWrapper<>();
        // selectOne expects at most one object per entity_id; MyBatis-Plus throws when more than
        // one row matches.
        wrapper.eq("entity_id", entityId);
        CustomObjEntity entity = baseMapper.selectOne(wrapper);
        // When no object matches, the second query is skipped and null is returned, so callers
        // must check for null.
        if (entity != null) {
            QueryWrapper<CustomFieldEntity> fieldWrapper = new QueryWrapper<>();
            fieldWrapper.eq("obj_id", entity.getId());
            // The list fetched here replaces any list the entity held. An object with no fields
            // gets an empty list, not null.
            entity.setCustomFieldList(customFieldMapper.selectList(fieldWrapper));
        }
        return entity;
    }
}
