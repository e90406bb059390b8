package com.lorlalio.foundation.report.service.impl;

import com.lorlalio.foundation.report.bean.IncontractReportEntity;
import com.lorlalio.foundation.report.mapper.IncontractReportMapper;
import com.lorlalio.foundation.report.service.IIncontractReportService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 合同报表快照服务实现类
 */
@Service("incontractReportService")
public class IncontractReportServiceImpl extends BaseServiceImpl<IncontractReportMapper, IncontractReportEntity> implements IIncontractReportService {

}
