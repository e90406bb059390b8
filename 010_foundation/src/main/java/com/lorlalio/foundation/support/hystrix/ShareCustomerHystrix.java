/*
 * Supplies a Spring-managed IShareCustomerApi in which every method ignores its arguments and
 * returns an error CommonResponse carrying one fixed message saying the query failed because of a
 * network problem. It keeps no state, so calls may come in any order.
 */
package com.lorlalio.foundation.support.hystrix;

import com.lorlalio.foundation.share.vo.CustomerCategoryVO;
import com.lorlalio.foundation.share.vo.CustomerVO;
import com.lorlalio.foundation.support.api.IShareCustomerApi;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * 默认的客户服务调用类。
 */
@Component
public class ShareCustomerHystrix implements IShareCustomerApi{
    @Override
    public CommonResponse<CustomerVO> findOneByName(String name, Long tenantId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<CustomerVO> detailById(Long id) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<CustomerVO>> queryByIds(List<Long> ids) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<CustomerCategoryVO>> queryCategoryList(Long tenantId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
