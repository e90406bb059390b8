/*
 * Pairs a userId with a gonggaoId and a noViewAgain flag as plain properties over BaseVO.
 */
package com.lorlalio.foundation.news.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class GonggaoViewLogVO extends BaseVO{

    private static final long serialVersionUID = 1L;
    private Long userId;
    private Long gonggaoId;
    // 已经阅读后是否不再显示true
    private Boolean noViewAgain;

    /**
     * Returns Boolean, not boolean: null means the flag was never set, which differs from false,
     * and unboxing null throws.
     */
    public Boolean getNoViewAgain() {
        return noViewAgain;
    }

    public void setNoViewAgain(Boolean noViewAgain) {
        this.noViewAgain = noViewAgain;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getGonggaoId() {
        return gonggaoId;
    }

    public void setGonggaoId(Long gonggaoId) {
        this.gonggaoId = gonggaoId;
    }
}
