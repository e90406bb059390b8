package com.lorlalio.foundation.ai.service;

import com.lorlalio.foundation.ai.bean.ExtDictRelationEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 扩展字段与切片的关系
 */
public interface IExtDictRelationService extends IBaseService<ExtDictRelationEntity> {

}
