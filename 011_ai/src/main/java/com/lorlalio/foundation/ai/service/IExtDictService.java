package com.lorlalio.foundation.ai.service;

import com.lorlalio.foundation.ai.bean.ExtDictEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 知识库扩展字段
 */
public interface IExtDictService extends IBaseService<ExtDictEntity> {

}
