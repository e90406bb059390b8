/*
 * Spring service that clears eight named historic variables for one process instance through
 * ActHiVarinstMapper: the multi-instance counters, loopCounter, assignee and three bpm-prefixed
 * variables.
 */
package com.lorlalio.foundation.service.impl;

import com.lorlalio.foundation.mapper.ActHiVarinstMapper;
import com.lorlalio.foundation.service.IActHiVarinstService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ActHiVarinstServiceImpl implements IActHiVarinstService {
	
	private Log logger = LogFactory.getLog(getClass());

    @Autowired
    private ActHiVarinstMapper hiVarinstMapper;

    
	@Override
	public void deleteVarinst(String procInitId) {
		// One mapper call per name, in a fixed order. Variables with any other name stay, so a new
		// variable to clear needs its own call here.
		hiVarinstMapper.deleteVarinst(procInitId,"nrOfInstances");
		hiVarinstMapper.deleteVarinst(procInitId,"nrOfCompletedInstances");
		hiVarinstMapper.deleteVarinst(procInitId,"nrOfActiveInstances");
		hiVarinstMapper.deleteVarinst(procInitId,"loopCounter");
		hiVarinstMapper.deleteVarinst(procInitId,"assignee");
		hiVarinstMapper.deleteVarinst(procInitId,"bpmAssigninfoBy_");
		hiVarinstMapper.deleteVarinst(procInitId,"bpmNextTask");
		hiVarinstMapper.deleteVarinst(procInitId,"bpmInclusiveNextTasks");
	}

}
