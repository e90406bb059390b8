/*
 * Implements ICommentApi with a canned failure, so a caller gets an error CommonResponse with a
 * network-failure message instead of comments.
 */
package com.lorlalio.foundation.comment.hystrix;

import com.lorlalio.foundation.comment.api.ICommentApi;
import com.lorlalio.foundation.comment.vo.CommentVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * 评论接口服务降级
 *
 */
@Component
public class CommentHystrix implements ICommentApi {

    @Override
    public CommonResponse<List<CommentVO>> queryListByBillId(Long billId) {
        // billId is never read, and the message is the same for every call.
        return CommonResponse.error("网络问题， 查询失败。");
    }

}
