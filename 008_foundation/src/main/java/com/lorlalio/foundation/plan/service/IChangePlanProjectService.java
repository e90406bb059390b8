package com.lorlalio.foundation.plan.service;

import com.lorlalio.foundation.plan.bean.ChangePlanProjectEntity;
import com.lorlalio.foundation.plan.vo.ChangePlanProjectVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 项目策划变更单服务类
 *
 */
public interface IChangePlanProjectService extends IBaseService<ChangePlanProjectEntity> {

    /**
     * 保存变更单连同其策划明细，并把所变更的项目策划标为变更中（changeState 2）
     */
    CommonResponse<ChangePlanProjectVO> saveChange(ChangePlanProjectVO saveorUpdateVO);

    /**
     * 删除变更单，并还原所变更项目策划的变更状态
     */
    CommonResponse<String> delete(List<ChangePlanProjectVO> vos);
}
