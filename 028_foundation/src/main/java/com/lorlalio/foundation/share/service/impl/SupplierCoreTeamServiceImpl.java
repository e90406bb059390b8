package com.lorlalio.foundation.share.service.impl;

import com.lorlalio.foundation.share.bean.SupplierCoreTeamEntity;
import com.lorlalio.foundation.share.mapper.SupplierCoreTeamMapper;
import com.lorlalio.foundation.share.service.ISupplierCoreTeamService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 供应商的主要人员信息
 */
@Service
public class SupplierCoreTeamServiceImpl extends BaseServiceImpl<SupplierCoreTeamMapper, SupplierCoreTeamEntity> implements ISupplierCoreTeamService {
}
