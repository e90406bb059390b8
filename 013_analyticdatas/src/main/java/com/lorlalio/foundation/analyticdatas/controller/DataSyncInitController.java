/*
 * Handles a POST to dataSyncInit/initSync by logging what kind of request arrived, putting the
 * configured default in place of a missing or non-positive batch day count, then sending the
 * request either to the all-apps path or to the listed-apps path of the injected init service. The
 * service's result list is wrapped in a success response, and any exception thrown along the way
 * becomes an error response that carries the exception message.
 */
package com.lorlalio.foundation.analyticdatas.controller;

import com.lorlalio.foundation.analyticdatas.config.DataSyncProperties;
import com.lorlalio.foundation.analyticdatas.dto.DataSyncResult;
import com.lorlalio.foundation.analyticdatas.dto.InitSyncRequest;
import com.lorlalio.foundation.analyticdatas.service.IDataSyncInitService;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 数据同步初始化控制器
 * 支持指定应用ID初始化和配置批量天数
 */
@Controller
@RequestMapping("dataSyncInit")
public class DataSyncInitController {

    private static final Logger logger = LoggerFactory.getLogger(DataSyncInitController.class);

    @Autowired
    private IDataSyncInitService dataSyncInitService;

    @Autowired
    private DataSyncProperties dataSyncProperties;

    /**
     * 初始化同步应用数据（未指定应用ID时同步所有应用）
     */
    @RequestMapping(value = "/initSync", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<List<DataSyncResult>> initSync(@RequestBody InitSyncRequest request) {

        // 记录请求日志
        if (CollectionUtils.isNotEmpty(request.getAppIds())) {
            // Only the log wording depends on the list size: a single ID is logged by value, while
            // two or more IDs are logged only by count.
            int count = request.getAppIds().size();
            if (count == 1) {
                logger.info("收到初始化同步单个应用数据请求，应用ID：{}，批量天数：{}", request.getAppIds().get(0), request.getBatchSize());
            } else {
                logger.info("收到初始化同步应用列表数据请求，应用数量：{}，批量天数：{}", count, request.getBatchSize());
            }
        } else {
            logger.info("收到初始化同步所有应用数据请求，批量天数：{}", request.getBatchSize());
        }

        try {
            String authority = request.getAuthority();
            Integer batchSize = request.getBatchSize();

            // 如果批量天数为空或小于等于0，使用配置文件中的默认值
            if (batchSize == null || batchSize <= 0) {
                // For example, a batchSize of 0 or -3 is treated the same as an absent one and
                // replaced with the value from the init section of DataSyncProperties.
                batchSize = dataSyncProperties.getInit().getBatchSize();
                logger.info("使用默认批量天数：{}", batchSize);
            }

            // A null or empty appIds list selects the all-apps path; a non-empty list goes through
            // unchanged, and the service filters out any IDs that have no matching configuration.
            List<DataSyncResult> results;

            // 根据应用ID列表是否为空决定初始化方式
            if (CollectionUtils.isEmpty(request.getAppIds())) {
                // 初始化同步所有应用的数据
                results = dataSyncInitService.initSyncAllAppsData(batchSize, authority);
            } else {
                // 初始化同步指定应用列表的数据
                results = dataSyncInitService.initSyncAppsData(request.getAppIds(), batchSize, authority);
            }

            return CommonResponse.success("初始化同步完成", results);
        } catch (Exception e) {
            // The service methods catch most of their own failures and return partial lists, so
            // exceptions reaching here are mainly those raised in this method, such as while
            // reading the configuration.
            logger.error("初始化同步数据异常", e);
            return CommonResponse.error("初始化同步数据异常：" + e.getMessage());
        }
    }

}
