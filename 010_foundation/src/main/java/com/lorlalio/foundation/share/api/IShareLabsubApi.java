/*
 * Declares a Feign client that fetches Labsub items and categories and Prosub categories from the
 * ejc-share-web service, either by a single category id or by lists of ids. ShareLabsubHystrix is
 * the fallback.
 */
package com.lorlalio.foundation.share.api;

import com.lorlalio.foundation.share.hystrix.ShareLabsubHystrix;
import com.lorlalio.foundation.share.vo.LabsubCategoryVO;
import com.lorlalio.foundation.share.vo.LabsubItemVO;
import com.lorlalio.foundation.share.vo.ProsubCategoryVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "ejc-share-web", url = "${common.env.feign-client-url}",
        path = "ejc-share-web",
        fallback = ShareLabsubHystrix.class)
public interface IShareLabsubApi {

    @GetMapping("/api/shareLabsubApi/queryLabsubItemByIds")
    CommonResponse<List<LabsubItemVO>> queryLabsubItemByIds(@RequestParam("ids") List<Long> ids);

    @GetMapping("/api/shareLabsubApi/queryLabSubByCategoryId")
    CommonResponse<LabsubCategoryVO> queryLabSubByCategoryId(@RequestParam("id") Long id);

    /**
     * Takes the same id query parameter as queryLabSubByCategoryId but is answered with a
     * ProsubCategoryVO.
     */
    @GetMapping("/api/shareLabsubApi/queryMajorSubByCategoryId")
    CommonResponse<ProsubCategoryVO> queryMajorSubByCategoryId(@RequestParam("id") Long id);

    /**
     * The ids are sent in the query string of a GET request. The Java name labtabIds is not sent;
     * the server sees the key ids.
     */
    @GetMapping("/api/shareLabsubApi/queryCategoryListByIds")
    CommonResponse<List<LabsubCategoryVO>> queryCategoryListByIds(@RequestParam("ids") List<Long> labtabIds);

}
