/*
 * Declares a Feign client for the supplier endpoints of the ejc-share-web service. Spring
 * generates the implementation, takes the base URL from the common.env.feign-client-url property
 * and prefixes every path with ejc-share-web. Every method returns the CommonResponse wrapper, so
 * callers must unwrap and check it rather than treat the return as the data itself. If Feign
 * fallbacks are enabled, calls that cannot complete are answered by ProSupplierHystrix, whose
 * responses decide what callers see on failure.
 */
package com.lorlalio.foundation.share.api;

import com.lorlalio.foundation.share.hystrix.ProSupplierHystrix;
import com.lorlalio.foundation.share.vo.PunishVO;
import com.lorlalio.foundation.share.vo.SubleadersPushVO;
import com.lorlalio.foundation.share.vo.SupplierProVO;
import com.lorlalio.foundation.share.vo.dto.SupplierDTO;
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
 * 管控底座供应商 feign代理
 **/
@FeignClient(name = "ejc-share-web", url = "${common.env.feign-client-url}", path = "ejc-share-web", fallback = ProSupplierHystrix.class)
public interface IProSupplierApi {

    /**
     * Sends the names as a JSON array in the POST body rather than the URL, so a long list does
     * not lengthen the query string; returns the matching supplier records.
     */
    @PostMapping(value = "/api/shareSupplierApi/querySupplierByNames")
    @ResponseBody
    CommonResponse<List<SupplierDTO>> querySupplierByNames(@RequestBody List<String> names);

    /**
     * Looks up one supplier by the id query parameter.
     */
    @GetMapping(value = "/api/shareSupplierApi/selectById")
    CommonResponse<SupplierDTO> selectById(@RequestParam("id") Long id);

    /**
     * upDate travels as a plain string query parameter, so its format must match what the service
     * parses; this interface does no date conversion.
     */
    @GetMapping(value = "/api/shareSupplierApi/selectByUpDate")
    CommonResponse<List<SupplierDTO>> selectByUpDate(@RequestParam("upDate") String upDate);

    /**
     * The body is a map from string keys to id lists, serialized as a JSON object; this signature
     * does not fix which keys the service reads.
     */
    @PostMapping(value = "/api/shareSupplierApi/queryPostSupplierByIds")
    @ResponseBody
    CommonResponse<List<SupplierDTO>> queryPostSupplierByIds(@RequestBody Map<String, List<Long>> params);

    /**
     * The supplier goes in the body as raw JSON bytes, so the caller serializes it first and this
     * client does no object conversion.
     */
    @PostMapping(value = "/api/shareSupplierApi/pushSupplierToShare")
    public CommonResponse<String> pushSupplierToShare(@RequestBody byte[] supplierJsonBytes);

    /**
     * Same byte-array contract as pushSupplierToShare, posted to a separate endpoint.
     */
    @PostMapping(value = "/api/shareSupplierApi/pushSupplierToShareZzyj")
    public CommonResponse<String> pushSupplierToShareZzyj(@RequestBody byte[] supplierJsonBytes);


    /**
     * taxpayerNum and personal are required query parameters, while supplyType is optional; a null
     * supplyType is left out of the request, so the service sees no supply type at all.
     */
    @GetMapping(value = "/api/shareSupplierApi/judgeTaxpayerNumIsRepeat")
    public CommonResponse<String> judgeTaxpayerNumIsRepeat(@RequestParam("taxpayerNum") String taxpayerNum, @RequestParam("personal") String personal, @RequestParam(value = "supplyType", required = false) String supplyType);

    /**
     * Posts the sub-leader payload as a JSON body and returns the service's string result wrapped
     * in CommonResponse.
     */
    @PostMapping(value = "/api/shareSupplierApi/pushSubLeadersToShare")
    public CommonResponse<String> pushSubLeadersToShare(@RequestBody SubleadersPushVO vo);

    /**
     * 供应商接口惩戒
     * @param vo 惩戒参数vo
     * @return String
     */
    @PostMapping(value = "/api/shareSupplierApi/punishSupplier")
    public CommonResponse<String> punishSupplier(@RequestBody PunishVO vo);

    /**
     * 供应商恢复正常接口
     * @param supplierId 供应商id
     * @param gradeId 等级id
     * @param gradeName 等级名称
     */
    @GetMapping(value = "/api/shareSupplierApi/returnSupplierToNormal")
    public CommonResponse<String> returnSupplierToNormal(@RequestParam("supplierId") Long supplierId, @RequestParam("gradeId") Long gradeId, @RequestParam("gradeName") String gradeName);

    /**
     * 供应商升级接口
     * @param supplierId 供应商id
     * @param gradeId 等级id
     * @param gradeName 等级名称
     */
    @GetMapping(value = "/api/shareSupplierApi/upgradeSupplier")
    public CommonResponse<String> upgradeSupplier(@RequestParam("supplierId") Long supplierId, @RequestParam("gradeId") Long gradeId, @RequestParam("gradeName") String gradeName);

    /**
     * 获取管控云系统唯一标识
     */
    @GetMapping(value = "/api/shareSupplierApi/getEjcCloudSystemCode")
    public CommonResponse<String> getEjcCloudSystemCode();

    /**
     * 获取供应商下属项目信息
     * @param supplierId 供应商id
     * @return SupplierProVO
     */
    @GetMapping(value = "/api/shareSupplierApi/getSupplierInfo")
    public CommonResponse<SupplierProVO> getSupplierInfo(@RequestParam("supplierId") Long supplierId);

    /**
     * 判断供应商是否重点合作供应商
     * @param supplierId 供应商id
     * @return true 是 false 否
     */
    @GetMapping(value = "/api/shareSupplierApi/whetherSupplierCoo")
    public CommonResponse<Boolean> whetherSupplierCoo(@RequestParam("supplierId") Long supplierId);

    /**
     * 更新修改重点合作供应商(供应商)最后参与变更的日期
     * @param supplierId 供应商id
     */
    @GetMapping(value = "/api/shareSupplierApi/updateLastCoDate")
    public CommonResponse<String> updateLastCoDate(@RequestParam("supplierId") Long supplierId);

    /**
     * 根据税号查询供应商信息
     */
    @GetMapping(value = "/api/shareSupplierApi/selectByTaxpayerNum")
    public CommonResponse<SupplierDTO> selectByTaxpayerNum(@RequestParam(value = "taxpayerNum") String taxpayerNum);

    /**
     * 根据统一代码或者税号查询数据
     */
    @GetMapping(value = "/api/shareSupplierApi/selectByUnitCodeOrTaxPayerIdentifier")
    public CommonResponse<List<SupplierDTO>> selectByUnitCodeOrTaxPayerIdentifier(@RequestBody List<String> codes);

    /**
     * 校验税号或名称是否与总部一致
     * @param taxpayerNum 税号
     * @param name 名称
     * @return 校验结果
     */
    @GetMapping(value = "/api/shareSupplierApi/checkTaxpayerNumOrNameIsSame")
    public CommonResponse<Boolean> checkTaxpayerNumOrNameIsSame(@RequestParam("taxpayerNum") String taxpayerNum, @RequestParam("name") String name);

    /**
     * 检查总部项目经理或者技术负责人是否存在
     * @param supplierId 供应商id
     * @param idCardNum 身份证
     * @return boolean
     */
    @GetMapping(value = "/api/shareSupplierApi/checkSubLeaderIsExist")
    public CommonResponse<Boolean> checkSubLeaderIsExist(@RequestParam("supplierId") Long supplierId,@RequestParam("idCardNum") String idCardNum);

    /**
     * 供应商接口批量惩戒
     * @param vos 惩戒参数vos
     * @return String
     */
    @PostMapping(value = "/api/shareSupplierApi/punishSupplierBatch")
    public CommonResponse<String> punishSupplierBatch(@RequestBody List<PunishVO> vos);

    /**
     * 批量更新供应商及其负责人
     * @param data 参数data
     * @return String
     */
    @PostMapping(value = "/api/shareSupplierApi/updateSupplierAndSubLeaderBatch")
    public CommonResponse<String> updateSupplierAndSubLeaderBatch(@RequestBody String data);

}
