package com.lorlalio.foundation.share.service.impl;

import com.lorlalio.foundation.share.bean.SupplierTypeChangeCertsEntity;
import com.lorlalio.foundation.share.mapper.SupplierTypeChangeCertsMapper;
import com.lorlalio.foundation.share.service.ISupplierTypeChangeCertsService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 类型变更审批结果证书服务实现类
 * @ClassName: SupplierTypeChangeCertsServiceImpl
 *
 */
@Service("supplierTypeChangeCertsService")
public class SupplierTypeChangeCertsServiceImpl extends BaseServiceImpl<SupplierTypeChangeCertsMapper, SupplierTypeChangeCertsEntity> implements ISupplierTypeChangeCertsService{
}
