package com.lorlalio.foundation.share.service;

import com.lorlalio.foundation.share.bean.MaterialAuditDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 信息审核关联物资信息 服务类接口
 */
public interface IMaterialAuditDetailService extends IBaseService<MaterialAuditDetailEntity> {

}
