/*
 * Spring service for approval comments stored through ActHiCommentMapper. save stores a comment
 * the caller built, while insert and insert2 build one themselves, giving it a fresh IdWorker id,
 * the action "AddComment" and the current time before storing it. insert2 differs only in also
 * setting customType. The query and delete methods pass their keys straight to the mapper: a
 * process instance id, a list of them, a task id with a type, or a comment id.
 */
package com.lorlalio.foundation.service.impl;

import com.lorlalio.foundation.mapper.ActHiCommentMapper;
import com.lorlalio.foundation.service.IActHiCommentService;
import com.lorlalio.foundation.vo.ActHiComment;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ActHiCommentServiceImpl implements IActHiCommentService {

	private Log logger = LogFactory.getLog(getClass());

	@Autowired
	private ActHiCommentMapper actHiCommentMapper;

	@Override
	public ActHiComment save(ActHiComment actHiComment) {
		// Stores the caller's object as given and returns that same instance; mapper exceptions
		// reach the caller unwrapped, unlike in insert and insert2.
		actHiCommentMapper.insert(actHiComment);
		return actHiComment;
	}
	
	/**
	 * Builds a comment with a new IdWorker id, a fixed action "AddComment", the message copied
	 * into both FULL_MSG_ and MESSAGE_, and the current time. Any failure is logged and then
	 * rethrown as an unchecked exception, so an object that was never stored is not returned.
	 */
	@Override
	public ActHiComment insert(String taskId, String userId, String type, String procInstId, String message,
			String signatureUrl, String commentFile) {
		ActHiComment comment = new ActHiComment();
		try {
			// The generated id is stored in its string form, so each comment built here gets a new
			// key rather than one from the caller.
			comment.setID_(String.valueOf(IdWorker.getId()));
			comment.setACTION_("AddComment");
			comment.setFULL_MSG_(message);
			comment.setMESSAGE_(message);
			comment.setPROC_INST_ID_(procInstId);
			comment.setTASK_ID_(taskId);
			comment.setTYPE_(type);
			comment.setUSER_ID_(userId);
			comment.setTIME_(new Date());
			comment.setSignatureUrl(signatureUrl);
			comment.setCommentFile(commentFile);
			
			// The insert runs only after every field is set, so the stored row and the returned
			// object hold the same values.
			actHiCommentMapper.insert(comment);
		} catch (Exception e) {
			logger.error("添加审批语失败！", e);
			// Wrapping keeps the original exception as the cause, so callers see the mapper's
			// error inside a RuntimeException.
			throw new RuntimeException(e);
		}
		return comment;
	}
	
	/**
	 * Same steps as insert plus customType; a change to the fields set in one method has to be
	 * made in the other to keep both kinds of comment alike.
	 */
	@Override
	public ActHiComment insert2(String taskId, String userId, String type, String procInstId, String message,
			String signatureUrl, String commentFile, String customType) {
		ActHiComment comment = new ActHiComment();
		try {
			comment.setID_(String.valueOf(IdWorker.getId()));
			comment.setACTION_("AddComment");
			comment.setFULL_MSG_(message);
			comment.setMESSAGE_(message);
			comment.setPROC_INST_ID_(procInstId);
			comment.setTASK_ID_(taskId);
			comment.setTYPE_(type);
			comment.setUSER_ID_(userId);
			comment.setTIME_(new Date());
			comment.setSignatureUrl(signatureUrl);
			comment.setCommentFile(commentFile);
			comment.setCustomType(customType);
			
			actHiCommentMapper.insert(comment);
		} catch (Exception e) {
			logger.error("添加审批语失败！", e);
			throw new RuntimeException(e);
		}
		return comment;
	}

	@Override
	public ActHiComment querySubmitComment(String procInstId) {
		ActHiComment comment = actHiCommentMapper.querySubmitComment(procInstId);
		return comment;
	}

	@Override
	public List<ActHiComment> queryOtherComment(String procInstId) {
		List<ActHiComment> comment = actHiCommentMapper.queryOtherComment(procInstId);
		return comment;
	}

	@Override
	public List<ActHiComment> queryAllComment(String procInstId) {
		List<ActHiComment> comment = actHiCommentMapper.queryAllComment(procInstId);
		return comment;
	}

	@Override
	public List<ActHiComment> querySubmitCommentByBpmIds(List<String> procInstIds) {
		// The whole id list goes to the mapper in one call, so submit comments for several process
		// instances come back in a single list.
		List<ActHiComment> comment = actHiCommentMapper.querySubmitCommentByBpmIds(procInstIds);
		return comment;
	}

	@Override
	public void deleteComment(String id) {
		actHiCommentMapper.deleteComment(id);
	}

	@Override
	public List<ActHiComment> queryCommentByTaskId(String taskId, String type) {
		List<ActHiComment> comment = actHiCommentMapper.queryCommentByTaskId(taskId, type);
		return comment;
	}

}
