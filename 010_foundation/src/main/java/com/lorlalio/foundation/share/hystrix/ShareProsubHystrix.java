/*
 * Implements the prosub query API as a Spring component with no state. Each method returns
 * CommonResponse.error with a fixed message about a network problem and a failed query, without
 * reading its argument.
 */
package com.lorlalio.foundation.share.hystrix;

import com.lorlalio.foundation.share.api.IShareProsubApi;
import com.lorlalio.foundation.share.vo.ProsubCategoryVO;
import com.lorlalio.foundation.share.vo.ProsubItemVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class ShareProsubHystrix implements IShareProsubApi {

    @Override
    public CommonResponse<List<ProsubItemVO>> queryProsubItemByIds(List<Long> ids) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<ProsubCategoryVO>> queryCategoryListByIds(List<Long> ids) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    public CommonResponse<List<ProsubItemVO>> queryItemListByCodes(List<String> codeList) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<ProsubItemVO>> queryProsubItemByTrawlingCodes(List<String> codes) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
