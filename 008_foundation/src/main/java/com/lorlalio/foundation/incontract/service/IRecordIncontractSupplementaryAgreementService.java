package com.lorlalio.foundation.incontract.service;

import com.lorlalio.foundation.incontract.bean.RecordIncontractSupplementaryAgreementEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 合同补充协议表服务类
 *
 */
public interface IRecordIncontractSupplementaryAgreementService extends IBaseService<RecordIncontractSupplementaryAgreementEntity> {

}
