package com.lorlalio.foundation.honouragreement.service.impl;

import com.lorlalio.foundation.honouragreement.bean.HonouragreementDataManageEntity;
import com.lorlalio.foundation.honouragreement.mapper.HonouragreementDataManageMapper;
import com.lorlalio.foundation.honouragreement.service.IHonouragreementDataManageService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 履约资料明细服务实现类
 */
@Service("honouragreementDataManageService")
public class HonouragreementDataManageServiceImpl extends BaseServiceImpl<HonouragreementDataManageMapper, HonouragreementDataManageEntity> implements IHonouragreementDataManageService {

}
