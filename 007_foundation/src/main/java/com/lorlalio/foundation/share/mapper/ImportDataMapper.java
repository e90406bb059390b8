/*
 * MyBatis mapper with one parameterless query that returns each row as a fastjson JSONObject.
 */
package com.lorlalio.foundation.share.mapper;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ImportDataMapper {
    List<JSONObject> queryMaterialData();

}
