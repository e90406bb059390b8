package com.lorlalio.foundation.comment.api;

import com.lorlalio.foundation.comment.hystrix.CommentHystrix;
import com.lorlalio.foundation.comment.vo.CommentVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 评论接口
 * Like the other clients of this part it calls ejc-idm-web, under the base URL from
 * common.env.feign-client-url. On failure CommentHystrix answers with an error response.
 */
@FeignClient(name = "ejc-idm-web", url = "${common.env.feign-client-url}", path = "ejc-idm-web", fallback = CommentHystrix.class)
public interface ICommentApi {

    /**
     * 根据单据id查询评论列表
     * @param billId 单据id
     * @return
     */
    @GetMapping("/api/comment/queryListByBillId")
    CommonResponse<List<CommentVO>> queryListByBillId(@RequestParam("billId") Long billId);
}
