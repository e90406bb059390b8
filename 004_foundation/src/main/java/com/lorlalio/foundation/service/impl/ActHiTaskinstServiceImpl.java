/*
 * Spring service, registered as "actHiTaskinstService", over historic task instances. Nearly every
 * method forwards its arguments to ActHiTaskinstMapper and returns the result. The updates for
 * type, agency id and websocket id wrap failures in RuntimeException, and
 * updateHiTaskInstStartTime and updateHiTaskInstDelReason also return an empty placeholder object.
 * queryAllAgencyidNotNull works out its own date, and updateStartTimeByTaskId writes the same task
 * id to history task, history activity and runtime task rows, in that order.
 */
package com.lorlalio.foundation.service.impl;

import com.lorlalio.foundation.bpm.vo.BPMHisTaskInfoVO;
import com.lorlalio.foundation.mapper.ActHiActinstMapper;
import com.lorlalio.foundation.mapper.ActHiTaskinstMapper;
import com.lorlalio.foundation.mapper.ActRuTaskMapper;
import com.lorlalio.foundation.service.IActHiTaskinstService;
import com.lorlalio.foundation.vo.ActHiTaskinst;
import com.lorlalio.foundation.vo.ActHiTaskinstExtend;
import com.lorlalio.foundation.vo.BpmTaskVo;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.List;

import org.activiti.engine.RuntimeService;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("actHiTaskinstService")
public class ActHiTaskinstServiceImpl implements IActHiTaskinstService {

    private Log logger = LogFactory.getLog(ActHiTaskinstServiceImpl.class);
	@Autowired
	private ActHiTaskinstMapper actHiTaskinstMapper;

	@Autowired
	private ActRuTaskMapper actRuTaskMapper;

	@Autowired
	private ActHiActinstMapper actHiActinstMapper;

	@Autowired
	private RuntimeService runtimeService;

	@Override
	public void insert(ActHiTaskinst actHiTaskinst) {
		actHiTaskinstMapper.insert(actHiTaskinst);
	}


	/**
	 * The updated-row count is only printed, and exceptions are rethrown unchecked. The returned object is
	 * always new and empty.
	 */
	@Override
	public ActHiTaskinst updateHiTaskInstStartTime(String procInitId) {
		ActHiTaskinst result = new ActHiTaskinst();
		try {
			int temp = actHiTaskinstMapper.updateStartTime(procInitId);
			System.out.println(temp);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return result;
	}

	/**
	 * Logs the inputs at debug level. After that it behaves like updateHiTaskInstStartTime: the
	 * count is printed, errors are rethrown unchecked, and an empty object is returned.
	 */
	@Override
	public ActHiTaskinst updateHiTaskInstDelReason(String taskId, String reason) {
        // The message is concatenated before the debug call, so a null taskId or reason shows as
        // the text null rather than failing.
        logger.debug("进入ActHiTaskinstServiceImpl.updateHiTaskInstDelReason方法【taskId:" + taskId + ",reason:" + reason + "】");
		ActHiTaskinst result = new ActHiTaskinst();
		try {
			int temp = actHiTaskinstMapper.updateDeleteReason(taskId, reason);
			System.out.println(temp);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return result;
	}

	@Override
	public List<BpmTaskVo> queryHistorTaskInstances(String processInstId) {
		return actHiTaskinstMapper.queryHistorTaskInstances(processInstId);
	}

	@Override
	public List<ActHiTaskinst> queryHistorTaskInstancesByAssign(String processInstId, String assign, String type) {
		// All three filters go to the mapper as given; how a null assign or type is handled is up
		// to the mapper's query.
		return actHiTaskinstMapper.queryHistorTaskInstancesByAssign(processInstId, assign, type);
	}

	@Override
	public List<String> queryAssignByTaskIdAndInstId(String processInstId, String taskId) {
		return actHiTaskinstMapper.queryAssignByTaskIdAndInstId(processInstId, taskId);
	}

	@Override
	public BPMHisTaskInfoVO queryHisTaskByExecutionId(String executionId) {
		BPMHisTaskInfoVO hiTaskVO = actHiTaskinstMapper.queryHisTaskByExecutionId(executionId);
		return hiTaskVO;
	}

	@Override
	public List<String> queryApprovedUser(String processInstId) {
		return actHiTaskinstMapper.queryApprovedUser(processInstId);
	}

	/**
	 * Rows are picked by process instance, task key and user. Failures are rethrown to the
	 * caller as unchecked exceptions.
	 */
	@Override
	public void updateHiTaskInstType(String type, String userOrgName, String procInitId, String taskKey, String userId) {
		try {
			// The argument order here must match the mapper's parameter order: type, org name,
			// process instance, task key, user.
			actHiTaskinstMapper.updateHiTaskInstType(type,userOrgName,procInitId, taskKey, userId);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void updateHiTaskInstAgencyid(String agencyid, String procInitId, String taskKey, String userId) {
		try {
			// Rows are selected the same way as in updateHiTaskInstType, by process instance, task
			// key and user, and failures are wrapped the same way.
			actHiTaskinstMapper.updateHiTaskInstAgencyid(agencyid,procInitId, taskKey, userId);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}

	@Override
	public void updateHiTaskInstWebsocketid(String websocketid, String procInitId, String taskKey, String userId) {
		try {
			// Same selection and error wrapping as the agency id update, writing the websocket id
			// instead.
			actHiTaskinstMapper.updateHiTaskInstWebsocketid(websocketid,procInitId, taskKey, userId);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public ActHiTaskinst queryHistorTaskInstancesByAgencyid(String procInitId, String taskKey, String userId) {
		// Unlike queryHistorTaskByUser, which takes the same three keys, this returns one record
		// rather than a list.
		ActHiTaskinst hiTaskVO = actHiTaskinstMapper.queryHistorTaskInstancesByAgencyid(procInitId, taskKey, userId);
		return hiTaskVO;
	}

	@Override
	public List<ActHiTaskinst> queryHistorTaskInstancesByState(String processInstId, String state) {
		return actHiTaskinstMapper.queryHistorTaskInstancesByState(processInstId, state);
	}

	@Override
	public List<ActHiTaskinst> queryHistorTaskByUser(String procInitId, String taskKey, String userId) {
		return actHiTaskinstMapper.queryHistorTaskByUser(procInitId, taskKey, userId);
	}

	@Override
	public List<ActHiTaskinst> queryAllAgencyidNotNull() {
		SimpleDateFormat simpleDateFormat= new SimpleDateFormat("yyyy-MM-dd");

		// The cutoff is yesterday in the JVM's default time zone. LocalDate.toString gives the ISO
		// yyyy-MM-dd form, so on the first day of a month the string is the previous month's last
		// day.
		LocalDate localDate = LocalDate.now().minusDays(1);
		String time = localDate.toString();
		return actHiTaskinstMapper.queryAllAgencyidNotNull(time);
	}

	@Override
	public List<ActHiTaskinstExtend> queryTaskDdAgencyidIsNull(String time) {
		// Here the caller supplies the time string, which is passed through unchanged, unlike
		// queryAllAgencyidNotNull, which computes its own.
		return actHiTaskinstMapper.queryTaskDdAgencyidIsNull(time);
	}


	@Override
	public List<ActHiTaskinst> queryAllTask(String processInstId) {
		return actHiTaskinstMapper.queryAllTask(processInstId);
	}


	@Override
	public void updateViewDate(String taskId) {
		actHiTaskinstMapper.updateViewDate(taskId);
	}

	@Override
	public ActHiTaskinst queryDetail(String taskId) {
		return actHiTaskinstMapper.queryDetail(taskId);
	}

	@Override
	public List<ActHiTaskinst> queryList(List<String> taskIds) {
		// All ids go to the mapper in one call, and the matching rows come back as one list.
		return actHiTaskinstMapper.queryList(taskIds);
	}

	@Override
	public void updateStartTimeByTaskId(String taskId) {
		// The three writes use the same task id, so history task, history activity and runtime
		// task rows get the start time together. Each runs only if the one before returned without
		// an exception.
		actHiTaskinstMapper.updateStartTimeByTaskId(taskId);
		actHiActinstMapper.updateStartTimeByTaskId(taskId);
		actRuTaskMapper.updateStartTimeByTaskId(taskId);
	}
}
