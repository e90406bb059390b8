package com.lorlalio.foundation.share.service.impl;

import com.lorlalio.foundation.share.bean.SubleadersEntity;
import com.lorlalio.foundation.share.mapper.SubleadersMapper;
import com.lorlalio.foundation.share.service.ISubleadersService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 供应商分包负责人
 */
@Service
public class SubleadersServiceImpl extends BaseServiceImpl<SubleadersMapper, SubleadersEntity> implements ISubleadersService {
}
