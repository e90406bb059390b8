/*
 * Spring component implementing ISupplierWebApi in which every query method, the list ones and the
 * single-account ones alike, ignores its arguments and returns CommonResponse.error with the fixed
 * message "network problem, query failed". No state is kept, so results do not depend on call
 * order.
 */
package com.lorlalio.foundation.support.hystrix;

import com.lorlalio.foundation.share.vo.SupplierVO;
import com.lorlalio.foundation.support.api.ISupplierWebApi;
import com.lorlalio.foundation.support.vo.BankAccountVO;
import com.lorlalio.foundation.support.vo.BankVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class SupplierWebHystrix implements ISupplierWebApi {
    @Override
    public CommonResponse<List<SupplierVO>> querySupplierList() {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<BankAccountVO>> queryBankAccountList() {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<BankVO>> queryBankList() {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<BankAccountVO> queryBankAccountByCustomerId(Long customerId){
        return CommonResponse.error("网络问题， 查询失败。");
    }

    /**
     * 根据供应商id和类型，查询其默认账户信息
     * @param id
     * @param type
     * @return
     */
    @Override
    public CommonResponse<BankAccountVO> queryDefaultBankAccountById(Long id,String type){
        // id and type are never read, so every combination, nulls included, gets the same error.
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
