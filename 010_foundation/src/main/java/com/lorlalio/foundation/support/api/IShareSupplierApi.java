/*
 * Declares a Feign client on ejc-share-web for reading suppliers by id, by a list of ids, or by
 * name within a tenant. Failed calls are routed to ShareSupplierHystrix.
 */
package com.lorlalio.foundation.support.api;

import com.lorlalio.foundation.share.vo.SupplierVO;
import com.lorlalio.foundation.share.vo.dto.SupplierDTO;
import com.lorlalio.foundation.support.hystrix.ShareSupplierHystrix;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "ejc-share-web", url = "${common.env.feign-client-url}", path = "ejc-share-web", fallback = ShareSupplierHystrix.class)
public interface IShareSupplierApi {
    /**
     * 根据id查询
     */
    @GetMapping(value="/api/shareSupplierApi/queryById")
    CommonResponse<SupplierDTO> queryById(@RequestParam(value = "id") Long id);

    /**
     * The list is sent as query parameters, so a very long id list makes the request URL longer.
     */
    @GetMapping(value="/api/shareSupplierApi/querySupplierByIds")
    CommonResponse<List<SupplierVO>> querySupplierByIds(@RequestParam(value = "ids") List<Long> ids);

    /**
     * 根据名称匹配
     */
    @GetMapping(value = "/api/shareSupplierApi/findOneByName")
    CommonResponse<SupplierVO> findOneByName(@RequestParam("name") String name, @RequestParam("tenantId") Long tenantId);
}
