/*
 * Carries a publish or export request. target is the destination environment as a plain string,
 * and idList holds the ids of the chosen records. Neither is checked here.
 */
package com.lorlalio.foundation.print.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 发布或导出：目标环境的地址和选中的数据
 */
public class PublishVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String target;

    private List<Long> idList;

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public List<Long> getIdList() {
        return idList;
    }

    public void setIdList(List<Long> idList) {
        this.idList = idList;
    }
}
