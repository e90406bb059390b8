/*
 * Parses a JSON array of bill rows and upserts each row into the bill pool, all in one
 * transaction. Each row becomes an entity whose id, tenant, creator and creation time are read
 * from the row's snake_case keys. The entire row is kept as JSON text in billData, and the
 * inherited saveOrUpdate handles each entity in array order.
 */
package com.lorlalio.foundation.analyticdatas.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.analyticdatas.bean.StaticBillPoolEntity;
import com.lorlalio.foundation.analyticdatas.mapper.StaticBillPoolMapper;
import com.lorlalio.foundation.analyticdatas.service.IStaticBillPoolService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 单据池
 */
@Service
public class StaticBillPoolServiceImpl extends BaseServiceImpl<StaticBillPoolMapper, StaticBillPoolEntity> implements IStaticBillPoolService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * 每行按单据 id 保存：已在单据池中的单据更新为新抓取的数据，其余新增
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveOrUpdateBillData(String body) {
        JSONArray rows = JSON.parseArray(body);
        for (int i = 0; i < rows.size(); i++) {
            JSONObject row = rows.getJSONObject(i);
            StaticBillPoolEntity entity = new StaticBillPoolEntity();
            entity.setId(row.getLong("id"));
            entity.setTenantId(row.getLong("tenant_id"));
            entity.setCreateUserCode(row.getString("create_user_code"));
            entity.setCreateTime(row.getDate("create_time"));
            // The whole row is serialized again, so keys that have no column of their own, and the
            // keys copied above, are all kept in billData.
            entity.setBillData(row.toJSONString());
            saveOrUpdate(entity);
        }
        logger.info("单据池保存单据{}条", rows.size());
    }
}
