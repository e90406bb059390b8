/*
 * Stand-in for the maker's framework (not served): written from its callers in this codebase.
 */
package com.lorlalio.framework.skeleton.template;

import com.baomidou.mybatisplus.core.handlers.MetaObjectHandler;
import com.baomidou.mybatisplus.core.incrementer.IdentifierGenerator;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.Date;

import org.apache.ibatis.reflection.MetaObject;
import org.springframework.stereotype.Component;

/**
 * Gives new rows their IdWorker id, tenant, creator, create time and dr 0, and changed rows
 * their updater and update time, each from the caller unless the row already holds one.
 */
@Component
public class BaseEntityFiller implements MetaObjectHandler, IdentifierGenerator {

    @Override
    public Number nextId(Object entity) {
        return IdWorker.getId();
    }

    @Override
    public void insertFill(MetaObject metaObject) {
        strictInsertFill(metaObject, "tenantId", Long.class, InvocationInfoProxy.getTenantid());
        strictInsertFill(metaObject, "dr", Integer.class, 0);
        strictInsertFill(metaObject, "createTime", Date.class, new Date());
        strictInsertFill(metaObject, "createUserCode", String.class, InvocationInfoProxy.getUsercode());
    }

    @Override
    public void updateFill(MetaObject metaObject) {
        setFieldValByName("updateTime", new Date(), metaObject);
        setFieldValByName("updateUserCode", InvocationInfoProxy.getUsercode(), metaObject);
    }
}
