/*
 * Service contract for project pool records, built on IBaseService<ProjectSetPoolEntity>. It adds
 * two Ynsbj save-or-update entry points that return YnsbjDataInfo, builds an OrgVO department for
 * a pool entry, and offers three business-status counts into ProjectDesktopVO. It also deletes by
 * id list, pages records from a QueryParam and counts this year's projects as a BigDecimal.
 */
package com.lorlalio.foundation.share.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.bean.ProjectSetPoolEntity;
import com.lorlalio.foundation.share.controller.param.YnsbjProjectParam;
import com.lorlalio.foundation.share.controller.resp.YnsbjDataInfo;
import com.lorlalio.foundation.share.vo.ProjectDesktopVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;

/**
 * mdm项目服务类
 */
public interface IProjectSetService  extends IBaseService<ProjectSetPoolEntity> {

    YnsbjDataInfo saveOrUpdateYnsbjProject(YnsbjProjectParam ynsbjProjectParam);

    YnsbjDataInfo saveOrUpdateYnsbjJTProject(YnsbjProjectParam ynsbjProjectParam);

    /**
     * 项目设置-项目池时，根据项目构建项目所属组织 返回数据
     * @param param
     * @return
     */
    OrgVO generateProjectDepartment(ProjectSetPoolEntity param, boolean updToTable);

    /**
     * The three status-count methods share one signature of org ids, project ids and project
     * types, so callers pick among them by name alone; how they differ lies in their
     * implementations.
     */
    ProjectDesktopVO queryProjectBusinessStatusCount(List<Long> orgIds, List<Long> projectIds, List<String> projectTypes);

    ProjectDesktopVO queryProjectBusinessStatusCountParent(List<Long> orgIds, List<Long> projectIds, List<String> projectTypes);

    ProjectDesktopVO queryProjectBusinessStatusCountZzyj(List<Long> orgIds, List<Long> projectIds, List<String> projectTypes);

    /**
     * 根据项目Id删除项目
     * @param ids
     */
    void deleteProjectById(List<Long> ids);

    /**
     * Unlike the count methods, this takes a QueryParam and returns a MyBatis-Plus page of
     * entities.
     */
    IPage<ProjectSetPoolEntity> queryMdmPage(QueryParam queryParam);

    /**
     * 查询本年项目个数
     * @param orgIds
     * @param projectIds
     * @param year
     * @return
     */
    BigDecimal queryThisYearProjectNum(List<Long> orgIds, List<Long> projectIds, String year);

}
