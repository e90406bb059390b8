/*
 * MyBatis mapper for EjcDealBpmLogEntity; it declares nothing beyond what BaseCrudMapper supplies.
 */
package com.lorlalio.foundation.mapper.bpmDealbpm;

import com.lorlalio.foundation.bean.EjcDealBpmLogEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DealbpmLogMapper extends BaseCrudMapper<EjcDealBpmLogEntity> {
}
