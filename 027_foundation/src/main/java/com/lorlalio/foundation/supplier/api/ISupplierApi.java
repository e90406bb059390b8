/*
 * Declares a Spring Cloud OpenFeign client that turns each method call into an HTTP request to the
 * supplier endpoints under /api/supplierApi, with the base address read from the
 * common.env.feign-client-url property. Callers get the remote result wrapped in a CommonResponse.
 * When a call fails and fallbacks are enabled, SupplierHystrix answers instead with an error
 * response. GET methods send their arguments as query parameters, while POST methods serialize one
 * object as the JSON request body.
 */
package com.lorlalio.foundation.supplier.api;

import com.lorlalio.foundation.share.vo.dto.SupplierDTO;
import com.lorlalio.foundation.supplier.hystrix.SupplierHystrix;
import com.lorlalio.foundation.supplier.vo.PunishVO;
import com.lorlalio.foundation.supplier.vo.SupplierVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * The url setting sends requests to the configured host rather than resolving the service by name,
 * and path is put before every mapping, so each request goes to that host, then /ejc-support-web,
 * then the method's own path.
 */
@FeignClient(name="ejc-support-web", url = "${common.env.feign-client-url}", path= "ejc-support-web",
        fallback = SupplierHystrix.class)
public interface ISupplierApi {

    /**
     * The map is serialized as a JSON object whose values are id lists; the caller chooses the
     * keys the remote side reads.
     */
    @PostMapping(value = "/api/supplierApi/queryPostSupplierByIds")
    @ResponseBody
    CommonResponse<List<SupplierDTO>> queryPostSupplierByIds(@RequestBody Map<String, List<Long>> supplierIds);

    @PostMapping(value = "/api/supplierApi/pushSupplierToBaseStore")
    CommonResponse<String> pushSupplierToBaseStore(@RequestBody SupplierVO supplierVO);

    /**
     * supplierId is optional, so a null id is left out of the query string, while taxpayerNum and
     * personal must always be given.
     */
    @GetMapping(value = "/api/supplierApi/judgeTaxpayerNumIsRepeat")
    CommonResponse<String> judgeTaxpayerNumIsRepeat(@RequestParam("taxpayerNum") String taxpayerNum, @RequestParam(required = false) Long supplierId, @RequestParam("personal")String personal);

    @PostMapping(value = "/api/supplierApi/punishSupplier")
    CommonResponse<String> punishSupplier(@RequestBody PunishVO punishVO);

    /**
     * sourceType may be null and is then dropped from the request; supplierId, gradeId and
     * gradeName are required.
     */
    @GetMapping(value = "/api/supplierApi/returnSupplierToNormal")
    CommonResponse<String> returnSupplierToNormal(@RequestParam("supplierId") Long supplierId,
                                                  @RequestParam("gradeId") Long gradeId,
                                                  @RequestParam("gradeName") String gradeName,
                                                  @RequestParam(value = "sourceType", required = false) String sourceType);

    /**
     * Takes the same parameters as returnSupplierToNormal, with sourceType again optional, but
     * calls the upgrade endpoint.
     */
    @GetMapping(value = "/api/supplierApi/upgradeSupplier")
    CommonResponse<String> upgradeSupplier(@RequestParam("supplierId") Long supplierId,
                                           @RequestParam("gradeId") Long gradeId,
                                           @RequestParam("gradeName") String gradeName,
                                           @RequestParam(value = "sourceType", required = false) String sourceType);

    @GetMapping(value = "/api/supplierApi/getSupplierInfo")
    CommonResponse<SupplierVO> getSupplierInfo(@RequestParam("supplierId") Long supplierId);

    @GetMapping(value = "/api/supplierApi/whetherSupplierCoo")
    CommonResponse<Boolean> whetherSupplierCoo(@RequestParam("supplierId") Long supplierId);

    @GetMapping(value = "/api/supplierApi/checkTaxpayerNumOrNameIsSame")
    CommonResponse<Boolean> checkTaxpayerNumOrNameIsSame(@RequestParam("taxpayerNum") String taxpayerNum, @RequestParam("name") String name);


    /**
     * 根据供应商租户ID查询供应商信息
     * @param supplierTenantId
     * @return
     */
    @GetMapping(value = "/api/supplierApi/getSupplierBySupplierTenantId")
    CommonResponse<SupplierDTO> getSupplierBySupplierTenantId(@RequestParam  Long supplierTenantId);

    /**
     * 根据商城租户id查询对应的基础供应商id
     * @param tenantId
     * @return
     */
    @GetMapping(value = "/api/supplierApi/getBaseSupplierIdByTenantId")
    CommonResponse<List<Long>> getBaseSupplierIdByTenantId(@RequestParam Long tenantId);

    /**
     * 读基础资料数据，根据供应商id返回关联筛选的供应商id列表（包含自身供应商id）
     * @param supplierId
     * @return
     */
    @GetMapping(value = "/api/supplierApi/getReferSupplierIdsBySupplierId")
    CommonResponse<List<Long>> getReferSupplierIdsBySupplierId(@RequestParam("supplierId")Long supplierId);

    /**
     * Posts the whole SupplierVO as the JSON body, the same payload type that
     * pushSupplierToBaseStore sends.
     */
    @PostMapping(value = "/api/supplierApi/afterSupplierChangeToSave")
    CommonResponse<String> afterSupplierChangeToSave(@RequestBody SupplierVO supplierVO);
    @GetMapping(value = "/api/supplierApi/queryUserListBySupplierId")
    CommonResponse<List<Long>> queryUserListBySupplierId(@RequestParam Long supplierId);
}
