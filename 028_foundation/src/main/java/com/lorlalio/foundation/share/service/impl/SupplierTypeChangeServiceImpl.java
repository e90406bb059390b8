package com.lorlalio.foundation.share.service.impl;

import com.lorlalio.foundation.share.bean.SupplierTypeChangeEntity;
import com.lorlalio.foundation.share.mapper.SupplierTypeChangeMapper;
import com.lorlalio.foundation.share.service.ISupplierTypeChangeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 类型变更服务实现类
 *
 */
@Service("supplierTypeChangeService")
public class SupplierTypeChangeServiceImpl extends BaseServiceImpl<SupplierTypeChangeMapper, SupplierTypeChangeEntity> implements ISupplierTypeChangeService{
}
