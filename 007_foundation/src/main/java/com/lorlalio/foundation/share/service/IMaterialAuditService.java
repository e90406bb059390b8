package com.lorlalio.foundation.share.service;

import com.lorlalio.foundation.share.bean.MaterialAuditEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 信息审核 服务类接口
 */
public interface IMaterialAuditService extends IBaseService<MaterialAuditEntity> {

}
