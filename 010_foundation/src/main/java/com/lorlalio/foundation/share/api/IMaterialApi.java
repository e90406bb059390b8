/*
 * Declares HTTP calls to the material service as a Feign client. Spring builds the implementation,
 * turning each method into a request and decoding the JSON reply into a CommonResponse. The path
 * attribute is put in front of every route, so queryByCode("A1") becomes a GET on the configured
 * address plus /ejc-share-web/material/queryByCode?code=A1. @RequestParam arguments go into the
 * query string, and @RequestBody arguments are sent as the JSON body. The calls are independent,
 * and none needs another to run first.
 */
package com.lorlalio.foundation.share.api;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.share.hystrix.MaterialHystrix;
import com.lorlalio.foundation.share.vo.MaterialCategoryVO;
import com.lorlalio.foundation.share.vo.MaterialFuzzyMatchVO;
import com.lorlalio.foundation.share.vo.MaterialInsertArchiveVO;
import com.lorlalio.foundation.share.vo.MaterialPlusVO;
import com.lorlalio.foundation.share.vo.MaterialVO;
import com.lorlalio.foundation.share.vo.MaterialsToAiVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Materials and material categories of ejc-share-web, under its /material/ routes (the ones the AI
 * service also posts to directly), at the address in common.env.feign-client-url. When a call
 * fails, MaterialHystrix answers with an error response.
 */
@FeignClient(name = "ejc-share-web", url = "${common.env.feign-client-url}", path = "ejc-share-web", fallback = MaterialHystrix.class)
public interface IMaterialApi {

    /**
     * Sends the whole MaterialVO as the body. The server, not this interface, decides which of its
     * fields are checked.
     */
    @PostMapping("/material/queryExitFlag")
    CommonResponse<MaterialVO> queryExitFlag(@RequestBody MaterialVO materialVO);

    @GetMapping("/material/queryByCode")
    CommonResponse<MaterialVO> queryByCode(@RequestParam("code") String code);

    @GetMapping("/material/queryCategoryByCode")
    CommonResponse<MaterialCategoryVO> queryCategoryByCode(@RequestParam("code") String code);

    /**
     * The id travels as the query parameter named id, whatever the Java parameter is called, so
     * changing that string would break the call.
     */
    @GetMapping("/material/queryCategoryListByPid")
    CommonResponse<List<MaterialCategoryVO>> queryCategoryListByPid(@RequestParam("id") Long id);

    /**
     * Posts the category ids as a JSON array and receives a list of categories back.
     */
    @PostMapping("/material/queryCategoryListByChildren")
    CommonResponse<List<MaterialCategoryVO>> queryCategoryListByChildren(@RequestBody List<Long> ids);

    @GetMapping("/material/queryMaterialBySourceId")
    CommonResponse<MaterialVO> queryMaterialBySourceId(@RequestParam("sourceId") String sourceId);

    /**
     * The ids are posted as a JSON array.
     */
    @PostMapping("/material/queryMaterialByIds")
    CommonResponse<List<MaterialVO>> queryMaterialByIds(@RequestBody List<Long> ids);

    /**
     * The Map is sent as a JSON object, so its keys must match what the server expects. This
     * interface fixes neither the keys nor the value types.
     */
    @PostMapping("/material/queryListByInnerCode")
    CommonResponse<List<MaterialCategoryVO>> queryListByInnerCode(@RequestBody Map<String, Object> params);

    /**
     * Uses a different route from queryMaterialsByNames with the same body and result types, so
     * swapping one call for the other changes which server handler runs.
     */
    @PostMapping("/material/queryMaterialListByNames")
    CommonResponse<List<MaterialVO>> queryMaterialListByNames(@RequestBody List<String> nameList);

    @PostMapping("/material/queryMaterialsByNames")
    CommonResponse<List<MaterialVO>> queryMaterialsByNames(@RequestBody List<String> nameList);

    @PostMapping("/material/queryMaterialList")
    CommonResponse<List<MaterialVO>> queryMaterialList(@RequestBody MaterialVO materialVO);

    @GetMapping("/material/queryCategoryById")
    CommonResponse<MaterialCategoryVO> queryCategoryById(@RequestParam("id") Long id);

    @PostMapping("/material/queryCategorysByNames")
    CommonResponse<List<MaterialCategoryVO>> queryCategorysByNames(@RequestBody List<String> nameList);

    @PostMapping("/material/checkArchive")
    CommonResponse<MaterialFuzzyMatchVO> checkArchive(@RequestBody MaterialFuzzyMatchVO materialFuzzyMatchVO);

    @PostMapping("/material/fuzzyMatchNumber")
    CommonResponse<MaterialFuzzyMatchVO> fuzzyMatchNumber(@RequestBody MaterialFuzzyMatchVO materialFuzzyMatchVO);

    /**
     * Returns one page of MaterialPlusVO rows as an IPage decoded from the reply.
     */
    @PostMapping("/material/fuzzyMatchQueryPage")
    CommonResponse<IPage<MaterialPlusVO>> fuzzyMatchQueryPage(@RequestBody MaterialFuzzyMatchVO materialFuzzyMatchVO);

    /**
     * Posts a map of string keys to materials as one JSON object and receives a map of the same
     * types.
     */
    @PostMapping("/material/batchInsertArchive")
    CommonResponse<Map<String, MaterialVO>> batchInsertArchive(@RequestBody Map<String, MaterialVO> materialVOMap);

    @PostMapping("/material/batchInsertArchiveBySourceBill")
    CommonResponse<Map<String, MaterialVO>> batchInsertArchiveBySourceBill(@RequestBody MaterialInsertArchiveVO materialInsertArchiveVO);

    @PostMapping("/material/queryMaterialsByCodes")
    CommonResponse<List<MaterialVO>> queryMaterialsByCodes(@RequestBody List<String> codeList);

    /**
     * Takes the next batch of the tenant's materials for the AI knowledge base and marks the ones
     * in idsForUpdate as taken.
     */
    @PostMapping("/material/batchTakeMaterialsToAiAndUpdate")
    CommonResponse<List<MaterialVO>> batchTakeMaterialsToAiAndUpdate(@RequestBody MaterialsToAiVO materialsToAiVO);
}
