/*
 * Fallback implementation of IUnitApi that makes no remote call: both lookups return an error
 * CommonResponse with the same fixed network-failure message and no data, so callers must check
 * for an error result.
 */
package com.lorlalio.foundation.share.hystrix;

import com.lorlalio.foundation.share.api.IUnitApi;
import com.lorlalio.foundation.share.vo.UnitShareVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class UnitHystrix implements IUnitApi {

    @Override
    public CommonResponse<List<UnitShareVO>> findAllEnabledList(List<String> unitNames) {
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<List<UnitShareVO>> getAllByIds(List<Long> ids) {
        return CommonResponse.error("网络问题，查询失败！");
    }
}
