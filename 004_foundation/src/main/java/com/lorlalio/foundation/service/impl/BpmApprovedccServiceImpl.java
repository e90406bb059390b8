package com.lorlalio.foundation.service.impl;

import com.lorlalio.foundation.bean.BpmApprovedccEntity;
import com.lorlalio.foundation.mapper.BpmApprovedccMapper;
import com.lorlalio.foundation.service.IBpmApprovedccService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 审批抄送 服务实现类
 *
 */
@Service
public class BpmApprovedccServiceImpl extends BaseServiceImpl<BpmApprovedccMapper, BpmApprovedccEntity> implements IBpmApprovedccService {

}
