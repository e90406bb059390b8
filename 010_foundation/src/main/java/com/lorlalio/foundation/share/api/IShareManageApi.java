/*
 * Declares a Feign client that fetches Manage items and categories from the ejc-share-web service,
 * singly by category id or in batches by id list. ShareManageHystrix is the fallback.
 */
package com.lorlalio.foundation.share.api;

import com.lorlalio.foundation.share.hystrix.ShareManageHystrix;
import com.lorlalio.foundation.share.vo.ManageCategoryVO;
import com.lorlalio.foundation.share.vo.ManageItemVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "ejc-share-web", url = "${common.env.feign-client-url}",
        path = "ejc-share-web",
        fallback = ShareManageHystrix.class)
public interface IShareManageApi {

    /**
     * Both list lookups in this client put their ids in the query string of a GET request rather
     * than in a request body.
     */
    @GetMapping("/api/shareManageApi/queryManageItemByIds")
    CommonResponse<List<ManageItemVO>> queryManageItemByIds(@RequestParam("ids") List<Long> ids);

    @GetMapping("/api/shareManageApi/queryManageByCategoryId")
    CommonResponse<ManageCategoryVO> queryManageByCategoryId(@RequestParam("id") Long id);

    @GetMapping("/api/shareManageApi/queryCategoryListByIds")
    CommonResponse<List<ManageCategoryVO>> queryCategoryListByIds(@RequestParam("ids") List<Long> ids);
}
