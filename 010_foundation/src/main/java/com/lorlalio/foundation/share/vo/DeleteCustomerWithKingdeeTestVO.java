package com.lorlalio.foundation.share.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The ids of the customers to delete here and in Kingdee.
 */
public class DeleteCustomerWithKingdeeTestVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<Long> ids = new ArrayList<>();  //待删除的id

    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }
}
