/*
 * Spring component implementing IShareSupplierApi, where each of its three methods returns an
 * error CommonResponse with the same fixed network-failure message, whatever id, ids, name or
 * tenant is passed; it holds no state between calls.
 */
package com.lorlalio.foundation.support.hystrix;

import com.lorlalio.foundation.share.vo.SupplierVO;
import com.lorlalio.foundation.share.vo.dto.SupplierDTO;
import com.lorlalio.foundation.support.api.IShareSupplierApi;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * 默认的供应商服务类。
 */
@Component
public class ShareSupplierHystrix implements IShareSupplierApi{
    @Override
    public CommonResponse<SupplierDTO> queryById(Long id) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<SupplierVO>> querySupplierByIds(List<Long> map) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<SupplierVO> findOneByName(String name, Long tenantId){
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
