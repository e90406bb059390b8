/*
 * Service contract for process models returned as ModelVO: update, a list with a matching count, a
 * paged list from QueryParam, and lookups by bill, app code, key, process instance, or
 * organisation and bill type.
 */
package com.lorlalio.foundation.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.bean.BpmApproveFunctionEntity;
import com.lorlalio.foundation.vo.ActReProcdefVO;
import com.lorlalio.foundation.vo.ModelVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;
import java.util.Map;

public interface IBpmModelService {

    ModelVO update(ModelVO selModelVo);

    List<ModelVO> queryByParams(Map<String, Object> params);

    /**
     * Takes the same map type as queryByParams, so a caller can pass one map for both the rows and
     * their total.
     */
    Long count(Map<String, Object> params);

    ModelVO queryDetails(String id);

    IPage<ModelVO> queryCFSBpmPageList(QueryParam param);

    List<ModelVO> queryByOrgAndBillType(String paramJsonStr, String value);

    ActReProcdefVO queryMaxVersionProcdefByKey(String modelKey);

    CommonResponse<JSONObject> queryModelRefer(Map<String, Object> params);

    ModelVO queryByBillId(String billId);

    ModelVO queryByAppCode(String appCode);

    ModelVO queryByKey(String key);

    ModelVO queryByProcessInstanceId(String processInstanceId);

    List<ModelVO> queryListByKey(String key);

    /**
     * Takes Long organisation ids, whereas queryByOrgAndBillType takes two Strings.
     */
    List<ModelVO> queryByOrgIdsAndBillType(List<Long> orgIds, String key);

    List<BpmApproveFunctionEntity> queryApproveFunctionByProcId(String id);
}
