/*
 * Manages message-point records tied to a process instance id on top of the inherited base
 * service. deleteMag passes the instance id and an optional task-key list to a custom mapper
 * delete. querylistByBpmId lists that instance's rows, filtered on the dr column.
 */
package com.lorlalio.foundation.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.bean.BpmRuSendmsgEntity;
import com.lorlalio.foundation.mapper.BpmRuSendmsgMapper;
import com.lorlalio.foundation.service.IBpmRuSendmsgService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description： 流程开始、结束发消息点服务实现类
 */
@Service
public class BpmRuSendmsgServiceImpl extends BaseServiceImpl<BpmRuSendmsgMapper, BpmRuSendmsgEntity> implements IBpmRuSendmsgService {

    @Autowired
    private BpmRuSendmsgMapper baseMapper;

    @Override
    public void deleteMag(List<String> taskKey, String proInitId) {
        // Empty and null task-key lists both reach the mapper as null, so it has only one absent
        // case to handle.
        taskKey = taskKey != null && taskKey.size() > 0 ? taskKey : null;
        baseMapper.deleteData(proInitId, taskKey);
    }

    @Override
    public List<BpmRuSendmsgEntity> querylistByBpmId(String proInitId){
        QueryWrapper<BpmRuSendmsgEntity> queryWrapper = new QueryWrapper();
        // Column names are literal strings and must match the table; only rows with dr equal to 0
        // and the given pro_init_id are returned.
        queryWrapper.eq("dr", 0);
        queryWrapper.eq("pro_init_id", proInitId);
        return this.list(queryWrapper);
    }

	
}
