/*
 * Spring service bean, registered under the name hrLogEnyityService, that wires HrLogMapper into
 * the generic BaseServiceImpl and adds no logic of its own.
 */
package com.lorlalio.foundation.mdm.service.impl;

import com.lorlalio.foundation.mdm.bean.HrLogEnyity;
import com.lorlalio.foundation.mdm.mapper.HrLogMapper;
import com.lorlalio.foundation.mdm.service.IHrLogService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("hrLogEnyityService")
public class HrLogServiceImpl extends BaseServiceImpl<HrLogMapper, HrLogEnyity> implements IHrLogService {


}
