/*
 * Exposes HTTP endpoints that trigger data synchronization through IDataSyncService, either as an
 * ordinary sync or as an initial sync split into batches of days. syncData reads the authority
 * header, then uses the wrapper's flags to pick one of six private helpers: all apps, several apps
 * or one app, each in ordinary or initial mode. dailySync builds a fixed wrapper and reuses
 * syncData. Each helper wraps the service result in CommonResponse.success and turns any exception
 * into CommonResponse.error carrying the exception message.
 */
package com.lorlalio.foundation.analyticdatas.controller;

import com.lorlalio.foundation.analyticdatas.config.DataSyncProperties;
import com.lorlalio.foundation.analyticdatas.dto.DataSyncResult;
import com.lorlalio.foundation.analyticdatas.dto.SyncRequestWrapper;
import com.lorlalio.foundation.analyticdatas.service.IDataSyncService;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 数据同步控制器
 * 提供接口，用于同步指定应用范围的数据
 */
@Controller
@RequestMapping("dataSync")
public class DataSyncController {

    private static final Logger logger = LoggerFactory.getLogger(DataSyncController.class);

    @Autowired
    private IDataSyncService syncService;

    @Autowired
    private DataSyncProperties dataSyncProperties;

    /**
     * GET请求方式的同步接口
     * 
     * @param httpRequest HTTP请求
     * @return 同步结果
     */
    @GetMapping(value = "/dailySync")
    @ResponseBody
    public CommonResponse<?> dailySync(HttpServletRequest httpRequest){
        // No appIds are set on this wrapper. Which syncData branch it takes therefore depends on
        // the wrapper's own isSyncAll, isSyncMultiple and isInitSync methods.
        SyncRequestWrapper syncRequestWrapper = new SyncRequestWrapper();
        // The batch size is read only on the initial-sync paths; the ordinary helpers take no
        // batch size.
        syncRequestWrapper.setBatchSize(7);
        syncRequestWrapper.setIsInit(false);

        // Passing the same HttpServletRequest means the authority header is read the same way as
        // for POST /sync.
        return syncData(syncRequestWrapper,httpRequest);
    }

    /**
     * 主接口：数据同步入口
     * 支持三种同步方式：同步所有应用、同步部分应用、同步单个应用
     *
     * @param syncRequestWrapper 同步请求参数
     * @return 同步结果
     */
    @RequestMapping(value = "/sync", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<?> syncData(@RequestBody SyncRequestWrapper syncRequestWrapper, HttpServletRequest httpRequest){
        // Each helper catches its own exceptions, so this outer catch covers failures outside
        // them. An example is get(0) on a null or empty appIds list in the single-app branch.
        try {
            // 获取认证信息
            String authority = httpRequest.getHeader("authority");
            
            boolean isInitSync = syncRequestWrapper.isInitSync();
            
            // The order of checks matters: syncAll is tested first, then syncMultiple. Anything
            // else is treated as a single-app request.
            if (syncRequestWrapper.isSyncAll()) {
                if (isInitSync) {
                    return initSyncAllAppsInternal(syncRequestWrapper.getBatchSize(), authority);
                } else {
                    return syncAllAppsInternal(authority);
                }
            } else if (syncRequestWrapper.isSyncMultiple()) {
                if (isInitSync) {
                    return initSyncAppsInternal(syncRequestWrapper.getAppIds(), 
                            syncRequestWrapper.getBatchSize(), authority);
                } else {
                    return syncAppsInternal(syncRequestWrapper.getAppIds(), authority);
                }
            } else {
                // Only the first appId is used in this branch; any further ids are ignored.
                if (isInitSync) {
                    return initSyncAppInternal(syncRequestWrapper.getAppIds().get(0), 
                            syncRequestWrapper.getBatchSize(), authority);
                } else {
                    return syncAppInternal(syncRequestWrapper.getAppIds().get(0), authority);
                }
            }
            
        } catch (Exception e) {
            logger.error("同步应用异常", e);
            return CommonResponse.error("同步应用异常：" + e.getMessage());
        }
    }

    /**
     * 同步指定应用
     * 根据 appId 同步对应的数据
     *
     * @param appId 应用ID
     * @return 同步结果
     */
    private CommonResponse<DataSyncResult> syncAppInternal(String appId, String authority) {
        logger.info("收到普通同步单个应用请求，appId：{}", appId);
        
        try {
            // The single result is returned as one object, while every other helper returns a
            // list.
            DataSyncResult result = syncService.syncAppData(appId, authority);
            return CommonResponse.success("同步完成", result);
        } catch (Exception e) {
            logger.error("同步应用异常", e);
            return CommonResponse.error("同步应用异常：" + e.getMessage());
        }
    }

    /**
     * 同步指定应用范围
     * 支持单个或多个应用
     *
     * @param appIds 应用ID列表
     * @return 同步结果列表
     */
    private CommonResponse<List<DataSyncResult>> syncAppsInternal(List<String> appIds, String authority) {
        // A null or empty list returns an error response before any logging or service call.
        if (appIds == null || appIds.isEmpty()) {
            return CommonResponse.error("同步请求列表为空");
        }
        
        logger.info("收到普通同步{}个应用请求", appIds.size());
        
        try {
            List<DataSyncResult> results = new ArrayList<>();
            // Apps are synced one after another. If any call throws, the results gathered so far
            // are discarded and only the error is returned.
            for (String appId : appIds) {
                DataSyncResult result = syncService.syncAppData(appId, authority);
                results.add(result);
            }
            return CommonResponse.success("同步完成", results);
        } catch (Exception e) {
            logger.error("同步应用异常", e);
            return CommonResponse.error("同步应用异常：" + e.getMessage());
        }
    }

    /**
     * 同步所有应用
     *
     * @return 同步结果列表
     */
    private CommonResponse<List<DataSyncResult>> syncAllAppsInternal(String authority) {
        logger.info("收到普通同步所有应用请求");
        
        try {
            List<DataSyncResult> results = syncService.syncAllAppsData(authority);
            return CommonResponse.success("同步完成", results);
        } catch (Exception e) {
            logger.error("同步应用异常", e);
            return CommonResponse.error("同步应用异常：" + e.getMessage());
        }
    }

    // ==================== 初始化同步接口 ====================


    /**
     * 初始化同步指定应用
     * 按批量天数分批同步数据
     *
     * @param appId 应用ID
     * @param batchSize 每次同步的天数，不传则使用默认值
     * @return 同步结果列表
     */
    private CommonResponse<List<DataSyncResult>> initSyncAppInternal(String appId, Integer batchSize, String authority) {
        // The batch size is logged as received, before the default is applied, so null or
        // non-positive values can appear here.
        logger.info("收到初始化同步单个应用请求，appId：{}，批量天数：{}", appId, batchSize);
        
        try {
            // 如果batchSize为空或小于等于0，使用默认值
            if (batchSize == null || batchSize <= 0) {
                // Example: a request batchSize of 0 or -3 is replaced by the init batch size from
                // DataSyncProperties, while 5 is passed through unchanged.
                batchSize = dataSyncProperties.getInit().getBatchSize();
                logger.info("使用默认批量天数：{}", batchSize);
            }
            
            // Even for one app the initial sync returns a list of results.
            List<DataSyncResult> results = syncService.initSyncAppData(appId, batchSize, authority);
            return CommonResponse.success("初始化同步完成", results);
        } catch (Exception e) {
            logger.error("初始化同步应用异常", e);
            return CommonResponse.error("初始化同步应用异常：" + e.getMessage());
        }
    }

    /**
     * 初始化同步指定应用范围
     * 支持单个或多个应用，按批量天数分批同步
     *
     * @param appIds 应用ID列表
     * @param batchSize 每次同步的天数，不传则使用默认值
     * @return 同步结果列表
     */
    private CommonResponse<List<DataSyncResult>> initSyncAppsInternal(List<String> appIds, Integer batchSize, String authority) {
        if (appIds == null || appIds.isEmpty()) {
            return CommonResponse.error("同步请求列表为空");
        }
        
        // The size is logged only after the null and empty check, which is what keeps this call
        // from failing.
        logger.info("收到初始化同步{}个应用请求，批量天数：{}", appIds.size(), batchSize);
        
        try {
            // 如果batchSize为空或小于等于0，使用默认值
            if (batchSize == null || batchSize <= 0) {
                // Same fallback rule as the single-app case; every app in the list shares this one
                // batch size.
                batchSize = dataSyncProperties.getInit().getBatchSize();
                logger.info("使用默认批量天数：{}", batchSize);
            }
            
            // The whole list goes to the service in one call, unlike syncAppsInternal, which loops
            // over apps in the controller.
            List<DataSyncResult> results = syncService.initSyncAppsData(appIds, batchSize, authority);
            return CommonResponse.success("初始化同步完成", results);
        } catch (Exception e) {
            logger.error("初始化同步应用异常", e);
            return CommonResponse.error("初始化同步应用异常：" + e.getMessage());
        }
    }

    /**
     * 初始化同步所有应用
     * 按批量天数分批同步
     *
     * @param batchSize 每次同步的天数，不传则使用默认值
     * @return 同步结果列表
     */
    private CommonResponse<List<DataSyncResult>> initSyncAllAppsInternal(Integer batchSize, String authority) {
        logger.info("收到初始化同步所有应用请求，批量天数：{}", batchSize);
        
        try {
            // 如果batchSize为空或小于等于0，使用默认值
            if (batchSize == null || batchSize <= 0) {
                // Same fallback rule again; no appIds take part on this path.
                batchSize = dataSyncProperties.getInit().getBatchSize();
                logger.info("使用默认批量天数：{}", batchSize);
            }
            
            // An exception from the service is reported under the initial-sync error message, not
            // the ordinary one.
            List<DataSyncResult> results = syncService.initSyncAllAppsData(batchSize, authority);
            return CommonResponse.success("初始化同步完成", results);
        } catch (Exception e) {
            logger.error("初始化同步应用异常", e);
            return CommonResponse.error("初始化同步应用异常：" + e.getMessage());
        }
    }
}
