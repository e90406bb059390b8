/*
 * Stand-in for the comment service that this codebase reaches through ICommentApi (at ejc-idm-web) but
 * does not hold. Loaded only under the Spring profile "stubs".
 */
package com.lorlalio.stubs.comment;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.IOException;
import java.io.InputStream;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.context.annotation.Profile;
import org.springframework.core.io.ClassPathResource;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * The comments held in {@code stubs/comment.json}, with the fields of the service's CommentVO; each
 * belongs to the bill in billId. Times are text as the program writes dates (yyyy-MM-dd HH:mm:ss).
 */
@RestController
@Profile("stubs")
@RequestMapping("/ejc-idm-web/api/comment")
public class CommentController {

    private final List<Map<String, Object>> comments;

    public CommentController() throws IOException {
        try (InputStream in = new ClassPathResource("stubs/comment.json").getInputStream()) {
            comments = new ObjectMapper().readValue(in, new TypeReference<Map<String, List<Map<String, Object>>>>() {
            }).get("comments");
        }
    }

    /** The comments of a bill, the oldest first; none for a bill without comments. */
    @GetMapping("/queryListByBillId")
    public CommonResponse<List<Map<String, Object>>> queryListByBillId(@RequestParam("billId") Long billId) {
        return CommonResponse.success(comments.stream().filter(c -> billId.toString().equals(String.valueOf(c.get("billId"))))
                .sorted(Comparator.comparing(c -> String.valueOf(c.get("createTime")))).collect(Collectors.toList()));
    }
}
