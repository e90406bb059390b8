package com.lorlalio.foundation.share.service;

import com.lorlalio.foundation.share.bean.MaterialRelationEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 物资服务关联关系 服务类接口
 */
public interface IMaterialRelationService extends IBaseService<MaterialRelationEntity> {

}
