package com.lorlalio.foundation.cfs.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.cfs.hystrix.CustomTableHystrix;
import com.lorlalio.foundation.cfs.vo.ColumnVO;
import com.lorlalio.foundation.cfs.vo.CustomListVO;
import com.lorlalio.foundation.cfs.vo.PageData;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Client of the custom form service (ejc-cfs-web), whose routes CustomTableIntoMongoApi serves
 * under /no_auth/api/customtable/. On failure CustomTableHystrix answers with an error response.
 */
@FeignClient(name = "ejc-cfs-web", url = "${common.env.feign-client-url}", path = "ejc-cfs-web", fallback = CustomTableHystrix.class)
public interface ICustomTableApi {

    /**
     * 解析页面元数据，生成自定义表
     */
    @PostMapping("/no_auth/api/customtable/parse")
    CommonResponse<String> parse(@RequestBody PageData pageData);

    /**
     * 查询自定义应用的字段
     */
    @GetMapping("/no_auth/api/customtable/queryColumnList")
    CommonResponse<List<ColumnVO>> queryColumnList(@RequestParam(value = "appCode") String appCode,
                                                   @RequestParam(value = "range") String range);

    /**
     * 修改单据状态
     */
    @GetMapping("/no_auth/api/customtable/updateBillState")
    CommonResponse<Boolean> updateBillState(@RequestParam(value = "appCode") String appCode,
                                            @RequestParam(value = "id") Long id,
                                            @RequestParam(value = "billState") Integer billState);

    /**
     * 查询单据详情
     */
    @GetMapping("/no_auth/api/customtable/queryDetail")
    CommonResponse<JSONObject> queryDetail(@RequestParam(value = "appCode") String appCode,
                                           @RequestParam(value = "id") Long id);

    /**
     * 查询单据打印详情
     */
    @GetMapping("/no_auth/api/customtable/queryPrintDetail")
    CommonResponse<JSONObject> queryPrintDetail(@RequestParam(value = "appCode") String appCode,
                                                @RequestParam(value = "id") Long id);

    /**
     * 查询流程可用的字段
     */
    @GetMapping("/no_auth/api/customtable/queryColumnsForBpm")
    CommonResponse<List<CustomListVO>> queryColumnsForBpm(@RequestParam("appCode") String appCode);
}
