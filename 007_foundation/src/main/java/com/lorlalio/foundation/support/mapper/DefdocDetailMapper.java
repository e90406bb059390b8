/*
 * MyBatis mapper for defdoc detail entities. Besides inherited CRUD it offers map-filtered and
 * name-based queries and tenant-scoped lookups by defdoc type id, record id, parent id or a string
 * of ids. It also saves and deletes tenant relation rows, and runs table-level statements that
 * take a table name as a parameter. Most lookups take a tenantId next to their key, so callers
 * supply the tenant explicitly rather than have it inferred.
 */
package com.lorlalio.foundation.support.mapper;

import com.lorlalio.foundation.support.bean.DefdocDetailEntity;
import com.lorlalio.foundation.support.bean.DefdocDetailTenantRelationEntity;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 档案主表Mappper
 */
@Mapper
public interface DefdocDetailMapper extends BaseCrudMapper<DefdocDetailEntity> {
    /**
     * 保存档案租户关联关系
     * @param relation
     */
    void saveDetail(DefdocDetailTenantRelationEntity relation);

    /**
     * 删除档案租户关联关系
     * @param relation
     */
    void delteDetail(DefdocDetailTenantRelationEntity relation);

    /**
     * Filter keys are read from the map by the mapped statement, so callers must use the key names
     * that statement expects.
     */
    List<DefdocDetailEntity> queryList(Map<String,Object> paraMap);

    /**
     * 根据名称查询档案信息主表数据
     * @param paraMap
     * @return
     */
    List<DefdocDetailEntity> getDefDocByName(Map<String, Object> paraMap);

    /**
     * 根据档案型id获取所有档案
     * @param defId
     * @return
     */
    List<DefdocDetailEntity> getDefDocByDefId(@Param("defId") Long defId, @Param("tenantId")Long tenantId);

    /**
     * 查询档案详细信息
     * @param id
     * @param tenantId
     * @return
     */
    DefdocDetailEntity queryDetail(@Param("id") Long id, @Param("tenantId")Long tenantId);

    /**
     * 根据父id查询子档案
     * @param parentId
     * @param tenantId
     * @return
     */
    List<DefdocDetailEntity> queryListByPid(@Param("parentId") Long parentId, @Param("tenantId")Long tenantId);

    /**
     * 根据档案id查询
     * @param ids
     * @param tenantId
     * @return
     */
    List<DefdocDetailEntity> queryListByDefdocId(@Param("ids") String ids, @Param("tenantId")Long tenantId);

    /**
     * Unlike the other methods, tenantId is a String here, and the target table is named by the
     * caller.
     */
    void updateTenantId(@Param("tableName") String tableName, @Param("tenantId")String tenantId);

    /**
     * Returns table names as plain strings, with no entity mapping.
     */
    List<String> queryDefdocTableName();

    /**
     * Reads the rows of the named table into DefdocDetailVO objects rather than entities.
     */
    List<DefdocDetailVO> queryDataList(@Param("tableName") String tableName);
}
