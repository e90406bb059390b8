package com.lorlalio.foundation.share.service.impl;

import com.lorlalio.foundation.share.bean.SupplierTypeChangeSubLeaderEntity;
import com.lorlalio.foundation.share.mapper.SupplierTypeChangeSubLeaderMapper;
import com.lorlalio.foundation.share.service.ISupplierTypeChangeSubLeaderService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 类型变更主管分管领导意见服务实现类
 * @ClassName: SupplierTypeChangeSubLeaderServiceImpl
 *
 */
@Service("supplierTypeChangeSubLeaderService")
public class SupplierTypeChangeSubLeaderServiceImpl extends BaseServiceImpl<SupplierTypeChangeSubLeaderMapper, SupplierTypeChangeSubLeaderEntity> implements ISupplierTypeChangeSubLeaderService{
}
