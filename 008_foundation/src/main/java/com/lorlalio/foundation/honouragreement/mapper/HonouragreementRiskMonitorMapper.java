/*
 * MyBatis mapper for HonouragreementRiskMonitorEntity that adds read queries returning single VOs,
 * plus one update statement. Some queries are keyed by contract id and others by project id, so
 * callers must pass the matching kind of id.
 */
package com.lorlalio.foundation.honouragreement.mapper;

import com.lorlalio.foundation.honouragreement.bean.HonouragreementRiskMonitorEntity;
import com.lorlalio.foundation.honouragreement.vo.HonouragreementRiskMonitorVO;
import com.lorlalio.foundation.incontract.vo.DurationManagementVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.math.BigDecimal;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Description 合同风险识别与策划
 */
@Mapper
public interface HonouragreementRiskMonitorMapper extends BaseCrudMapper<HonouragreementRiskMonitorEntity> {

    /**
     * Keyed by contractId, as are queryCurrentYield and queryProductionValue, while queryCashFlow
     * and queryTargetProfit take a projectId.
     */
    HonouragreementRiskMonitorVO queryCumulativeConfirmationRate(@Param("contractId") Long contractId);

    HonouragreementRiskMonitorVO queryCashFlow(@Param("projectId") Long projectId);

    HonouragreementRiskMonitorVO queryTargetProfit(@Param("projectId") Long projectId);

    HonouragreementRiskMonitorVO queryCurrentYield(@Param("contractId") Long contractId);

    DurationManagementVO queryProductionValue(@Param("contractId") Long contractId);

    /**
     * Writes contractAmount and signDate for the contract with contractId. signDate is passed as a
     * String, so its format is agreed between the caller and the statement.
     */
    void updateContract(@Param("contractAmount") BigDecimal contractAmount,
                        @Param("signDate") String signDate,
                        @Param("contractId") Long contractId);

}
