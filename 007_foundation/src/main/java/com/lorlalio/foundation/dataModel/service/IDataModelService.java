/*
 * Service contract for data model headers: base operations, a bill-driven save-or-query of model
 * data that also receives the HTTP request, an existence check by model code, and a bulk delete
 * taking ids as one string.
 */
package com.lorlalio.foundation.dataModel.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.dataModel.bean.DataModelEntity;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

public interface IDataModelService extends IBaseService<DataModelEntity> {

    CommonResponse<List<JSONObject>> saveOrQueryDataModelDataByBill(JSONObject billData, HttpServletRequest request);

    /**
     * 查询是否存在
     */
    CommonResponse<List<Long>> queryDataModelExist(String modelCode);

    void deleteByIds(String ids);
}
