package com.lorlalio.foundation.report.mapper;

import com.lorlalio.foundation.report.vo.IncontractSignQualityAnalysePushESVO;
import com.lorlalio.foundation.report.vo.IncontractSignQualityAnalyseReportVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 签约质量分析：各分组的签约情况 signCondition 与 ES 路径所用的相同
 */
@Mapper
public interface IncontractSignQualityAnalyseMapper {

    /**
     * 合同明细（写入ES）：签订年份 signDate，或签订日期 startSignDate 至 endSignDate；tenantId
     */
    List<IncontractSignQualityAnalysePushESVO> getList(Map<String, Object> map);

    /** 计价方式 */
    List<IncontractSignQualityAnalyseReportVO> selectIncontractGroupByPriceMethodList(Map<String, Object> map);

    /** 人材机可否调差：是、否 */
    List<IncontractSignQualityAnalyseReportVO> selectIncontractGroupByRCJAdjustableList(Map<String, Object> map);

    /** 有预付款、无预付款 */
    List<IncontractSignQualityAnalyseReportVO> selectIncontractGroupByAdvancePaymentList(Map<String, Object> map);

    /** 月进度付款比例：低、中、高 */
    List<IncontractSignQualityAnalyseReportVO> selectIncontractGroupByMonthlyPaymentList(Map<String, Object> map);

    /** 节点付款比例：低、中、高 */
    List<IncontractSignQualityAnalyseReportVO> selectIncontractGroupByNodePaymentList(Map<String, Object> map);

    /** 结算时限：低、高、无 */
    List<IncontractSignQualityAnalyseReportVO> selectIncontractGroupBySettlementTimeList(Map<String, Object> map);
}
