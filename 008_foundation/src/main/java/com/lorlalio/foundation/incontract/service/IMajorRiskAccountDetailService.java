package com.lorlalio.foundation.incontract.service;

import com.lorlalio.foundation.incontract.bean.MajorRiskAccountDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 重大风险分解子表的基础服务类
 **/
public interface IMajorRiskAccountDetailService extends IBaseService<MajorRiskAccountDetailEntity> {
}
