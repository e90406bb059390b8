/*
 * Implements the equipment query API as a stateless Spring component. Every method ignores its
 * arguments and returns CommonResponse.error with one fixed message reporting a network problem
 * and a failed query, so results are the same in any call order.
 */
package com.lorlalio.foundation.share.hystrix;

import com.lorlalio.foundation.share.api.IShareEquipmentApi;
import com.lorlalio.foundation.share.vo.EquipmentCategoryVO;
import com.lorlalio.foundation.share.vo.EquipmentVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class ShareEquipmentHystrix implements IShareEquipmentApi {

    @Override
    public CommonResponse<EquipmentVO> queryEquipmentByCode(String code) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<EquipmentVO>> queryEquipmentItemByIds(List<Long> ids) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<EquipmentCategoryVO>> queryCategoryListByIds(List<Long> ids) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    public CommonResponse<List<EquipmentVO>> queryEquipmentListByCodes(List<String> codeList) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
