/*
 * Service contract for ActHiComment records: saving, two insert forms, several reads by String id
 * or task, and deletion.
 */
package com.lorlalio.foundation.service;

import com.lorlalio.foundation.vo.ActHiComment;

import java.util.List;

public interface IActHiCommentService {

    ActHiComment save(ActHiComment actHiComment);

    ActHiComment insert(String id, String userId, String accountId, String taskId, String message, String actionType, String billId);

    /**
     * All eight arguments are Strings, and accountId sits in a different position than in insert,
     * so swapped arguments still compile.
     */
    ActHiComment insert2(String id, String userId, String processInstanceId, String taskId, String message, String commentType, String accountId, String billId);

    ActHiComment querySubmitComment(String id);

    List<ActHiComment> queryOtherComment(String id);

    List<ActHiComment> queryAllComment(String id);

    List<ActHiComment> querySubmitCommentByBpmIds(List<String> processInstanceIds);

    void deleteComment(String id);

    List<ActHiComment> queryCommentByTaskId(String id, String taskId);
}
