package com.lorlalio.foundation.share.service.impl;

import com.lorlalio.foundation.share.bean.CertsEntity;
import com.lorlalio.foundation.share.mapper.CertsMapper;
import com.lorlalio.foundation.share.service.ICertsService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 供应商资质证件
 */
@Service
public class CertsServiceImpl extends BaseServiceImpl<CertsMapper, CertsEntity> implements ICertsService {
}
