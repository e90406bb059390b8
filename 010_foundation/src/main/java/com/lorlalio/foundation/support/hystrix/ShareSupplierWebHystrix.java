/*
 * Spring component implementing IShareSupplierWebApi, where all five methods return an error
 * CommonResponse holding the same fixed network-failure message. None of them ever yields a
 * supplier, bank or bank-account list or record, so callers receive no data from any method, and
 * nothing is stored between calls.
 */
package com.lorlalio.foundation.support.hystrix;

import com.lorlalio.foundation.share.vo.SupplierVO;
import com.lorlalio.foundation.support.api.IShareSupplierWebApi;
import com.lorlalio.foundation.support.vo.BankAccountVO;
import com.lorlalio.foundation.support.vo.BankVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * 默认的供应商服务类。
 *
 */
@Component
public class ShareSupplierWebHystrix implements IShareSupplierWebApi {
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
    public CommonResponse<BankAccountVO> queryBankAccountByCustomerId(Long customerId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<BankAccountVO> queryDefaultBankAccountById(Long id, String type) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
