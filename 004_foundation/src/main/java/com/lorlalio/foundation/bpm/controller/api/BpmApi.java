/*
 * Two GET endpoints build a bill's approval history from the engine's history data: both ask the
 * process-instance service for the bill's instances, one keeps only the first returned and the
 * other reverses the whole list, and both hand the chosen instances to history(). That method, for
 * each instance, groups the comments by task id, turns each historic task into one
 * BpmApproveHistoryInfo entry, then makes a single user lookup for all distinct assignees and
 * fills in their names. A failed lookup leaves the names unset but the entries are still returned.
 */
package com.lorlalio.foundation.bpm.controller.api;

import com.lorlalio.foundation.bpm.vo.BpmApproveHistoryInfo;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.service.IActHiCommentService;
import com.lorlalio.foundation.service.IActHiProcinstService;
import com.lorlalio.foundation.service.IActHiTaskinstService;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.foundation.vo.ActHiComment;
import com.lorlalio.foundation.vo.ActHiProcinst;
import com.lorlalio.foundation.vo.BpmTaskVo;
import com.lorlalio.framework.core.response.CommonResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 审批历史: the approval history of a bill for other services (IBpmApi), read from the engine's history:
 * one entry per task of the bill's process instance, oldest first, with its handler, times, state and
 * comments.
 */
@RestController
@RequestMapping("/api/bpm/")
public class BpmApi {

    @Autowired
    private IActHiProcinstService actHiProcinstService;

    @Autowired
    private IActHiTaskinstService actHiTaskinstService;

    @Autowired
    private IActHiCommentService actHiCommentService;

    @Autowired
    private IUserApi userApi;

    /**
     * 单据最近一次流程的审批历史
     */
    @GetMapping("queryHistoryById")
    public CommonResponse<List<BpmApproveHistoryInfo>> queryHistoryById(@RequestParam("billId") Long billId) {
        // Converted to text because the service looks bills up by a string id.
        List<ActHiProcinst> procinsts = actHiProcinstService.getLastHiProcInstByBillId(billId.toString());
        // Keeps only the first instance the service returns; an empty list passes through
        // unchanged and yields an empty history instead of failing on subList.
        return CommonResponse.success(history(procinsts.isEmpty() ? procinsts : procinsts.subList(0, 1)));
    }

    /**
     * 单据所有流程的审批历史
     */
    @GetMapping("queryAllHistoryByBillId")
    public CommonResponse<List<BpmApproveHistoryInfo>> queryAllHistoryByBillId(@RequestParam("billId") Long billId) {
        // Copied into a new ArrayList so reversing it leaves the service's list untouched.
        List<ActHiProcinst> procinsts = new ArrayList<>(actHiProcinstService.getLastHiProcInstByBillId(billId.toString()));
        // Reversed, so this endpoint lists instances in the opposite order to the service, with
        // the one queryHistoryById picks coming last.
        Collections.reverse(procinsts);
        return CommonResponse.success(history(procinsts));
    }

    /** The tasks of the process instances, in the given order, with their handlers' names. */
    private List<BpmApproveHistoryInfo> history(List<ActHiProcinst> procinsts) {
        // A new SimpleDateFormat per call, because SimpleDateFormat is not thread-safe and this
        // controller serves concurrent requests.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<BpmApproveHistoryInfo> history = new ArrayList<>();
        for (ActHiProcinst procinst : procinsts) {
            Map<String, List<String>> comments = new HashMap<>();
            // Comments with no task id belong to the instance as a whole and are dropped; the rest
            // keep the order the service returns them in.
            for (ActHiComment comment : actHiCommentService.queryAllComment(procinst.getPROC_INST_ID_())) {
                if (comment.getTASK_ID_() != null) {
                    comments.computeIfAbsent(comment.getTASK_ID_(), k -> new ArrayList<>()).add(comment.getMESSAGE_());
                }
            }
            for (BpmTaskVo task : actHiTaskinstService.queryHistorTaskInstances(procinst.getPROC_INST_ID_())) {
                BpmApproveHistoryInfo info = new BpmApproveHistoryInfo();
                info.put("processInstanceId", procinst.getPROC_INST_ID_());
                info.put("taskId", task.getTaskId());
                info.put("taskKey", task.getTaskKey());
                info.put("taskName", task.getTaskName());
                info.put("approveUserId", task.getAssignee());
                info.put("startTime", formatDate(format, task.getStartTime()));
                info.put("endTime", formatDate(format, task.getEndTime()));
                // A task with no end time is still open; for a finished one the engine's delete
                // reason picks the label, and a null reason counts as approved.
                info.put("approveState", task.getEndTime() == null ? "审批中" : stateName(task.getDeleteReason()));
                List<String> messages = comments.get(task.getTaskId());
                // Several comments on one task are joined with a full-width semicolon, e.g. "同意"
                // and "请补充" give "同意；请补充"; a task with none gets null.
                info.put("approveComment", messages == null ? null : String.join("；", messages));
                history.add(info);
            }
        }
        // Unassigned tasks are skipped and duplicates removed, so the user service gets one call
        // with each approver at most once.
        String[] userIds = history.stream().map(h -> (String) h.get("approveUserId")).filter(id -> id != null)
                .distinct().toArray(String[]::new);
        // With no approvers at all the remote call is skipped and no entry gets a name.
        if (userIds.length > 0) {
            CommonResponse<List<UserVO>> users = userApi.queryListByIds(userIds);
            // On a failed response or null data the entries are returned without names rather than
            // failing the whole request.
            if (users.isSuccess() && users.getData() != null) {
                Map<String, String> names = users.getData().stream()
                        .collect(Collectors.toMap(u -> u.getId().toString(), u -> String.valueOf(u.getUserName()), (a, b) -> a));
                // An assignee the service did not return, or a null one, gets a null name.
                history.forEach(h -> h.put("approveUserName", names.get(h.get("approveUserId"))));
            }
        }
        return history;
    }

    private static String formatDate(SimpleDateFormat format, Date date) {
        // A null date, e.g. the end time of an open task, stays null instead of being formatted.
        return date == null ? null : format.format(date);
    }

    /** The state a finished task ended in, named as in the done list. */
    private static String stateName(String reason) {
        // Exact, case-sensitive matches; e.g. "reject" gives 驳回 but "Reject" falls through to
        // 审批通过.
        if ("nopass".equals(reason)) {
            return "审批拒绝";
        } else if ("withdraw".equals(reason)) {
            return "弃审";
        } else if ("callback".equals(reason)) {
            return "收回";
        } else if ("reject".equals(reason)) {
            return "驳回";
        } else if ("stop".equals(reason)) {
            return "终止";
        } else if ("conditionCompleted".equals(reason)) {
            return "有条件通过";
        }
        // Any other reason, including null, is shown as approved.
        return "审批通过";
    }
}
