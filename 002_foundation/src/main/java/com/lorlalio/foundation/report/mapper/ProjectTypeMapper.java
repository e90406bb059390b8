package com.lorlalio.foundation.report.mapper;

import com.lorlalio.foundation.report.vo.ProjectTypeAnalysisVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 项目类型分析统计
 */
@Mapper
public interface ProjectTypeMapper extends BaseCrudMapper<ProjectTypeAnalysisVO> {

    /**
     * 合同明细（写入ES）：签订年份 signDate，或签订日期 startSignDate 至 endSignDate；tenantId
     */
    List<ProjectTypeAnalysisVO> getList(Map<String, Object> map);

    /**
     * 按项目类别汇总签约额与合同份数；另有组织 commonOrgIds、项目部 departmentIds、合同类型 type、搜索 searchText
     */
    List<ProjectTypeAnalysisVO> getAllots(Map<String, Object> map);
}
