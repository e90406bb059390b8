/*
 * MyBatis mapper for Cr12gMaterialEntity with a list query and a matching count, both reading
 * their conditions from a params map.
 */
package com.lorlalio.foundation.share.mapper;

import com.lorlalio.foundation.share.bean.Cr12gMaterialEntity;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MaterialCr12gMapper {

    List<Cr12gMaterialEntity> queryRefMaterialListAsset(Map<String, Object> params);

    Long queryRefMaterialCount(Map<String, Object> params);
}
