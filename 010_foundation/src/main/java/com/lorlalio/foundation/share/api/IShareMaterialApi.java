/*
 * Declares a Feign client for the material and material-category endpoints of ejc-share-web. Its
 * URL and path are resolved like those of the other share clients, and ShareMaterialHystrix is its
 * fallback. Methods fall into material lookups returning MaterialVO and category lookups returning
 * MaterialCategoryVO, each wrapped in CommonResponse. Feign expands list arguments sent as query
 * parameters into repeated values, so long lists lengthen the URL. queryMaterialByCategoryId
 * instead posts its ids in the body.
 */
package com.lorlalio.foundation.share.api;

import com.lorlalio.foundation.share.hystrix.ShareMaterialHystrix;
import com.lorlalio.foundation.share.vo.MaterialCategoryVO;
import com.lorlalio.foundation.share.vo.MaterialVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Shares the client name and URL property with IProSupplierApi and IProjectPoolApi.
 */
@FeignClient(name = "ejc-share-web", url = "${common.env.feign-client-url}", path = "ejc-share-web", fallback = ShareMaterialHystrix.class)
public interface IShareMaterialApi {

    /**
     * Posts a MaterialVO probe as the JSON body and gets back a single MaterialVO; the service
     * decides which probe fields are matched.
     */
    @PostMapping(value = "/api/shareMaterialApi/queryExitFlag")
    CommonResponse<MaterialVO> queryExitFlag(@RequestBody MaterialVO materialVO);

    /**
     * Takes the same probe body as queryExitFlag but returns a list.
     */
    @PostMapping(value = "/api/shareMaterialApi/queryExcelFlag")
    CommonResponse<List<MaterialVO>> queryExcelFlag(@RequestBody MaterialVO materialVO);

    @GetMapping(value = "/api/shareMaterialApi/queryCategoryByCode")
    CommonResponse<MaterialCategoryVO> queryCategoryByCode(@RequestParam("code") String code);

    /**
     * Returns only the direct children of the given category id; queryCategoryAllListByPid is the
     * cascading form.
     */
    @GetMapping(value = "/api/shareMaterialApi/queryCategoryListByPid")
    CommonResponse<List<MaterialCategoryVO>> queryCategoryListByPid(@RequestParam("id") Long id);

    /**
     * 级联查询物资树下所有层级物资
     * @param id 上级分类id
     */
    @GetMapping(value = "/api/shareMaterialApi/queryCategoryAllListByPid")
    CommonResponse<List<MaterialCategoryVO>> queryCategoryAllListByPid(@RequestParam("id") Long id);

    @GetMapping(value = "/api/shareMaterialApi/queryCategoryListByChildren")
    CommonResponse<List<MaterialCategoryVO>> queryCategoryListByChildren(@RequestParam("ids") List<Long> ids);

    @GetMapping(value = "/api/shareMaterialApi/queryMaterialBySourceId")
    CommonResponse<MaterialVO> queryMaterialBySourceId(@RequestParam("sourceId") String sourceId);

    /**
     * The ids go out as repeated ids query parameters.
     */
    @GetMapping(value = "/api/shareMaterialApi/queryMaterialByIds")
    CommonResponse<List<MaterialVO>> queryMaterialByIds(@RequestParam("ids") List<Long> ids);

    @GetMapping(value = "/api/shareMaterialApi/queryMaterialItemByIds")
    CommonResponse<List<MaterialVO>> queryMaterialItemByIds(@RequestParam("ids") List<Long> ids);

    @GetMapping(value = "/api/shareMaterialApi/queryCategoryById")
    CommonResponse<MaterialCategoryVO> queryCategoryById(@RequestParam("id") Long id);

    /**
     * Category ids travel as a JSON array in the POST body, unlike the list query parameters
     * elsewhere in this client.
     */
    @PostMapping(value = "/api/shareMaterialApi/queryMaterialByCategoryId")
    CommonResponse<List<MaterialVO>> queryMaterialByCategoryId(@RequestBody List<Long> categoryIds);

    @GetMapping(value = "/api/shareMaterialApi/queryMaterialByCode")
    CommonResponse<MaterialVO> queryMaterialByCode(@RequestParam("code") String code);

    /**
     * The Java argument itemIds is sent under the parameter name ids; the result map is keyed by
     * Long.
     */
    @GetMapping(value = "/api/shareMaterialApi/queryCategoryListByMaterialId")
    CommonResponse<Map<Long, List<MaterialCategoryVO>>> queryCategoryListByMaterialId(@RequestParam("ids") List<Long> itemIds);

    /**
     * ids is optional, so a null list is left out of the query and the request carries no ids.
     */
    @GetMapping(value = "/api/shareMaterialApi/queryCategoryListByIds")
    CommonResponse<List<MaterialCategoryVO>> queryCategoryListByIds(@RequestParam(value = "ids", required = false) List<Long> ids);

    /**
     * Codes go out as repeated codeList query parameters.
     */
    @GetMapping(value = "/api/shareMaterialApi/queryMaterialListByCodes")
    CommonResponse<List<MaterialVO>> queryMaterialListByCodes(@RequestParam("codeList") List<String> codeList);

}
