package com.lorlalio.foundation.print.controller;

import com.lorlalio.foundation.print.service.IDataTransferService;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 接收其他环境发布来的模板、业务对象：{"sql":[...]}
 */
@RestController
@RequestMapping("/dataTransfer/")
public class DataTransferController {

    @Autowired
    private IDataTransferService dataTransferService;

    @PostMapping("transferBySql")
    public CommonResponse<String> transferBySql(@RequestBody Map<String, List<String>> params) {
        return dataTransferService.executeSql(params.get("sql"));
    }
}
