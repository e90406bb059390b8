/*
 * Declares the MyBatis mapper for item entities. On top of the inherited CRUD methods it adds a
 * bulk subject update by category id and a paged VO query whose conditions come from a
 * QueryWrapper bound as ew. It also adds two tenant-scoped id-list lookups that return raw column
 * maps.
 */
package com.lorlalio.foundation.share.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.share.bean.ManageItemEntity;
import com.lorlalio.foundation.share.vo.ManageItemVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ManageItemMapper extends BaseCrudMapper<ManageItemEntity> {
    /**
     * The int result is the number of affected rows that MyBatis reports for the update.
     */
    public int updateByCategoryId(@Param("categoryId") Long categoryId,@Param("subjectId") Long subjectId,@Param("subjectName") String subjectName);

    List<ManageItemVO> queryProsubItemList(Page<ManageItemVO> page, @Param("ew") QueryWrapper wrapper);

    List<Map<String,Object>> queryManageItemListByIds(@Param("idList") List<Long> idList,@Param("tenantId") Long tenantId);

    List<Map<String,Object>> queryManageCategoryListByCategoryIds(@Param("categoryIdList") List<Long> categoryIdList, @Param("tenantId") Long tenantId);

}
