package com.lorlalio.foundation.incontract.mapper;

import com.lorlalio.foundation.incontract.bean.IncontractSupplementaryAgreementEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 合同补充协议表Mapper接口
 *
 */
@Mapper
public interface IncontractSupplementaryAgreementMapper extends BaseCrudMapper<IncontractSupplementaryAgreementEntity> {

}
