/*
 * Declares an OpenFeign client whose implementation Spring builds at runtime. Each method becomes
 * an HTTP GET to the configured base URL plus ejc-support-web plus its route, with the named query
 * parameters, and the reply is read into a CommonResponse. No fallback is set, so a failed call
 * reaches the caller as an exception.
 */
package com.lorlalio.foundation.support.api;

import com.lorlalio.foundation.metadata.vo.MdReferVO;
import com.lorlalio.foundation.support.vo.BillTypeVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Bill type lookups of ejc-support-web (served by its /api/billTypeApi/ routes), at the address in
 * common.env.feign-client-url.
 */
@FeignClient(name = "ejc-support-web", url = "${common.env.feign-client-url}", path = "ejc-support-web")
public interface IBillTypeApi {

    /**
     * 根据单据类型编码查询单据类型
     */
    @GetMapping("/api/billTypeApi/getByCode")
    CommonResponse<BillTypeVO> getByCode(@RequestParam("code") String code);

    /**
     * Same lookup as getByCode, but keyed by the numeric id, which is sent as query parameter id.
     */
    @GetMapping("/api/billTypeApi/getById")
    CommonResponse<BillTypeVO> getById(@RequestParam("id") Long id);

    /**
     * 根据单据类型编码查询单据实体和元数据定义
     */
    @GetMapping("/api/billTypeApi/queryMetadataByBillType")
    CommonResponse<MdReferVO> queryMetadataByBillType(@RequestParam("billTypeCode") String billTypeCode);

    /**
     * 检查单据是否被引用; success means the bill is not referenced.
     */
    @GetMapping("/api/billTypeApi/checkQuote")
    CommonResponse<String> checkQuote(@RequestParam("billTypeCode") String billTypeCode, @RequestParam("billId") Long billId);

    /**
     * 根据模式id查询直属该模式下的单据类型
     */
    @GetMapping("/api/billTypeApi/queryBillTypeByModuleId")
    CommonResponse<List<BillTypeVO>> queryBillTypeByModuleId(@RequestParam("moduleId") Long moduleId);
}
