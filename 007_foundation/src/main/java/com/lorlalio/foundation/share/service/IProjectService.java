/*
 * Extends IBaseService for ProjectEntity with VO-based save operations, a state change, batch
 * deletion and a count lookup by code. Saves return the ProjectVO, while state change and deletion
 * report through CommonResponse<String>.
 */
package com.lorlalio.foundation.share.service;

import com.lorlalio.foundation.share.bean.ProjectEntity;
import com.lorlalio.foundation.share.vo.ProjectVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * @ClassName IProjectService
 * @Description 项目档案 服务类接口
 */
public interface IProjectService extends IBaseService<ProjectEntity> {

    public ProjectVO saveData(ProjectVO vo);

    /**
     * Same signature as saveData, so both return the record as the implementation left it.
     */
    public ProjectVO temporarySave(ProjectVO vo);

    public CommonResponse<String> changeState(ProjectVO vo);

    public CommonResponse<String> delProject(List<ProjectVO> projectVOList);

    public Integer queryProjectNum(String code);

}
