package com.lorlalio.foundation.incontract.service;

import com.lorlalio.foundation.incontract.bean.ChangeIncontractSupplementaryAgreementEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 补充协议明细服务类
 *
 */
public interface IChangeIncontractSupplementaryAgreementService extends IBaseService<ChangeIncontractSupplementaryAgreementEntity> {

}
