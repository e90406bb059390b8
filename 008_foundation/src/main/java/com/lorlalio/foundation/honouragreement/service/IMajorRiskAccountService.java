/*
 * Service contract for MajorRiskAccountEntity covering save, detail lookup, Excel import from a
 * servlet request and response, a parameterless dealData step, and paged listing driven by a
 * parameter map.
 */
package com.lorlalio.foundation.honouragreement.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.honouragreement.bean.MajorRiskAccountEntity;
import com.lorlalio.foundation.honouragreement.vo.MajorRiskAccountVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface IMajorRiskAccountService extends IBaseService<MajorRiskAccountEntity> {

    MajorRiskAccountVO insertOrUpdate(MajorRiskAccountVO params);

    MajorRiskAccountVO queryDetail(Long id);

    CommonResponse<JSONObject> excelImport(HttpServletRequest request, HttpServletResponse response);

    void dealData();

    /**
     * Takes an untyped map of query parameters and returns a MyBatis-Plus IPage of VOs, which
     * holds one page of rows together with the paging totals.
     */
    IPage<MajorRiskAccountVO> queryPageByParam(Map<String, Object> param);
}
