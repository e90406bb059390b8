/*
 * Records a project archive's status against the archive id and the source id it came from. It is
 * a plain BaseVO subclass whose getters and setters hold values without checks.
 */
package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class ProjectArchiveRecordVO extends BaseVO {

	private static final long serialVersionUID = 1L;


    /**
     * 项目id
     */
    private Long projectArchiveId;

    /**
     * 项目状态
     */
    private Integer projectStatus;

    /**
     * 来源id
     */
    private Long sourceId;

    public Long getProjectArchiveId() {
        return projectArchiveId;
    }

    public void setProjectArchiveId(Long projectArchiveId) {
        this.projectArchiveId = projectArchiveId;
    }

    /**
     * The status here is an Integer, whereas the client's status update calls send it as a String.
     */
    public Integer getProjectStatus() {
        return projectStatus;
    }

    public void setProjectStatus(Integer projectStatus) {
        this.projectStatus = projectStatus;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }
}
