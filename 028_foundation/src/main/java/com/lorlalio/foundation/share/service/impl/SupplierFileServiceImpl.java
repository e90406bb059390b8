package com.lorlalio.foundation.share.service.impl;

import com.lorlalio.foundation.share.bean.SupplierFileEntity;
import com.lorlalio.foundation.share.mapper.SupplierFileMapper;
import com.lorlalio.foundation.share.service.ISupplierFileService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 供应商附件
 */
@Service
public class SupplierFileServiceImpl extends BaseServiceImpl<SupplierFileMapper, SupplierFileEntity> implements ISupplierFileService {
}
