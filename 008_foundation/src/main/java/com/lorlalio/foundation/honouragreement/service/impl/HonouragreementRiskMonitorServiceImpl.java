/*
 * Builds the reference figures for a contract risk record from four mapper queries, two keyed by
 * contract id and two by project id. The non-null results are merged into one fresh VO.
 */
package com.lorlalio.foundation.honouragreement.service.impl;

import com.lorlalio.foundation.honouragreement.bean.HonouragreementRiskMonitorEntity;
import com.lorlalio.foundation.honouragreement.mapper.HonouragreementRiskMonitorMapper;
import com.lorlalio.foundation.honouragreement.service.IHonouragreementRiskMonitorService;
import com.lorlalio.foundation.honouragreement.vo.HonouragreementRiskMonitorVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 合同风险识别与策划的服务实现类
 */
@Service("honouragreementRiskMonitorService")
public class HonouragreementRiskMonitorServiceImpl extends BaseServiceImpl<HonouragreementRiskMonitorMapper, HonouragreementRiskMonitorEntity> implements IHonouragreementRiskMonitorService {

    /**
     * 重新查询参考数据：合同的累计确权率、应收账款、当期收益率、承接效益率，项目的现金流与目标利润；
     * 一项也查不到时返回 null
     */
    @Override
    public HonouragreementRiskMonitorVO queryOtherInfo(Long contractId, Long projectId) {
        HonouragreementRiskMonitorVO rate = baseMapper.queryCumulativeConfirmationRate(contractId);
        HonouragreementRiskMonitorVO cashFlow = baseMapper.queryCashFlow(projectId);
        HonouragreementRiskMonitorVO targetProfit = baseMapper.queryTargetProfit(projectId);
        HonouragreementRiskMonitorVO currentYield = baseMapper.queryCurrentYield(contractId);
        // All four queries run first; null is returned only when every one of them found nothing.
        if (rate == null && cashFlow == null && targetProfit == null && currentYield == null) {
            return null;
        }
        // Each source copies only its own fields, so a missing source leaves those fields null.
        // For example, if only the cash-flow query returns a row, the result carries cashFlow and
        // the other five figures stay null.
        HonouragreementRiskMonitorVO vo = new HonouragreementRiskMonitorVO();
        if (rate != null) {
            vo.setCumulativeConfirmationRate(rate.getCumulativeConfirmationRate());
            // The confirmation-rate query also supplies accounts receivable, read from the same
            // row.
            vo.setAccountsReceivable(rate.getAccountsReceivable());
        }
        if (cashFlow != null) {
            vo.setCashFlow(cashFlow.getCashFlow());
        }
        if (targetProfit != null) {
            vo.setTargetProfit(targetProfit.getTargetProfit());
        }
        if (currentYield != null) {
            vo.setCurrentYield(currentYield.getCurrentYield());
            vo.setUndertakingEfficiencyRate(currentYield.getUndertakingEfficiencyRate());
        }
        return vo;
    }
}
