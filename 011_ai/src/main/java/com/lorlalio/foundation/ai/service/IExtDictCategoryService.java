package com.lorlalio.foundation.ai.service;

import com.lorlalio.foundation.ai.bean.ExtDictCategoryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 知识库扩展字段分类
 */
public interface IExtDictCategoryService extends IBaseService<ExtDictCategoryEntity> {

}
