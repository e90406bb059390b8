/*
 * Declares operations that create a text file from a contract name, start a rule review by file id
 * and rule type, and fetch that review's result, each wrapped in a CommonResponse.
 */
package com.lorlalio.foundation.support.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.response.CommonResponse;

public interface IFaruiService {

    /**
     * 在法睿生成服务页面创建文本文件
     */
    CommonResponse<String> createTextFile(String contractName);

    /**
     * 开启规则审查
     */
    CommonResponse<JSONObject> generationContractRule(String fileId, String ruleType);

    /**
     * 通过fileId获取合同审核结果
     */
    CommonResponse<JSONObject> generationContractResult(String fileId, String ruleType, JSONObject javaToJsParam);

}
