/*
 * Carries one record made of oftenId, data, orgId, refinfokey and userId as a BaseVO subclass. Its
 * getters and setters store and return values unchanged without checks, so any field may be null.
 */
package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class OftenUseVO extends BaseVO
{
    private static final long serialVersionUID = 1L;

    /**
     * The id fields are boxed Long rather than long, so an unset value reads as null instead of 0.
     */
    private Long oftenId;
    private String data;
    private Long orgId;
    private String refinfokey;
    //人员id
    private Long userId;

    public Long getOftenId() {
        return this.oftenId;
    }

    public void setOftenId(Long oftenId) {
        this.oftenId = oftenId;
    }

    public String getData() {
        return this.data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Long getOrgId() {
        return this.orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getRefinfokey() {
        return this.refinfokey;
    }

    public void setRefinfokey(String refinfokey) {
        this.refinfokey = refinfokey;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
