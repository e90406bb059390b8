/*
 * Service contract for BpmSetQuerySchemeEntity on top of IBaseService, adding a save that returns
 * a CommonResponse of String and three report queries by scheme.
 */
package com.lorlalio.foundation.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.bean.BpmSetQuerySchemeEntity;
import com.lorlalio.foundation.vo.BpmReportFormVO;
import com.lorlalio.foundation.vo.BpmSetQuerySchemeVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * @Description 报表查询方案
 *
 */
public interface IBpmSetQuerySchemeService extends IBaseService<BpmSetQuerySchemeEntity> {

    CommonResponse<String> saveAndCreateEs(BpmSetQuerySchemeVO vo);

    IPage<BpmReportFormVO> queryReportFormByScheme(Map<String, Object> params);

    IPage<BpmReportFormVO> querySignModelReportFormByScheme(Map<String, Object> params);

    /**
     * Unlike the other two queries it returns a plain List rather than an IPage, so it carries no
     * page total.
     */
    List<BpmReportFormVO> queryTaskReportFormByScheme(Map<String, Object> param);
}
