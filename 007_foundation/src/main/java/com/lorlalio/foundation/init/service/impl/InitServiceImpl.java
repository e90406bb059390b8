/*
 * Sets up and undoes a tenant's own tables through InitMapper, in two forms: one form passes the
 * tenant id directly, and the other wraps it in a parameter map built by toParams. rollBack and
 * rollBackByParams drop the tables that initData and initDataByParams create.
 */
package com.lorlalio.foundation.init.service.impl;

import com.lorlalio.foundation.init.mapper.InitMapper;
import com.lorlalio.foundation.init.service.InitService;
import com.lorlalio.foundation.initData.vo.EnterpriseInitVO;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 租户初始化：建立、回滚时删除该租户自己的三张表（ejc_support_租户id_defdoc_detail、_items、_items_category）
 */
@Service
public class InitServiceImpl implements InitService {

    @Autowired
    private InitMapper initMapper;

    @Override
    public void initData(EnterpriseInitVO enterpriseInitVO) {
        initMapper.createThreeTables(enterpriseInitVO.getTenantId());
    }

    @Override
    public void rollBack(Long tenantId) {
        initMapper.dropThreeTables(tenantId);
    }

    @Override
    public void initDataByParams(EnterpriseInitVO enterpriseInitVO) {
        initMapper.createThreeTablesByParams(toParams(enterpriseInitVO));
    }

    @Override
    public void rollBackByParams(EnterpriseInitVO enterpriseInitVO) {
        initMapper.dropThreeTablesByParams(toParams(enterpriseInitVO));
    }

    /**
     * The key tenantId must match the parameter name that the mapper's SQL reads; the map holds
     * only that one entry, taken from the VO, and the VO must not be null.
     */
    private Map<String, Object> toParams(EnterpriseInitVO enterpriseInitVO) {
        Map<String, Object> params = new HashMap<>();
        params.put("tenantId", enterpriseInitVO.getTenantId());
        return params;
    }
}
