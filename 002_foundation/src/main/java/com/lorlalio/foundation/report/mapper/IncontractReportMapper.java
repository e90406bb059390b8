package com.lorlalio.foundation.report.mapper;

import com.lorlalio.foundation.report.bean.IncontractReportEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 合同报表快照
 */
@Mapper
public interface IncontractReportMapper extends BaseCrudMapper<IncontractReportEntity> {
}
