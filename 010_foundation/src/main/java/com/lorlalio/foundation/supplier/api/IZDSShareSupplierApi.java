/*
 * Spring Cloud OpenFeign client: Spring builds its implementation, turning each method into an
 * HTTP request under the ejc-share-web path at the base URL from common.env.feign-client-url and
 * decoding the reply into a CommonResponse. Suppliers are fetched by source id, code or tenant id,
 * singly or in batches, with ZDSShareSupplierHystrix named as the fallback.
 */
package com.lorlalio.foundation.supplier.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.supplier.hystrix.ZDSShareSupplierHystrix;
import com.lorlalio.foundation.supplier.vo.ShareSupplierVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "ejc-share-web", url = "${common.env.feign-client-url}", path = "ejc-share-web", fallback = ZDSShareSupplierHystrix.class)
public interface IZDSShareSupplierApi {

    @GetMapping(value = "/api/zds/shareSupplierApi/getOneBySourceId")
    CommonResponse<ShareSupplierVO> getOneBySourceId(@RequestParam("sourceId") String sourceId, @RequestParam(required = false, value = "supplierType") String supplierType);

    /**
     * Sends the whole JSONObject as the JSON body; which keys it must carry is decided by the
     * server, not here.
     */
    @PostMapping(value = "/api/zds/shareSupplierApi/getAllBySourceIds")
    CommonResponse<List<ShareSupplierVO>> getAllBySourceIds(@RequestBody JSONObject jsonObject);

    @GetMapping(value = "/api/zds/shareSupplierApi/getOneByCode")
    CommonResponse<ShareSupplierVO> getOneByCode(@RequestParam("code") String code);

    @PostMapping(value = "/api/zds/shareSupplierApi/getAllByCodes")
    CommonResponse<List<ShareSupplierVO>> getAllByCodes(@RequestBody List<String> codes);

    @GetMapping(value = "/api/zds/shareSupplierApi/getByTenantId")
    CommonResponse<ShareSupplierVO> getByTenantId(@RequestParam("tenantId") Long tenantId);

    /**
     * Although this is a POST, the tenant ids go as the tenantIds query parameter rather than in
     * the body as with getAllByCodes.
     */
    @PostMapping(value = "/api/zds/shareSupplierApi/getByTenantIds")
    CommonResponse<List<ShareSupplierVO>> getByTenantIds(@RequestParam("tenantIds") List<Long> tenantIds);
}
