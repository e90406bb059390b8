/*
 * Declares a Feign client on the same ejc-share-web service for pushing supplier data and reading
 * suppliers by business object. The two sync calls return only a String result inside
 * CommonResponse, so callers must inspect the response rather than expect an exception.
 */
package com.lorlalio.foundation.supplier.api;

import com.lorlalio.foundation.share.vo.SupplierVO;
import com.lorlalio.foundation.supplier.hystrix.ShareSupplierAccountHystrix;
import com.lorlalio.foundation.supplier.vo.SuplSupplierVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Failures go to ShareSupplierAccountHystrix, so a caller sees an error CommonResponse in place of
 * the remote result.
 */
@FeignClient(value = "ejc-share-web", url = "${common.env.feign-client-url}", path = "ejc-share-web", fallback = ShareSupplierAccountHystrix.class)
public interface IShareSupplierAccountApi {

    /**
     * 保存供应商信息
     */
    @RequestMapping(value = "/api/shareSupplierAccountApi/sysSupplier", method = RequestMethod.POST)
    CommonResponse<String> sysSupplier(@RequestBody SuplSupplierVO supplierVo);

    /**
     *同步等级分类
     */
    @GetMapping(value = "/api/shareSupplierAccountApi/syEvaluationGrade")
    CommonResponse<String> syEvaluationGrade(@RequestParam("supplierId") Long supplierId, @RequestParam("evaluationGrade") Integer evaluationGrade);

    /**
     * 根据业务对象查找基础分供方
     * @param accessId  业务对象id
     * @return 业务对象-供应商数据
     */
    @GetMapping(value = "/api/shareSupplierAccountApi/getSupplierByAccessId")
    CommonResponse<List<SupplierVO>> getSupplierByAccessId(@RequestParam("accessId") Long accessId);
}
