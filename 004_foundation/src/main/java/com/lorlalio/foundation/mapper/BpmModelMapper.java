/*
 * MyBatis mapper for process models: writes ModelEntity and reads ModelVO by name, key, category,
 * app code or bill type. Paging comes in two styles, Map-driven count and query pairs, and
 * countCFS with pageCFS taking explicit pageIndex and pageSize.
 */
package com.lorlalio.foundation.mapper;

import com.lorlalio.foundation.vo.ActReProcdefVO;
import com.lorlalio.foundation.vo.ModelVO;

import java.util.List;
import java.util.Map;

import com.lorlalio.foundation.bean.ModelEntity;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BpmModelMapper {

    void update(ModelEntity modelEntity);

    void insert(ModelEntity modelEntity);

    /**
     * Single-row result; MyBatis throws if more than one row matches.
     */
    ModelVO checkName(@Param("name") String name, @Param("id") String id, @Param("tenantId") String tenantId);

    ModelVO queryByKey(@Param("key") String key);
    
    /**
     * Takes all keys as one String bound as keys.
     */
    List<ModelVO> queryListByKey(@Param("keys") String keys);

    Long count(Map<String, Object> params);

    List<ModelVO> queryByParams(Map<String, Object> params);

    ModelVO queryDetails(String modelId);

    List<ModelVO> queryByCategory(@Param("category") String category);

    ModelVO queryByAppCode(String appCode);

    /**
     * Bill type id arrives as a String and tenant id as a Long, bound as billTypeId and tenantId.
     */
    List<ModelVO> queryByOrgAndBillType(@Param("billTypeId") String billtypeId, @Param("tenantId") Long tenantId);

    ActReProcdefVO queryMaxVersionProcdefByKey(@Param("key") String propKey);

    Long countCFS(@Param("appCode") String appCode, @Param("orgId") Long orgId);

    List<ModelVO> pageCFS(@Param("appCode") String appCode, @Param("orgId") Long orgId, @Param("pageIndex") int pageIndex, @Param("pageSize") int pageSize);

    Long countModelRefer(Map<String, Object> params);

    List<ModelVO> queryModelRefer(Map<String, Object> params);
}
