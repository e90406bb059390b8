/*
 * Spring service, registered as "actHiProcinst", over historic process instances. Most methods
 * forward to ActHiProcinstMapper. updateBpmVersion is the one that touches several tables: it
 * calls the process, activity and task history mappers and then the runtime task mapper twice, all
 * with the same bpmId and defId, so a process keeps one definition id across its history and
 * running rows.
 */
package com.lorlalio.foundation.service.impl;

import com.lorlalio.foundation.mapper.ActHiActinstMapper;
import com.lorlalio.foundation.mapper.ActHiProcinstMapper;
import com.lorlalio.foundation.mapper.ActHiTaskinstMapper;
import com.lorlalio.foundation.mapper.ActRuTaskMapper;
import com.lorlalio.foundation.service.IActHiProcinstService;
import com.lorlalio.foundation.vo.ActHiProcinst;
import com.lorlalio.foundation.vo.ActHiTaskinst;
import com.lorlalio.foundation.vo.ActRuExecution;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("actHiProcinst")
public class ActHiProcinstServiceImpl implements IActHiProcinstService {

	@Autowired
	private ActHiProcinstMapper actHiProcinstMapper;

	@Autowired
	private ActHiActinstMapper actHiActinstMapper;

	@Autowired
	private ActHiTaskinstMapper actHiTaskinstMapper;

	@Autowired
	private ActRuTaskMapper actRuTaskMapper;

	@Override
	public void insert(ActHiProcinst actHiProcinst) {
		actHiProcinstMapper.insert(actHiProcinst);
	}

	@Override
	public List<ActHiProcinst> getLastHiProcInstByBillId(String billId) {
		// Returns the full list the mapper gives for the bill id without picking one entry;
		// callers choose which element they need.
		List<ActHiProcinst> list = actHiProcinstMapper.getHiProcInstByBillId(billId);
		return list;
	}

	@Override
	public ActHiTaskinst updateDelReason(String id, String reason) {
		// The returned object is always new and empty. The updated-row count is only printed, and
		// any exception is printed and swallowed, so callers cannot tell whether the update
		// happened.
		ActHiTaskinst result = new ActHiTaskinst();
		try {
			int temp = actHiProcinstMapper.updateDeleteReason(id, reason);
			System.out.println(temp);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public List<ActRuExecution> countExitTask(String bpmId) {
		// Returns the mapper's list of execution rows as it is, not a number.
		return actHiProcinstMapper.queryExitTask(bpmId);
	}

	@Override
	public ActHiProcinst getHiProcInstByInstId(String id) {
		List<ActHiProcinst> result = actHiProcinstMapper.getHiProcInstByInstId(id);
		// Only the first match is returned; a null or empty result gives null.
		if (result != null && result.size() > 0) {
			return result.get(0);
		}
		return null;
	}

	/**
	 * 催办时间
	 */
	@Override
	public void updateLastUrgeTime(String id) {
		actHiProcinstMapper.updateLastUrgeTime(id);
	}

	/**
	 * 更新流程BPM版本号
	 * @param bpmId  bpmId
	 * @param defId  版本id
	 */
	@Override
	public void updateBpmVersion(String bpmId, String defId){
		//更新流程历史表版本id
		actHiProcinstMapper.updateBpmVersion(bpmId, defId);
		//更新节点历史表
		actHiActinstMapper.updateBpmVersion(bpmId, defId);
		//更新任务历史表
		actHiTaskinstMapper.updateBpmVersion(bpmId, defId);
		//如果存在正运行任务，更新
		actRuTaskMapper.updateTaskBpmVersion(bpmId, defId);
		//流程实例表也一块更新
		actRuTaskMapper.updateExecutionBpmVersion(bpmId, defId);
	}

	/**
	 * 修改流程提交人
	 * @param userId
	 * @param bpmId
	 */
	@Override
	public void updateSubmitUser(Long userId, String bpmId)
	{
		actHiProcinstMapper.updateSubmitUser(userId, bpmId);
	}

}
