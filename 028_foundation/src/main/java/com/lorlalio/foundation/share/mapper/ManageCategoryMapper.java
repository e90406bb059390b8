/*
 * Declares the MyBatis mapper for category entities. On top of the inherited CRUD methods it adds
 * a VO list query driven by a parameter map, tenant-scoped lookup and subject update over id
 * lists, and a sub-list query whose conditions come from a QueryWrapper bound as ew.
 */
package com.lorlalio.foundation.share.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.share.bean.ManageCategoryEntity;
import com.lorlalio.foundation.share.vo.ManageCategoryVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ManageCategoryMapper extends BaseCrudMapper<ManageCategoryEntity> {


    public List<ManageCategoryVO> queryManageCategoryList(Map<String, Object> param);

    List<ManageCategoryEntity> queryByInnerCodes(@Param("tenantId") Long tenantId,@Param("ids") List<Long> ids);

    /**
     * The first argument is exposed to SQL under the name tenantId, not id.
     */
    public void updateSubject(@Param("tenantId") Long id,@Param("subjectId") Long subjectId,@Param("subjectName") String subjectName,@Param("ids") List<Long> ids);

    public List<Map> queryManageSubList(@Param("ew") QueryWrapper wrapper);
}
