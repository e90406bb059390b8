/*
 * Carries two nullable Long ids, pid and markId, on top of the fields inherited from BaseVO, with
 * no column mapping of its own.
 */
package com.lorlalio.foundation.snapshort.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class SnapshotRelationVO extends BaseVO {

    private static final long serialVersionUID = 1L;


    private Long pid;


    private Long markId;


    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public Long getMarkId() {
        return markId;
    }

    public void setMarkId(Long markId) {
        this.markId = markId;
    }
}
