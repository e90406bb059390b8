/*
 * Declares a Feign client that looks up equipment records and equipment categories in the
 * ejc-share-web service, by code or by lists of ids. ShareEquipmentHystrix is the fallback.
 */
package com.lorlalio.foundation.share.api;

import com.lorlalio.foundation.share.hystrix.ShareEquipmentHystrix;
import com.lorlalio.foundation.share.vo.EquipmentCategoryVO;
import com.lorlalio.foundation.share.vo.EquipmentVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "ejc-share-web", url = "${common.env.feign-client-url}",
        path = "ejc-share-web",
        fallback = ShareEquipmentHystrix.class)
public interface IShareEquipmentApi {

    @GetMapping("/api/shareEquipmentApi/queryEquipmentByCode")
    CommonResponse<EquipmentVO> queryEquipmentByCode(@RequestParam("code") String code);

    /**
     * These ids travel in the query string, so a long list makes the URL longer.
     * queryCategoryListByIds below sends its ids in a POST body instead.
     */
    @GetMapping("/api/shareEquipmentApi/queryEquipmentItemByIds")
    CommonResponse<List<EquipmentVO>> queryEquipmentItemByIds(@RequestParam("ids") List<Long> ids);

    @PostMapping("/api/shareEquipmentApi/queryCategoryListByIds")
    CommonResponse<List<EquipmentCategoryVO>> queryCategoryListByIds(@RequestBody List<Long> standardSubjectIds);
}
