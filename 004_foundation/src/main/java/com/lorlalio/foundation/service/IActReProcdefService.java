package com.lorlalio.foundation.service;

import com.lorlalio.foundation.bean.ActReProcdef;

import java.util.List;

/**
 * 自建BPM流程定义数据ACT_RE_PROCDEF
 *
 */
public interface IActReProcdefService {

    /**
     * 获取流程定义
     *
     * @param procKey 流程key
     * @return 流程定义列表
     */
    public List<ActReProcdef> getProcdefByProcKeys(String procKey);

    /**
     * 根据流程定义Id获取流程图
     *
     * @param procdefId ACT_RE_PROCDEF表的ID
     * @return 流程图
     */
    public String getBpmBytes(String procdefId);

    /**
     * @Description: 通过procKey与DeploymentId获取ACT_RE_PROCDEF表的详细信息
     * @param key
     * @param deploymentId
     * @return com.lorlalio.foundation.bean.ActReProcdef
     */
    ActReProcdef getProcdefByKeyAndDeployId(String key, String deploymentId);
}
