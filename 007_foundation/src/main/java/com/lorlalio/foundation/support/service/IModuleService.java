package com.lorlalio.foundation.support.service;

import com.lorlalio.foundation.support.bean.ModuleEntity;
import com.lorlalio.foundation.support.vo.ModuleVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 模块
 */
public interface IModuleService extends IBaseService<ModuleEntity> {

    /**
     * 查询模块自身及其所有子孙模块
     */
    List<ModuleVO> queryAllChildrenByPid(Long pid);
}
