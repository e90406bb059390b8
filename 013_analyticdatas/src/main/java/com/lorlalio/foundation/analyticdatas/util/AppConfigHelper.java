/*
 * Static lookups of application configuration rows by app_id, using the service and logger that
 * the caller passes in. Both methods catch every query exception. The single lookup then returns
 * null and the batch lookup an empty list, so a caller can only tell a failure from an absent row
 * through the error log.
 */
package com.lorlalio.foundation.analyticdatas.util;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.analyticdatas.bean.StaticAppSetEntity;
import com.lorlalio.foundation.analyticdatas.service.IStaticAppSetService;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;

/**
 * 按应用ID查询应用配置
 */
public final class AppConfigHelper {

    private AppConfigHelper() {
    }

    /**
     * 通过应用ID查询应用配置；查不到或查询失败时为 null
     */
    public static StaticAppSetEntity selectByAppId(String appId, IStaticAppSetService staticAppSetService, Logger logger) {
        if (appId == null) {
            return null;
        }
        try {
            QueryWrapper<StaticAppSetEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("app_id", appId);
            // last() appends the text to the end of the generated SQL, so when several rows share
            // an app_id the database decides which one comes first.
            queryWrapper.last("LIMIT 1");
            List<StaticAppSetEntity> list = staticAppSetService.list(queryWrapper);
            return list != null && !list.isEmpty() ? list.get(0) : null;
        } catch (Exception e) {
            logger.error("按app_id查询应用配置失败，appId：{}", appId, e);
            return null;
        }
    }

    /**
     * 批量查询应用配置，按应用ID排序；查询失败时为空列表
     */
    public static List<StaticAppSetEntity> queryAppConfigsByIds(List<String> appIds, IStaticAppSetService staticAppSetService, Logger logger) {
        if (CollectionUtils.isEmpty(appIds)) {
            return Collections.emptyList();
        }
        try {
            QueryWrapper<StaticAppSetEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.in("app_id", appIds);
            queryWrapper.orderByAsc("app_id");
            List<StaticAppSetEntity> appConfigs = staticAppSetService.list(queryWrapper);
            // Missing ids are searched for only when fewer rows come back than ids were asked for.
            // For example, ids [a, b, c] with rows for a and c log one warning, for b. Duplicate
            // ids can trigger the check without producing any warning, and extra rows for one id
            // can hide another id that is missing.
            if (appConfigs.size() < appIds.size()) {
                Set<String> foundIds = appConfigs.stream().map(StaticAppSetEntity::getAppId).collect(Collectors.toSet());
                appIds.stream().filter(appId -> !foundIds.contains(appId))
                        .forEach(missingId -> logger.warn("未找到应用ID：{} 的配置", missingId));
            }
            return appConfigs;
        } catch (Exception e) {
            logger.error("批量查询应用配置失败，应用IDs：{}", appIds, e);
            return Collections.emptyList();
        }
    }
}
