/*
 * MyBatis mapper for modules. Besides inherited CRUD it runs map-filtered queries for module
 * lists, inner codes and all parent modules, finds the largest inner code for a parent given as a
 * map, and lists every top-level module. Module queries return ModuleVO instead of the entity, and
 * the inner code lookups return plain strings.
 */
package com.lorlalio.foundation.support.mapper;

import com.lorlalio.foundation.support.bean.ModuleEntity;
import com.lorlalio.foundation.support.vo.ModuleVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ModuleMapper extends BaseCrudMapper<ModuleEntity> {

    /**
     * 根据条件查询模块列表
     *
     * @param params
     * @return
     */
    List<ModuleVO> getListByProperties(Map<String, Object> params);

    /**
     * 根据条件获取模块的innercode
     *
     * @param params
     * @return
     */
    List<String> getInnerCodeByProperties(Map<String, Object> params);

    /**
     * 获取指定模块的所有父模块
     *
     * @param params
     * @return
     */
    List<ModuleVO> getAllParentByPeroperties(Map<String, Object> params);

    /**
     * 获取最大的innercode编码
     *
     * @param parentModuleMap
     * @return
     */
    String getMaxInnercode(Map<String, Object> parentModuleMap);

    /**
     * 查询所有顶层模块
     * @return
     */
    List<ModuleVO> queryAllTopModuleList();
}
