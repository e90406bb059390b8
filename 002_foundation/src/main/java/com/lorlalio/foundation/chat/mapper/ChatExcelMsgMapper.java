/*
 * Declares the MyBatis queries for chat-excel messages on top of the inherited BaseCrudMapper
 * operations.
 */
package com.lorlalio.foundation.chat.mapper;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.chat.bean.ChatExcelMsgEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.LinkedHashMap;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ChatExcelMsgMapper extends BaseCrudMapper<ChatExcelMsgEntity> {
    /**
     * Runs the given SQL text and returns each row as a LinkedHashMap, so iteration follows column
     * order.
     */
    List<LinkedHashMap<String,Object>> queryDatas(@Param("sqlContent") String sqlContent);
    /**
     * Returns one JSONObject for each column of the named table.
     */
    List<JSONObject> getColumnList(@Param("dataTableName") String dataTableName);

    /**
     * chatExcelId is a String here, unlike the entity's Long field.
     */
    void clearCurrentUserMessages(@Param("userId") Long userId, @Param("chatExcelId") String chatExcelId);
}
