/*
 * Holds one often-used organization choice for a user: the entry's own id, the display name, the
 * organization id, a key string and the user id, exposed through plain getters and setters on top
 * of BaseVO.
 */
package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * <p>
 * 常用组织选择
 * </p>
 */
public class OftenUseVO extends BaseVO {

    /**
     * Pinned at 1, so adding or removing fields does not change the version id that Java
     * serialization compares when reading stored objects.
     */
    private static final long serialVersionUID = 1L;

    /**
    * 常用组织id
    */
    private Long oftenId;

    /**
    * 常用组织名称
    */
    private String data;
    /**
    * 组织id
    */
    private Long orgId;
    /**
     * 组织id的key
     */
    private String refinfokey;
    /**
    * userId
    */
    private Long userId;

    public Long getOftenId() {
        return oftenId;
    }

    public void setOftenId(Long oftenId) {
        this.oftenId = oftenId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getRefinfokey() {
        return refinfokey;
    }

    public void setRefinfokey(String refinfokey) {
        this.refinfokey = refinfokey;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
