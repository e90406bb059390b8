/*
 * Extends BaseCrudMapper for EjcBpmCcmessageEntity with a Map-driven count and list pair; give
 * both the same map so the total matches the rows.
 */
package com.lorlalio.foundation.mapper;

import com.lorlalio.foundation.bean.EjcBpmCcmessageEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface EjcBpmCcmessageMapper extends BaseCrudMapper<EjcBpmCcmessageEntity> {

    Long queryCount(Map<String, Object> params);

    List<EjcBpmCcmessageEntity> queryList(Map<String, Object> params);
}
