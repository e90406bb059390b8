package com.lorlalio.foundation.honouragreement.mapper;

import com.lorlalio.foundation.honouragreement.bean.HonouragreementSummaryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 细化履约策划工作
 */
@Mapper
public interface HonouragreementSummaryMapper extends BaseCrudMapper<HonouragreementSummaryEntity> {

}
