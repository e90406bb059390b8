/*
 * Declares project operations. Insert, update and delete answer with a JSONObject, reads return
 * ProjectVO values, and the two sync methods return a String.
 */
package com.lorlalio.foundation.bulidMaterialMdm.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.bulidMaterialMdm.vo.ProjectVO;

import java.util.List;

/**
 * <p>
 * 项目 服务类
 * </p>
 *
 */
public interface IProjectService {

    /**
     * 增加新项目
     */
    JSONObject insertProjectInfo(ProjectVO projectVO);

    /**
     * 更新项目信息
     */
    JSONObject updateProjectInfo(ProjectVO projectVO);

    /**
     * 查询所有项目信息
     */
    List<ProjectVO> selectProjectInfo();

    /**
     * 查询指定项目信息
     */
    ProjectVO selectProjectInfoById(Integer ProjectId);

    /**
     * 删除项目信息
     */
    JSONObject deleteProjectInfo(Integer id);


    /**
     * 同步项目信息
     */
    String projectInfoSync();

    /**
     * Takes no arguments and returns a String, like projectInfoSync; the contract fixes only that
     * shape.
     */
    String projectInfoSyncFirst();

}
