package com.lorlalio.foundation.report.mapper;

import com.lorlalio.foundation.report.vo.OwnerTypeVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 业主类型分析统计
 */
@Mapper
public interface OwnerTypeMapper extends BaseCrudMapper<OwnerTypeVO> {

    /**
     * 合同明细（写入ES）：签订年份 signDate，或签订日期 startSignDate 至 endSignDate；tenantId
     */
    List<OwnerTypeVO> getList(Map<String, Object> map);

    /**
     * 按业主性质汇总签约额与合同份数；另有组织 commonOrgIds、项目部 departmentIds、合同类型 type、搜索 searchText
     */
    List<OwnerTypeVO> getAllots(Map<String, Object> map);
}
