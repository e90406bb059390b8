/*
 * MyBatis mapper for MdClassEntity that adds two custom queries to the inherited CRUD methods. One
 * returns relation view objects for a metadata id and type; the other returns print data as a
 * JSONArray. The statement text is mapped by name, so each @Param value must match the name its
 * statement uses.
 */
package com.lorlalio.foundation.metadata.mapper;

import com.alibaba.fastjson.JSONArray;
import com.lorlalio.foundation.metadata.bean.MdClassEntity;
import com.lorlalio.foundation.metadata.vo.MdClassVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface MdClassMapper extends BaseCrudMapper<MdClassEntity> {

    List<MdClassVO> queryRelationListByEntityId(@Param("metadataId") Long metadataId, @Param("type") Integer type);

    JSONArray queryCommonPrintData(@Param("parameter") String parameter, @Param("databaseName") String databaseName, @Param("tableName") String tableName, @Param("column") String column, @Param("valueId") String valueId);
}
