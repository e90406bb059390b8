/*
 * Declares the MyBatis statements for material unit rows. The methods carry no SQL annotations, so
 * each is bound by name to a statement defined outside this interface. Apart from the Map-based
 * list, insert and update, each query takes a tenantId.
 */
package com.lorlalio.foundation.share.mapper;

import com.lorlalio.foundation.share.bean.MaterialUnitEntity;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface MaterialUnitMapper {
    List<MaterialUnitEntity> queryList(Map<String, Object> params);

    MaterialUnitEntity queryDetail(@Param("tenantId") Long tenantId, @Param("id") Long id);

    List<MaterialUnitEntity> queryByName(@Param("tenantId") Long tenantId, @Param("fName") String fName, @Param("excludeId") Long excludeId);

    List<MaterialUnitEntity> queryByNumber(@Param("tenantId") Long tenantId, @Param("fNumber") String fNumber, @Param("excludeId") Long excludeId);

    void insert(MaterialUnitEntity entity);

    void update(MaterialUnitEntity entity);

    /**
     * Takes updateUserCode along with tenant and id, so the deleting user is passed into the
     * statement.
     */
    void delete(@Param("tenantId") Long tenantId, @Param("id") Long id, @Param("updateUserCode") String updateUserCode);

    void updateKingdeeInfo(@Param("tenantId") Long tenantId, @Param("id") Long id,
        @Param("kingdeeId") String kingdeeId, @Param("kingdeeCode") String kingdeeCode);
}
