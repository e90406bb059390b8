package com.lorlalio.foundation.analyticdatas.service;

import com.lorlalio.foundation.analyticdatas.dto.DataSyncResult;

import java.util.List;

/**
 * 数据同步服务：按应用配置（ejc_analyticdatas_app_set）向所属业务服务拉取单据数据，
 * 业务服务把查询到的数据发到消息队列 common_bill_grap
 */
public interface IDataSyncService {

    /**
     * 同步单个应用：从上次同步日期的后一天（从未同步时为默认开始日期）同步到今天
     *
     * @param appId     应用ID
     * @param authority 授权信息
     * @return 同步结果
     */
    DataSyncResult syncAppData(String appId, String authority);

    /**
     * 并发同步所有应用，失败的应用进入重试队列
     *
     * @param authority 授权信息
     * @return 各应用的同步结果
     */
    List<DataSyncResult> syncAllAppsData(String authority);

    /**
     * 同步单个应用的一批数据：从上次同步日期的后一天起，最多 days 天
     *
     * @param appId     应用ID
     * @param days      同步天数
     * @param authority 授权信息
     * @return 同步结果
     */
    DataSyncResult syncAppDataByDays(String appId, Integer days, String authority);

    /**
     * 初始化同步单个应用：按批量天数分批同步到今天
     *
     * @param appId     应用ID
     * @param batchSize 每批天数
     * @param authority 授权信息
     * @return 各批次的同步结果
     */
    List<DataSyncResult> initSyncAppData(String appId, Integer batchSize, String authority);

    /**
     * 初始化同步所有应用
     *
     * @param batchSize 每批天数
     * @param authority 授权信息
     * @return 各批次的同步结果
     */
    List<DataSyncResult> initSyncAllAppsData(Integer batchSize, String authority);

    /**
     * 初始化同步指定的应用
     *
     * @param appIds    应用ID列表
     * @param batchSize 每批天数
     * @param authority 授权信息
     * @return 各批次的同步结果
     */
    List<DataSyncResult> initSyncAppsData(List<String> appIds, Integer batchSize, String authority);
}
