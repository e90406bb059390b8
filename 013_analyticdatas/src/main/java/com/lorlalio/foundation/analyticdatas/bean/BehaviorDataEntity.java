/*
 * MyBatis-Plus entity that maps one user behavior row to the table named in its annotation, with
 * BaseEntity supplying the inherited columns. BehaviorDataAnalyticServiceImpl builds these from
 * incoming JSON by property name and saves them in batches. Its statistics queries group and count
 * by the underlying column names, such as user_id, org_id, project_id, module_name and
 * date(operate_time), not by these Java fields. Renaming a column here therefore also breaks the
 * SQL fragments in that service.
 */
package com.lorlalio.foundation.analyticdatas.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * 用户行为数据（ejc_analyticdatas_behavior_data）：队列 analyticdatas-common-queue 送来的一条行为，
 * 即谁（用户、所属二级单位）在何时、在哪个项目和功能模块做了什么（登录、使用模块、新增单据）。
 */
@TableName("ejc_analyticdatas_behavior_data")
public class BehaviorDataEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 行为类型：login-登录 module-使用功能模块 newBill-新增单据
     */
    @TableField(value = "behavior_type")
    private String behaviorType;

    /**
     * Distinct user_id values give the active-user counts, and user_id is also the grouping key of
     * the user rankings.
     */
    @TableField(value = "user_id")
    private Long userId;

    @TableField(value = "user_code")
    private String userCode;

    /**
     * Read back as the "name" of each user ranking item, taken from the first row seen for that
     * id.
     */
    @TableField(value = "user_name")
    private String userName;

    /**
     * 所属二级单位
     */
    @TableField(value = "org_id")
    private Long orgId;

    /**
     * Org rankings and the org list show org_name next to org_id.
     */
    @TableField(value = "org_name")
    private String orgName;

    /**
     * project_id drives the project rankings and the count(distinct project_id) behind
     * active-project rates.
     */
    @TableField(value = "project_id")
    private Long projectId;

    @TableField(value = "project_name")
    private String projectName;

    /**
     * 功能模块，与应用配置的 module_name 一致
     */
    @TableField(value = "module_name")
    private String moduleName;

    /**
     * 操作时间
     */
    @TableField(value = "operate_time")
    private Date operateTime;

    /**
     * fastjson binds JSON keys such as "behaviorType" or "userId" through these setters, so a key
     * that matches no property is dropped when the entity is built.
     */
    public String getBehaviorType() {
        return behaviorType;
    }

    public void setBehaviorType(String behaviorType) {
        this.behaviorType = behaviorType;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public Date getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(Date operateTime) {
        this.operateTime = operateTime;
    }
}
