package com.lorlalio.foundation.disclosure.service.impl;

import com.lorlalio.foundation.disclosure.bean.DisclosureExtend2Entity;
import com.lorlalio.foundation.disclosure.mapper.DisclosureExtend2Mapper;
import com.lorlalio.foundation.disclosure.service.IDisclosureExtend2Service;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 附加信息服务实现类
 * 
 */
@Service("disclosureExtend2Service")
public class DisclosureExtend2ServiceImpl extends BaseServiceImpl<DisclosureExtend2Mapper, DisclosureExtend2Entity> implements IDisclosureExtend2Service {

}
