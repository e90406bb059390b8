/*
 * Declares a Feign client for the ejc-idm-web service, found at the URL from
 * common.env.feign-client-url under the ejc-idm-web path, that looks up and creates
 * cooperate-enterprise records. Lookups by supplier tenant id or systemId send their values as GET
 * query parameters. The batch super-user lookup and createCooperate send JSON lists in POST
 * bodies. Feign hands failed calls to CooperateEnterpriseApiHystrix, which the fallback attribute
 * names.
 */
package com.lorlalio.foundation.usercenter.api;

import com.lorlalio.foundation.usercenter.hystrix.CooperateEnterpriseApiHystrix;
import com.lorlalio.foundation.usercenter.vo.CooperateEnterpriseVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "ejc-idm-web",url = "${common.env.feign-client-url}",path = "ejc-idm-web",fallback = CooperateEnterpriseApiHystrix.class)
public interface ICooperateEnterpriseApi {

    /**
     * 根据供应商租户ID查询对应合作企业
     * @return
     */
    @GetMapping(value = "/api/cooperateEnterprise/getCooperateEnterpriseByTenantId")
    CommonResponse<List<String>> getCooperateEnterpriseByTenantId(@RequestParam(value = "supplierTenantId") Long supplierTenantId);

    /**
     * 根据供应商租户ID和乙方systemId，查询供应商ID
     * @return
     */
    @GetMapping(value = "/api/cooperateEnterprise/getCooperateSupplierIdByTenantIdAndEnterpriseId")
    CommonResponse<Long> getCooperateSupplierIdByTenantIdAndEnterpriseId(@RequestParam(value = "supplierTenantId") Long supplierTenantId,@RequestParam(value = "systemId") String systemId);

    /**
     * 根据乙方systemId，全量查询供应商ID与其超级管理员用户ID
     * @return
     */
    @GetMapping(value = "/api/cooperateEnterprise/getCooperateSupplierSuperUserIdByEnterpriseId")
    CommonResponse<Map<Long,List<Long>>> getCooperateSupplierSuperUserIdByEnterpriseId(@RequestParam(value = "systemId") String systemId);

    /**
     * Sends the supplier tenant ids as a JSON array in the request body rather than as query
     * parameters, so the length of the list is not limited by the URL. The reply maps each Long
     * key to a list of Long values, the same shape as the systemId lookup above.
     */
    @PostMapping(value = "/api/cooperateEnterprise/getSuperUserIdBySupplierTenantId")
    CommonResponse<Map<Long, List<Long>>> getSuperUserIdBySupplierTenantId(@RequestBody List<Long> supplierTenantIds);

    /**
     * 生成合作企业信息
     * @param cooperateEnterpriseVOs 合作企业信息
     * @return
     */
    @PostMapping(value = "/api/cooperateEnterprise/createCooperate")
    CommonResponse<String> createCooperate(@RequestBody List<CooperateEnterpriseVO> cooperateEnterpriseVOs);
}
