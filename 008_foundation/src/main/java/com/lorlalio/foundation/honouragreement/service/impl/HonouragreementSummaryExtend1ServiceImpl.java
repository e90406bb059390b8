package com.lorlalio.foundation.honouragreement.service.impl;

import com.lorlalio.foundation.honouragreement.bean.HonouragreementSummaryExtend1Entity;
import com.lorlalio.foundation.honouragreement.mapper.HonouragreementSummaryExtend1Mapper;
import com.lorlalio.foundation.honouragreement.service.IHonouragreementSummaryExtend1Service;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 履约总结扩展表（页面1）服务实现类
 */
@Service("honouragreementSummaryExtend1Service")
public class HonouragreementSummaryExtend1ServiceImpl extends BaseServiceImpl<HonouragreementSummaryExtend1Mapper, HonouragreementSummaryExtend1Entity> implements IHonouragreementSummaryExtend1Service {

}
