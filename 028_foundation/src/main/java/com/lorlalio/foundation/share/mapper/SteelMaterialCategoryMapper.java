package com.lorlalio.foundation.share.mapper;

import com.lorlalio.foundation.share.bean.MaterialCategoryEntity;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Descrip: 物资分类表
 */
@Mapper
public interface SteelMaterialCategoryMapper {

    /**
     * 全量查询分类，主要在分类树会用到；
     * 查询数据时，一定要排除未启用的
     * @return 分类树
     */
    List<MaterialCategoryEntity> queryList(Map<String,Object> paramMap);

    /**
     * 查询分类详情
     * @param tenantId
     * @param id
     * @return
     */
    MaterialCategoryEntity queryDetail(@Param("tenantId") Long tenantId, @Param("id") Long id);

    /**
     * 编辑分类
     * @param entity
     */
    void update(MaterialCategoryEntity entity);

    /**
     * 根据inner code查询分类
     * @param tenantId
     * @param ids
     * @return
     */
    List<MaterialCategoryEntity> queryByInnerCodes(@Param("tenantId") Long tenantId, @Param("ids") List<Long> ids);

    /**
     *  更新分类的科目
     * @param tenantId
     * @param subjectId
     * @param subjectName
     * @param ids
     */
    void updateSubject(@Param("tenantId") Long tenantId, @Param("subjectId") Long subjectId, @Param("subjectName") String subjectName, @Param("ids")List<Long> ids);

    /**
     * 新增分类
     * @param entity
     */
    void insert(MaterialCategoryEntity entity);

    /**
     * 批量保存分类
     * @param tenantId
     * @param list
     */
    void insertBatch(@Param("tenantId") Long tenantId, @Param("list") List<MaterialCategoryEntity> list);

    /**
     * 根据分类上级分类ID查询直属下级，网上模式，用于树形分类组件
     * @param tenantId
     * @param id
     * @return
     */
    List<MaterialCategoryEntity> queryListByPid(@Param("tenantId") Long tenantId, @Param("id") Long id);

    /**
     * 根据分类上级分类ID查询所有子级
     * @param tenantId
     * @param id
     * @return
     */
    List<MaterialCategoryEntity> queryListAllByPid(@Param("tenantId") Long tenantId, @Param("id") Long id);

    void delete(@Param("tenantId") Long tenantId, @Param("id") Long id);

    /**
     * 根据分类编码修改启用状态
     * @param enabled
     * @param tenantId
     * @param innerCode
     * @param updateUserCode
     */
    void updateEnabled(@Param("enabled") Integer enabled, @Param("tenantId") Long tenantId, @Param("innerCode") String innerCode, @Param("updateUserCode") String updateUserCode);

    /**
     * 根据分类编码查询分类信息
     * @param tenantId
     * @param code
     * @return
     */
    List<MaterialCategoryEntity> queryByCode(@Param("tenantId") Long tenantId, @Param("code") String code);

    /**
     * 根据分类名称查询分类信息
     * @param tenantId
     * @param name
     * @return
     */
    List<MaterialCategoryEntity> queryByName(@Param("tenantId") Long tenantId, @Param("name") String name);

    /**
     * 定时任务拉取平台分类数据
     * @param tenantId
     */
    void insertCategoryListFromPlatform(@Param("tenantId") Long tenantId);

    /**
     * The filters come in as a plain map, so key names must match what the mapped statement reads.
     * A misspelled key is not a compile error; it just reads as null.
     */
    List<MaterialCategoryEntity> queryListTree(Map<String,Object> paramMap);

    /**
     * 根据分类源单据id查询分类信息 定时任务用
     * @param sourceId 分类源单据id
     * @param tenantId 租户id
     * @return 分类档案
     */
    MaterialCategoryEntity queryBySourceId(@Param("sourceId") String sourceId, @Param("tenantId") Long tenantId);

    /**
     * 根据租户和inner_code查询分类
     * @param paramMap 参数 （tenantId：租户id，innerCodeLike：编码like查询）
     * @return
     */
    List<MaterialCategoryEntity> queryListByInnerCode(Map<String, Object> paramMap);

    /**
     * The ids travel inside the map rather than as a List parameter, so the caller must put the
     * list under the key the statement expects.
     */
    List<MaterialCategoryEntity> queryListByIds(Map<String,Object> paramMap);

    /**
     * This has the same map-based contract as queryListByIds. The service counterpart takes a
     * single id, so the implementation has to build this map itself.
     */
    List<MaterialCategoryEntity> queryRemoveListByIds(Map<String,Object> paramMap);


    /**
     * Unlike every other query here, this one takes no tenantId, so no argument narrows the result
     * to one tenant.
     */
    List<Long> queryUnenabledCategoryListId();
}
