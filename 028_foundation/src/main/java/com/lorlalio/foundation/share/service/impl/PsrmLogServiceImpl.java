package com.lorlalio.foundation.share.service.impl;

import com.lorlalio.foundation.share.bean.PsrmLogEntity;
import com.lorlalio.foundation.share.mapper.PsrmLogMapper;
import com.lorlalio.foundation.share.service.IPsrmLogService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * psrm日志
 */
@Service
public class PsrmLogServiceImpl extends BaseServiceImpl<PsrmLogMapper, PsrmLogEntity> implements IPsrmLogService {
}
