package com.lorlalio.foundation.report.mapper;

import com.lorlalio.foundation.report.vo.IncontractTypeAnalysePushESVO;
import com.lorlalio.foundation.report.vo.IncontractTypeAnalyseReportVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 承包类型分析
 */
@Mapper
public interface IncontractTypeAnalyseMapper {

    /**
     * 合同明细（写入ES）：签订年份 signDate，或签订日期 startSignDate 至 endSignDate；tenantId
     */
    List<IncontractTypeAnalysePushESVO> getList(Map<String, Object> map);

    /**
     * 按合同类型汇总；另有组织 commonOrgIds、项目部 departmentIds
     */
    List<IncontractTypeAnalyseReportVO> selectIncontractTypeAnalyseList(Map<String, Object> map);

    /**
     * 施工类合同按合同性质汇总
     */
    List<IncontractTypeAnalyseReportVO> selectContractualModelList(Map<String, Object> map);
}
