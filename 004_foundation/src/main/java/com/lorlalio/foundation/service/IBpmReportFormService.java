/*
 * Service contract for paged report queries, each driven by a map of parameters: two return
 * BpmReportFormVO pages and two return BpmUserReportFormVO pages.
 */
package com.lorlalio.foundation.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.vo.BpmReportFormVO;
import com.lorlalio.foundation.vo.BpmUserReportFormVO;

import java.util.Map;

/**
 * @Description 创建报表所需要的sql语句
 *
 */
public interface IBpmReportFormService {

    IPage<BpmReportFormVO> queryReportForm(Map<String, Object> params);

    IPage<BpmReportFormVO> querySignModelReportForm(Map<String, Object> params);

    IPage<BpmUserReportFormVO> queryUserAnaList(Map<String, Object> params);

    IPage<BpmUserReportFormVO> queryUserTaskList(Map<String, Object> params);
}
