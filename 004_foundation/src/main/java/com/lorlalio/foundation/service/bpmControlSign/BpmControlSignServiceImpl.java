/*
 * Stores per-user rows for a process instance and task key, and checks whether a user has such a
 * row when the controlSign setting is on. add writes the rows that checkUserSign later queries.
 */
package com.lorlalio.foundation.service.bpmControlSign;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.bean.BpmControlSignEntity;
import com.lorlalio.foundation.mapper.bpmControlSign.BpmControlSignMapper;
import com.lorlalio.foundation.service.IEjcBpmConfigService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @ClassName: BpmControlSignServiceImpl
 * @Description: <bpm流程多人审批任务启动表服务实现类>
 */
@Service("bpmControlSignService")
public class BpmControlSignServiceImpl extends BaseServiceImpl<BpmControlSignMapper, BpmControlSignEntity>
		implements IBpmControlSignService {
    @Autowired
    private IEjcBpmConfigService bpmConfigService;
    /**
     * Returns true whenever the controlSign setting is not exactly true, which turns the check
     * off. Otherwise it returns true only if a row exists for the process instance and user, also
     * matching taskId and taskKey when those are non-blank.
     */
    @Override
    public boolean checkUserSign(String procInstId, String taskId, String taskKey, String userId) {
        boolean falg = true;
        String controlSign = bpmConfigService.queryConfigByCodeTe("controlSign");
        if(StringUtils.isNotBlank(controlSign) && "true".equals(controlSign)){
            QueryWrapper<BpmControlSignEntity> wrapper = new QueryWrapper<>();
            wrapper.eq("proc_inst_id",procInstId);
            wrapper.eq("user_id",userId);
            if(StringUtils.isNotBlank(taskId)){
                wrapper.eq("task_id",taskId);
            }
            if(StringUtils.isNotBlank(taskKey)){
                wrapper.eq("task_key",taskKey);
            }
            List<BpmControlSignEntity> list = list(wrapper);
            if (list != null && list.size() > 0) {
                falg = true;
            }else{
                falg = false;
            }
        }
        return falg;
    }

    /**
     * Builds one row per user id, holding the bill, process instance and task key, and saves them
     * all in a single batch sized to the list; taskId is never set here.
     */
    @Override
    public void add(String procInstId, String taskKey, List<String> userIds, String billId) {
	    List<BpmControlSignEntity> list = new ArrayList<>();
	    for(String userId : userIds){
            BpmControlSignEntity entity = new BpmControlSignEntity();
            entity.setBillId(billId);
            entity.setUserId(userId);
            entity.setProcInstId(procInstId);
            entity.setTaskKey(taskKey);
            list.add(entity);
        }
        saveOrUpdateBatch(list,list.size(),false);
    }
}
