package com.lorlalio.foundation.metadata.service;

import com.lorlalio.foundation.metadata.bean.CustomObjEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 实体的装配字段
 */
public interface ICustomObjService extends IBaseService<CustomObjEntity> {

    /**
     * The custom object of an entity with its customFieldList filled, or null when it has none.
     */
    CustomObjEntity queryByEntityId(Long entityId);
}
