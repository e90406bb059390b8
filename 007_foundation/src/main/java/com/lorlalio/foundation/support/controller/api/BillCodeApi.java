/*
 * REST endpoints under /api/billCodeApi/ that hand each request to the injected
 * IBillCodeGenerator, asking it for one code by code and tenant, one code from a posted
 * BillCodeParam, or a list of count codes. Every handler catches any Exception, logs it with its
 * stack trace and returns an error response instead of letting it propagate. Callers must
 * therefore check the response code rather than rely on an HTTP failure status. The two overloads
 * named getCodeBatchByRuleCode are kept apart by their parameter lists and mapped paths.
 */
package com.lorlalio.foundation.support.controller.api;

import com.lorlalio.foundation.billcode.BillCodeException;
import com.lorlalio.foundation.support.service.IBillCodeGenerator;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/billCodeApi/")
public class BillCodeApi {
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillCodeGenerator generator;

    /**
     * Returns a single code; the declared BillCodeException never leaves the method because the
     * catch below takes every Exception.
     */
    @GetMapping("getByCode")
    public CommonResponse<String> getCodeBatchByRuleCode(@RequestParam("code") String code, @RequestParam("tenantId") Long tenantId) throws BillCodeException {
        try {
            String billCode = this.generator.generateBillCodeById(code, tenantId);
            return CommonResponse.success("获取编码成功！", billCode);
        } catch (Exception e) {
            logger.error("编码获取失败", e);
        }
        // Reached only when the generator threw, so the error response always follows a logged
        // exception.
        return CommonResponse.error("编码获取失败！");
    }

    @PostMapping("generateBillCode")
    public CommonResponse<String> generateBillCode(@RequestBody BillCodeParam billCodeParam) {
        try {
            // The whole request body goes to the generator, which decides which fields of
            // BillCodeParam it needs.
            String billCode = this.generator.generateBillCode(billCodeParam);
            return CommonResponse.success("获取编码成功！", billCode);
        } catch (Exception e) {
            logger.error("编码获取失败", e);
        }
        return CommonResponse.error("编码获取失败！");
    }

    @GetMapping("getCodeBatchByCode")
    public CommonResponse<List<String>> getCodeBatchByRuleCode(@RequestParam("code")String code,
                                                               @RequestParam("tenantId")Long tenantId, @RequestParam("count") int count) {
        try {
            // count is passed through unchecked, so what a zero or negative count yields is
            // decided by the generator.
            List<String> codeList = this.generator.generateBillCodeById(code, tenantId, count);
            return CommonResponse.success("获取编码成功！", codeList);
        } catch (Exception e) {
            logger.error("编码获取失败", e);
        }
        return CommonResponse.error("编码获取失败！");
    }
}
