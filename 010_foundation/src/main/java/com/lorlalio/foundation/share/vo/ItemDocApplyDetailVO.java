package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A detail row of an item archive application; its category is bound to a refer by the
 * subclasses.
 */
public class ItemDocApplyDetailVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private Long categoryId;  //分类id

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }
}
