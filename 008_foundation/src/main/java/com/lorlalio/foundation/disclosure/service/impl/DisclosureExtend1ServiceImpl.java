package com.lorlalio.foundation.disclosure.service.impl;

import com.lorlalio.foundation.disclosure.bean.DisclosureExtend1Entity;
import com.lorlalio.foundation.disclosure.mapper.DisclosureExtend1Mapper;
import com.lorlalio.foundation.disclosure.service.IDisclosureExtend1Service;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 附加信息服务实现类
 *
 */
@Service("disclosureExtend1Service")
public class DisclosureExtend1ServiceImpl extends BaseServiceImpl<DisclosureExtend1Mapper, DisclosureExtend1Entity> implements IDisclosureExtend1Service {

}
