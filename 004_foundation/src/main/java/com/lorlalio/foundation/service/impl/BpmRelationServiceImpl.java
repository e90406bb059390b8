/*
 * Passes relation records straight through to BpmRelationMapper, one mapper call per method, with
 * no checks, conversion or state beyond the injected mapper. Inputs, including null or empty
 * lists, go to the mapper unchanged, and its results come back as they are.
 */
package com.lorlalio.foundation.service.impl;

import com.lorlalio.foundation.bean.BpmRelationEntity;
import com.lorlalio.foundation.mapper.BpmRelationMapper;
import com.lorlalio.foundation.service.IBpmRelationService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The explicit bean name lets other beans inject or look up this service as bpmRelationService.
 */
@Service("bpmRelationService")
public class BpmRelationServiceImpl implements IBpmRelationService {

	@Autowired
	private BpmRelationMapper bpmRelationMapper;

	@Override
	public void insert(BpmRelationEntity entity) {
		bpmRelationMapper.insert(entity);
	}

	@Override
	public BpmRelationEntity selectByPid(String pid) {
		return bpmRelationMapper.selectByPid(pid);
	}

	@Override
	public BpmRelationEntity selectByCid(String cid) {
		return bpmRelationMapper.selectByCid(cid);
	}

	@Override
	public BpmRelationEntity selectByBillId(String billId) {
		return bpmRelationMapper.selectByBillId(billId);
	}

	@Override
	public List<BpmRelationEntity> selectByCids(List<String> cids){
		return bpmRelationMapper.selectByCids(cids);
	}

	@Override
	public List<BpmRelationEntity> selectByInnercode(String innercode) {
		return bpmRelationMapper.selectByInnercode(innercode);
	}
}
