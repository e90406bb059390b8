package com.lorlalio.foundation.report.service.impl;

import com.lorlalio.foundation.report.bean.RefreshTimeEntity;
import com.lorlalio.foundation.report.mapper.RefreshTimeMapper;
import com.lorlalio.foundation.report.service.IRefreshTimeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 报表各租户数据的最后刷新时间。
 */
@Service
public class RefreshTimeServiceImpl extends BaseServiceImpl<RefreshTimeMapper, RefreshTimeEntity> implements IRefreshTimeService {
}
