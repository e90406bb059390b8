package com.lorlalio.foundation.incontract.service.impl;

import com.lorlalio.foundation.incontract.bean.MajorRiskAccountDetailEntity;
import com.lorlalio.foundation.incontract.mapper.MajorRiskAccountDetailMapper;
import com.lorlalio.foundation.incontract.service.IMajorRiskAccountDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 重大风险分解子表的基础服务类
 **/
@Service("majorRiskAccountDetailService")
public class MajorRiskAccountDetailServiceImpl extends BaseServiceImpl<MajorRiskAccountDetailMapper, MajorRiskAccountDetailEntity> implements IMajorRiskAccountDetailService {
}
