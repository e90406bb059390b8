/*
 * Declares the MyBatis mapper for material category rows: reads, writes, subject updates, enable
 * flags, and lookups by code, name, source id, inner code and id. Methods with @Param bind those
 * names into their SQL. queryList, queryListTree, queryListByInnerCode and queryListByIds instead
 * take a Map, so the caller must fill in every key those statements read, including any tenant id.
 */
package com.lorlalio.foundation.share.mapper;

import com.lorlalio.foundation.share.bean.MaterialCategoryEntity;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface MaterialCategoryMapper {

    List<MaterialCategoryEntity> queryList(Map<String, Object> params);

    MaterialCategoryEntity queryDetail(@Param(value = "tenantId") Long tenantId, @Param(value = "id") Long id);

    void update(MaterialCategoryEntity materialCategoryEntity);

    /**
     * Binds the list as ids together with tenantId and returns entities; the list's element type
     * is Long, not String.
     */
    List<MaterialCategoryEntity> queryByInnerCodes(@Param(value = "tenantId") Long tenantId, @Param(value = "ids") List<Long> ids);

    /**
     * Passes the subject id and name with the whole id list in one statement call, bound as
     * subjectId, subjectName and ids under tenantId.
     */
    void updateSubject(@Param(value = "tenantId") Long tenantId, @Param(value = "subjectId")
            Long subjectId, @Param(value = "subjectName") String subjectName, @Param(value = "ids") List<Long> ids);

    void insert(MaterialCategoryEntity materialCategoryEntity);

    void insertBatch(@Param("tenantId") Long tenantId, @Param(value = "list") List<MaterialCategoryEntity> materialCategoryEntityList);

    List<MaterialCategoryEntity> queryListByPid(@Param(value = "tenantId") Long tenantId, @Param(value = "id") Long pid);

    List<MaterialCategoryEntity> queryListAllByPid(@Param(value = "tenantId") Long tenantId, @Param(value = "id") Long pid);

    void delete(@Param(value = "tenantId") Long tenantId, @Param(value = "id") Long id);

    /**
     * The third argument is a String bound as innerCode, while the other single-row methods take a
     * Long id.
     */
    void updateEnabled(@Param(value = "enabled") Integer enabled, @Param(value = "tenantId") Long tenantId, @Param(value = "innerCode") String innerCode);

    List<MaterialCategoryEntity> queryByCode(@Param(value = "tenantId") Long tenantId, @Param(value = "code") String code);

    List<MaterialCategoryEntity> queryByName(@Param(value = "tenantId") Long tenantId, @Param(value = "name") String name);

    void insertCategoryListFromPlatform(@Param(value = "tenantId") Long tenantId);

    List<MaterialCategoryEntity> queryListTree(Map<String, Object> params);

    /**
     * sourceId comes before tenantId here, the reverse of most methods; because sourceId is a
     * String, a swapped call will not compile.
     */
    MaterialCategoryEntity queryBySourceId(@Param(value = "sourceId") String sourceId, @Param(value = "tenantId") Long tenantId);

    List<MaterialCategoryEntity> queryListByInnerCode(Map<String, Object> params);

    /**
     * Unlike queryByInnerCodes, which binds its list directly, this takes a Map, so the caller
     * supplies the key names the SQL expects.
     */
    List<MaterialCategoryEntity> queryListByIds(Map<String, Object> params);
}
