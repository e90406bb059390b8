/*
 * Passes service-task records straight to BpmServicetaskMapper for insert, update and lookup,
 * keeping no state beyond the injected mapper. Arguments reach the mapper unchanged.
 */
package com.lorlalio.foundation.service.impl;

import com.lorlalio.foundation.bean.BpmServicetaskEntity;
import com.lorlalio.foundation.mapper.BpmServicetaskMapper;
import com.lorlalio.foundation.service.IBpmServicetaskService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("bpmServicetaskService")
public class BpmServicetaskServiceImpl implements IBpmServicetaskService {

	@Autowired
	private BpmServicetaskMapper bpmServicetaskMapper;

	@Override
	public void insert(BpmServicetaskEntity entity) {
		bpmServicetaskMapper.insert(entity);
	}

	@Override
	public void updateStartprocess(BpmServicetaskEntity entity) {
		bpmServicetaskMapper.updateStartprocess(entity);
	}

	@Override
	public BpmServicetaskEntity selectByDeployIdAndServiceTaskId(String deployId, String serviceTaskId) {
		return bpmServicetaskMapper.selectByDeployIdAndServiceTaskId(deployId, serviceTaskId);
	}
}
