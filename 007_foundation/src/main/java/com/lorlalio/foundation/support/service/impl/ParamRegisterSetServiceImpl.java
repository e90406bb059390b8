package com.lorlalio.foundation.support.service.impl;

import com.lorlalio.foundation.support.bean.ParamRegisterSetEntity;
import com.lorlalio.foundation.support.mapper.ParamRegisterSetMapper;
import com.lorlalio.foundation.support.service.IParamRegisterSetService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 业务参数设置：每个租户按参数编码保存自己的参数值
 */
@Service
public class ParamRegisterSetServiceImpl extends BaseServiceImpl<ParamRegisterSetMapper, ParamRegisterSetEntity> implements IParamRegisterSetService {
}
