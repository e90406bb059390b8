package com.lorlalio.foundation.incontract.service.impl;

import com.lorlalio.foundation.incontract.bean.ChangeIncontractSupplementaryAgreementEntity;
import com.lorlalio.foundation.incontract.mapper.ChangeIncontractSupplementaryAgreementMapper;
import com.lorlalio.foundation.incontract.service.IChangeIncontractSupplementaryAgreementService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 变更补充协议明细服务实现类
 *
 */
@Service("changeIncontractSupplementaryAgreementService")
public class ChangeIncontractSupplementaryAgreementServiceImpl extends BaseServiceImpl<ChangeIncontractSupplementaryAgreementMapper, ChangeIncontractSupplementaryAgreementEntity> implements IChangeIncontractSupplementaryAgreementService {

}
