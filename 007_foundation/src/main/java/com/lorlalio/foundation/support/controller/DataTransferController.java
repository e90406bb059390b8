/*
 * Exposes POST /dataTransfer/transferBySql. It takes a JSON body whose sql key holds a list of
 * statements and passes that list to IDataTransferService.executeSql, returning the service's
 * response unchanged. Only a caller whose context tenant id equals the configured oms.tenantid
 * gets through.
 */
package com.lorlalio.foundation.support.controller;

import com.lorlalio.foundation.support.service.IDataTransferService;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 接收其他环境发布来的数据：{"sql":[...]}
 */
@RestController
@RequestMapping("/dataTransfer/")
public class DataTransferController {

    @Autowired
    private IDataTransferService dataTransferService;

    @Value("${oms.tenantid}")
    private Long omsTenantId;

    @PostMapping("transferBySql")
    public CommonResponse<String> transferBySql(@RequestBody Map<String, List<String>> params) {
        // omsTenantId is the receiver of equals, so a null context tenant gives false and this
        // error response rather than a NullPointerException.
        if (!omsTenantId.equals(InvocationInfoProxy.getTenantid())) {
            return CommonResponse.error("只能平台运营人员才能访问此服务！");
        }
        // A body without an sql key passes null to the service.
        return dataTransferService.executeSql(params.get("sql"));
    }
}
