/*
 * Implements the labsub query API as a Spring component with no fields. Each method, whatever its
 * argument, returns CommonResponse.error carrying one fixed message about a network problem and a
 * failed query.
 */
package com.lorlalio.foundation.share.hystrix;

import com.lorlalio.foundation.share.api.IShareLabsubApi;
import com.lorlalio.foundation.share.vo.LabsubCategoryVO;
import com.lorlalio.foundation.share.vo.LabsubItemVO;
import com.lorlalio.foundation.share.vo.ProsubCategoryVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class ShareLabsubHystrix implements IShareLabsubApi {

    @Override
    public CommonResponse<List<LabsubItemVO>> queryLabsubItemByIds(List<Long> ids) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    /**
     * A null or unknown category id is not checked; it gets the same error as any other id.
     */
    @Override
    public CommonResponse<LabsubCategoryVO> queryLabSubByCategoryId(Long id) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<ProsubCategoryVO> queryMajorSubByCategoryId(Long id) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<LabsubCategoryVO>> queryCategoryListByIds(List<Long> ids) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    public CommonResponse<List<LabsubItemVO>> queryItemListByCodes(List<String> codeList) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
