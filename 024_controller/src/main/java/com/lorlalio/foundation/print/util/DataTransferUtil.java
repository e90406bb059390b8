/*
 * Extends the metadata insert-SQL generator with a variant for templates.
 */
package com.lorlalio.foundation.print.util;

import com.lorlalio.foundation.print.bean.TemplateEntity;

import java.util.List;

/**
 * 生成发布用的SQL：与元数据的发布相同，模板另可归到目标环境的组织
 */
public class DataTransferUtil extends com.lorlalio.foundation.metadata.util.DataTransferUtil {

    /**
     * 模板的insert语句，组织换成目标环境的orgId
     */
    public static List<String> getInsertSql2(List<TemplateEntity> entities, Long orgId) throws Exception {
        // Sets orgId on the caller's own entities, so they still hold the new org after this
        // returns.
        for (TemplateEntity entity : entities) {
            entity.setOrgId(orgId);
        }
        return getInsertSql(entities);
    }
}
