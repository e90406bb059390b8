package com.lorlalio.foundation.incontract.mapper;

import com.lorlalio.foundation.incontract.bean.ChangeIncontractSupplementaryAgreementEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 补充协议明细Mapper接口
 *
 */
@Mapper
public interface ChangeIncontractSupplementaryAgreementMapper extends BaseCrudMapper<ChangeIncontractSupplementaryAgreementEntity> {

}
