/*
 * Answers the category-brand query with an error response carrying a fixed network-failure
 * message, without reading the id list, so callers receive no list.
 */
package com.lorlalio.foundation.share.hystrix;

import com.lorlalio.foundation.share.api.ICategoryBrandApi;
import com.lorlalio.foundation.share.vo.CategoryBrandVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class CategoryBrandHystrix implements ICategoryBrandApi {
    @Override
    public CommonResponse<List<CategoryBrandVO>> queryWhetherByCtyIds(List<Long> ctyIdList) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
