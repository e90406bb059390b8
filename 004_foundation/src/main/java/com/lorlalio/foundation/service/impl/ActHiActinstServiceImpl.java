/*
 * Spring service that hands activity-instance history work to ActHiActinstMapper. Each method
 * forwards its arguments unchanged and returns the mapper's result, with no checks, caching or
 * error handling. The injected mapper is its only state, so calls can come in any order. Queries
 * and both updates are keyed by process instance id, and updateAssign also takes the user id to
 * write.
 */
package com.lorlalio.foundation.service.impl;

import com.lorlalio.foundation.mapper.ActHiActinstMapper;
import com.lorlalio.foundation.service.IActHiActinstService;
import com.lorlalio.foundation.vo.ActHiActinst;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ActHiActinstServiceImpl implements IActHiActinstService{

	private Log logger = LogFactory.getLog(getClass());

	@Autowired
	private ActHiActinstMapper actHiActinstMapper;

	@Override
	public ActHiActinst queryByStarter(String processInstId) {
		// A missing record comes back as whatever the mapper returns, with no null check here.
		return actHiActinstMapper.queryByStarter(processInstId);
	}

	@Override
	public void insert(ActHiActinst actHiActinst) {
		actHiActinstMapper.insert(actHiActinst);
	}

	@Override
	public List<ActHiActinst> queryApproveActHistoryActinst(String processInstId) {
		return actHiActinstMapper.queryApproveActHistoryActinst(processInstId);
	}

	@Override
	public List<ActHiActinst> queryActHistoryActinst(String processInstId) {
		return actHiActinstMapper.queryActHistoryActinst(processInstId);
	}

	@Override
	public void updateAssign(String processInstanceId, String userId) {
		actHiActinstMapper.updateAssign(processInstanceId,userId);
	}

	@Override
	public void updateStartTime(String processInstanceId) {
		actHiActinstMapper.updateStartTime(processInstanceId);
	}

}
