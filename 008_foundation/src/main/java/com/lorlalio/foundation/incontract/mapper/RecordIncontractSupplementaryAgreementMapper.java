package com.lorlalio.foundation.incontract.mapper;

import com.lorlalio.foundation.incontract.bean.RecordIncontractSupplementaryAgreementEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 合同补充协议表Mapper接口
 *
 */
@Mapper
public interface RecordIncontractSupplementaryAgreementMapper extends BaseCrudMapper<RecordIncontractSupplementaryAgreementEntity> {

}
