/*
 * Service contract for HonouragreementSummaryEntity. Its added methods save, fetch and delete
 * through HonouragreementSummaryVO and return CommonResponse wrappers rather than bare values.
 */
package com.lorlalio.foundation.honouragreement.service;

import com.lorlalio.foundation.honouragreement.bean.HonouragreementSummaryEntity;
import com.lorlalio.foundation.honouragreement.vo.HonouragreementSummaryVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IHonouragreementSummaryService extends IBaseService<HonouragreementSummaryEntity> {

    public CommonResponse<HonouragreementSummaryVO> saveHonouragreementSummary(HonouragreementSummaryVO params);

    public CommonResponse<HonouragreementSummaryVO> queryHonouragreementSummaryDetail(Long id);

    /**
     * Takes a list of plan VOs, so several entries are handled in one call; the response body is a
     * String.
     */
    public CommonResponse<String> deleteHonouragreementSummaryPlan(List<HonouragreementSummaryVO> planList);
}
