package com.lorlalio.foundation.report.service;

import com.lorlalio.foundation.report.bean.IncontractReportEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 合同报表快照：生成报表时先存一条，其id标记写入ES索引的每条数据。
 */
public interface IIncontractReportService extends IBaseService<IncontractReportEntity> {
}
