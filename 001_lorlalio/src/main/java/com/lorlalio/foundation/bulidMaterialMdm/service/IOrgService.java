/*
 * Declares organisation operations. Insert, update and delete return a JSONObject, lookup returns
 * an OrgVO, and the two sync methods return a String.
 */
package com.lorlalio.foundation.bulidMaterialMdm.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.bulidMaterialMdm.vo.OrgVO;

/**
 * <p>
 * 组织 服务类
 * </p>
 *
 */
public interface IOrgService {

    /**
     * 增加新组织
     */
    JSONObject insertOrgInfo(String name,Integer PostOrg);

    /**
     * 更新组织信息
     */
    JSONObject updateOrgInfo(Integer orgId,String name,Integer PostOrg);

    /**
     * Looks up one organisation by its Integer id and returns it as an OrgVO.
     */
    OrgVO selectOrgInfo(Integer orgId);

    /**
     * 删除组织信息
     */
    JSONObject deleteOrgInfo(Integer id);


    /**
     * 同步所有组织信息
     */
    String orgInfoSyncFirst();

    /**
     * 同步组织信息
     */
    String orgInfoSync();
}
