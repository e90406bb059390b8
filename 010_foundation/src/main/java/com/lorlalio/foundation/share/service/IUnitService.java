/*
 * Service contract for unit records on IBaseService<UnitEntity>, with save-or-update and two Excel
 * import paths.
 */
package com.lorlalio.foundation.share.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.share.bean.UnitEntity;
import com.lorlalio.foundation.share.vo.UnitVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface IUnitService extends IBaseService<UnitEntity> {
    CommonResponse<UnitVO> saveOrUpdate(UnitVO vo);

    CommonResponse<JSONObject> excelImport(HttpServletRequest request, HttpServletResponse response);
    /**
     * Takes rows already parsed into UnitVO along with the request, and returns a bare Object that
     * callers must cast.
     */
    Object saveImportExcel(HttpServletRequest request, List<UnitVO> unitVOS);
    }
