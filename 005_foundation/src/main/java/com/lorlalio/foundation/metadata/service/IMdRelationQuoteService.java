package com.lorlalio.foundation.metadata.service;

import com.lorlalio.foundation.metadata.bean.MdRelationQuoteEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 引用关系字段
 */
public interface IMdRelationQuoteService extends IBaseService<MdRelationQuoteEntity> {
}
