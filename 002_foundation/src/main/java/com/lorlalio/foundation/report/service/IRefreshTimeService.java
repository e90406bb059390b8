package com.lorlalio.foundation.report.service;

import com.lorlalio.foundation.report.bean.RefreshTimeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 报表各租户数据的最后刷新时间。
 */
public interface IRefreshTimeService extends IBaseService<RefreshTimeEntity> {
}
