/*
 * Declares the MyBatis statements behind the portal dashboard. Each method takes a parameter map
 * filled by the service, so the map keys must match the names the mapped statements reference.
 * Results are either lists of portal view objects or a single aggregate value. Extending
 * BaseCrudMapper over IncontractEntity adds the generic contract-entity operations to the same
 * mapper.
 */
package com.lorlalio.foundation.portal.mapper;

import com.lorlalio.foundation.incontract.bean.IncontractEntity;
import com.lorlalio.foundation.portal.vo.ContractedTypeVO;
import com.lorlalio.foundation.portal.vo.DataModelVO;
import com.lorlalio.foundation.portal.vo.EfficiencyVO;
import com.lorlalio.foundation.portal.vo.ProjectMapVO;
import com.lorlalio.foundation.portal.vo.RiskAnalysisVO;
import com.lorlalio.foundation.portal.vo.SigningIndicatorsVO;
import com.lorlalio.foundation.portal.vo.SigningQualityVO;
import com.lorlalio.foundation.portal.vo.SurveyVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PortalMapper extends BaseCrudMapper<IncontractEntity> {

    List<EfficiencyVO> queryEfficiencyList(Map<String, Object> map);

    /**
     * These four return one aggregate value rather than rows; the boxed BigDecimal lets the result
     * be null.
     */
    BigDecimal querySurveyQuarterUpper(Map<String, Object> surveyMap);

    BigDecimal querySurveyQuarterLaseYear(Map<String, Object> surveyMap);

    BigDecimal querySurveyLastYear(Map<String, Object> surveyMap);

    BigDecimal queryAmount(Map<String, Object> surveyMap);

    List<ContractedTypeVO> queryContractedTypeList(Map<String, Object> surveyMap);

    List<DataModelVO> queryProjectTypeData(Map<String, Object> surveyMap);

    List<DataModelVO> queryOwnerTypeList(Map<String, Object> surveyMap);

    List<SigningIndicatorsVO> querySigningIndicatorsList(Map<String, Object> surveyMap);

    List<SigningQualityVO> querySigningQualityList(Map<String, Object> surveyMap);

    List<ProjectMapVO> queryMapProjectCount(Map<String, Object> surveyMap);

    List<SurveyVO> queryOrgAmount(Map<String, Object> surveyMap);

    /**
     * Shares SigningQualityVO with querySigningQualityList and querySigningQualityLimitTime, so
     * all three signing-quality variants map into one row shape.
     */
    List<SigningQualityVO> querySigningQualityAdjustable(Map<String, Object> surveyMap);

    List<SigningQualityVO> querySigningQualityLimitTime(Map<String, Object> surveyMap);

    List<RiskAnalysisVO> queryRiskAnalysisList(Map<String, Object> surveyMap);

    /**
     * A boxed Integer, so the count can come back null.
     */
    Integer queryProjectNum(Map<String, Object> surveyMap);

}
