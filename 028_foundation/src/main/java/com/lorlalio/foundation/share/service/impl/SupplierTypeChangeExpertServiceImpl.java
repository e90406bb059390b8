package com.lorlalio.foundation.share.service.impl;

import com.lorlalio.foundation.share.bean.SupplierTypeChangeExpertEntity;
import com.lorlalio.foundation.share.mapper.SupplierTypeChangeExpertMapper;
import com.lorlalio.foundation.share.service.ISupplierTypeChangeExpertService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 类型变更专家意见服务实现类
 * @ClassName: SupplierTypeChangeExpertServiceImpl
 *
 */
@Service("supplierTypeChangeExpertService")
public class SupplierTypeChangeExpertServiceImpl extends BaseServiceImpl<SupplierTypeChangeExpertMapper, SupplierTypeChangeExpertEntity> implements ISupplierTypeChangeExpertService{
}
