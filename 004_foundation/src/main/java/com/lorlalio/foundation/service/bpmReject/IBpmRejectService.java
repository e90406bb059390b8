/*
 * Reject tracking service: initBpmReject opens a tracking row, updateSubmitState marks it
 * submitted, and queryRejectByParams pages the reject records.
 */
package com.lorlalio.foundation.service.bpmReject;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.bean.EjcBpmRejectEntity;
import com.lorlalio.foundation.bpm.vo.BPMTaskInfoVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Map;

/**
 * @ClassName: IBpmRejectService
 * @Description: <bpm提交/驳回信息返回服务接口>
 */
public interface IBpmRejectService extends IBaseService<EjcBpmRejectEntity> {

    void initBpmReject(String bpmId,String type,Long billId,Long submitUserId,String submitUser);

    void updateSubmitState(String bpmId, Long billId);

    /**
     * The given map is changed in place with the derived query parameters.
     */
    IPage<BPMTaskInfoVO> queryRejectByParams(Map<String, Object> queryParam);
}
