/*
 * Declares the operations for major-risk bills on top of the generic base service. They cover
 * saving a bill from its view object, loading a bill by id, and parsing an uploaded Excel file
 * into a JSON result.
 */
package com.lorlalio.foundation.incontract.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.incontract.bean.MajorRiskAccountEntity;
import com.lorlalio.foundation.incontract.vo.MajorRiskAccountVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 重大风险分解的基础服务类
 **/
public interface IMajorRiskAccountService extends IBaseService<MajorRiskAccountEntity> {

    public MajorRiskAccountVO insertOrUpdate(MajorRiskAccountVO majorRiskAccountVO);

    public MajorRiskAccountVO queryDetail(Long id);

    /**
     * Takes the raw servlet request, so the implementation pulls the uploaded files out of the
     * request itself.
     */
    public CommonResponse<JSONObject> excelImport(HttpServletRequest request, HttpServletResponse response);
}
