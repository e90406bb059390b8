package com.lorlalio.foundation.analyticdatas.service;

import com.lorlalio.foundation.analyticdatas.dto.DataSyncResult;

import java.util.List;

/**
 * 数据同步初始化服务接口
 * 支持通过Controller接口手动触发初始化同步任务
 */
public interface IDataSyncInitService {

    /**
     * 初始化同步单个应用的数据
     * 按批次同步到今天为止的数据
     * 遇到任何失败就停止同步，并在日志中记录错误信息
     *
     * @param appId     应用ID
     * @param batchSize 批量处理天数
     * @param authority 授权令牌
     * @return 同步结果列表
     */
    List<DataSyncResult> initSyncAppData(String appId, Integer batchSize, String authority);

    /**
     * 初始化同步所有应用的数据
     * 并发执行，每个应用独立处理
     *
     * @param batchSize 批量处理天数
     * @param authority 授权令牌
     * @return 同步结果列表
     */
    List<DataSyncResult> initSyncAllAppsData(Integer batchSize, String authority);

    /**
     * 初始化同步指定应用列表的数据
     *
     * @param appIds    应用ID列表
     * @param batchSize 批量处理天数
     * @param authority 授权令牌
     * @return 同步结果列表
     */
    List<DataSyncResult> initSyncAppsData(List<String> appIds, Integer batchSize, String authority);

    /**
     * 使用配置文件中的批量天数初始化同步所有应用
     *
     * @param authority 授权令牌
     * @return 同步结果列表
     */
    List<DataSyncResult> initSyncAllAppsWithConfigBatchSize(String authority);
}
