package com.lorlalio.foundation.share.service;

import com.lorlalio.foundation.share.bean.SupplierCoreTeamEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 供应商的主要人员信息
 */
public interface ISupplierCoreTeamService extends IBaseService<SupplierCoreTeamEntity> {
}
