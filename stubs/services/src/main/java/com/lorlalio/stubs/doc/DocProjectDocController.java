/*
 * Stand-in for ejc-doc-web, the archive service that this codebase calls but does not hold: the
 * project-document route the file service calls when archived attachments are deleted. Loaded only
 * under the Spring profile "stubs".
 */
package com.lorlalio.stubs.doc;

import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.context.annotation.Profile;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/** The stand-in holds no archive, so there is never a document left to delete. */
@RestController
@Profile("stubs")
@RequestMapping("/ejc-doc-web/api/projectDoc")
public class DocProjectDocController {

    /** Deletes the archive's documents of these attachments. */
    @PostMapping("/delByFileIds")
    public CommonResponse<String> delByFileIds(@RequestBody List<Long> fileIds) {
        return CommonResponse.success("删除成功");
    }
}
