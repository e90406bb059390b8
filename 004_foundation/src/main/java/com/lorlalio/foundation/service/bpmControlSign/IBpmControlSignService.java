/*
 * Service for per-user control-sign rows: checkUserSign tests a user against the rows of a process
 * instance and task, and add writes those rows.
 */
package com.lorlalio.foundation.service.bpmControlSign;

import com.lorlalio.foundation.bean.BpmControlSignEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * @ClassName: IBpmControlSignService
 * @Description: <bpm流程多人审批任务启动表服务接口>
 */
public interface IBpmControlSignService extends IBaseService<BpmControlSignEntity> {

    boolean checkUserSign(String procInstId, String taskId, String taskKey,String userId);

    void add(String procInstId,String taskKey,List<String> userIds,String billId);

}
