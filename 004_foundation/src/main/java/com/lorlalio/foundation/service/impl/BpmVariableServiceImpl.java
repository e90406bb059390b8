/*
 * Looks up process variable records, either by process instance id or by business key, in both
 * cases keeping only rows where dr is 0.
 */
package com.lorlalio.foundation.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.bean.BpmVariableEntity;
import com.lorlalio.foundation.mapper.BpmVariableMapper;
import com.lorlalio.foundation.service.IBpmVariableService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service(value = "bpmVariableService")
public class BpmVariableServiceImpl extends BaseServiceImpl<BpmVariableMapper, BpmVariableEntity> implements IBpmVariableService {
	@Override
	public BpmVariableEntity queryByProcInstId(String procInstId) {
		QueryWrapper<BpmVariableEntity> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("dr",0);
		queryWrapper.eq("proc_inst_id",procInstId);
		return this.getOne(queryWrapper);
	}

	@Override
	public BpmVariableEntity querNewyByBillId(Long billId) {
		QueryWrapper<BpmVariableEntity> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("dr",0);
		queryWrapper.eq("business_key",billId);
		// Sorting by create_time descending and taking the first row returns the newest record for
		// the bill, or null when none match.
		queryWrapper.orderByDesc("create_time");
		List<BpmVariableEntity> list= this.list(queryWrapper);
		if(list != null && list.size()>0){
			return  list.get(0);
		}
		return null;
	}
}
