/*
 * Fallback for IShareSupplierLinkerApi that makes no remote call: getBySourceIds returns an error
 * CommonResponse whose message reports a network failure, so callers get no linker data.
 */
package com.lorlalio.foundation.supplier.hystrix;

import com.lorlalio.foundation.share.vo.ShareSupLinkerVO;
import com.lorlalio.foundation.supplier.api.IShareSupplierLinkerApi;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class ShareSupplierLinkerHystrix implements IShareSupplierLinkerApi {

    @Override
    public CommonResponse<List<ShareSupLinkerVO>> getBySourceIds(List<String> sourceIds) {
        return CommonResponse.error("网路问题，查询失败！");
    }
}
