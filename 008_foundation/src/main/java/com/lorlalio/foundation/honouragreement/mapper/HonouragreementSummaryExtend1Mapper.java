package com.lorlalio.foundation.honouragreement.mapper;

import com.lorlalio.foundation.honouragreement.bean.HonouragreementSummaryExtend1Entity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 页面1
 */
@Mapper
public interface HonouragreementSummaryExtend1Mapper extends BaseCrudMapper<HonouragreementSummaryExtend1Entity> {

}
