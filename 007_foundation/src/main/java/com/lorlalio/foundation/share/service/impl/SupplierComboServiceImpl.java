/*
 * Spring service for SupplierComboEntity that gets all its behaviour from BaseServiceImpl, typed
 * to SupplierComboMapper, and adds no methods.
 */
package com.lorlalio.foundation.share.service.impl;

import com.lorlalio.foundation.share.bean.SupplierComboEntity;
import com.lorlalio.foundation.share.mapper.SupplierComboMapper;
import com.lorlalio.foundation.share.service.ISupplierComboService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered under the bean name supplierComboService, so lookups by that name resolve to this
 * class.
 */
@Service("supplierComboService")
public class SupplierComboServiceImpl extends BaseServiceImpl<SupplierComboMapper, SupplierComboEntity> implements ISupplierComboService {
}
