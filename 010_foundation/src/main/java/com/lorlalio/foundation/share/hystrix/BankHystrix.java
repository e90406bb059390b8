/*
 * Fallback for IBankApi: all three bank operations, the byte-array push, the account query and the
 * batch save, answer with an error CommonResponse meaning "network problem, please retry later"
 * instead of calling the remote service.
 */
package com.lorlalio.foundation.share.hystrix;

import com.lorlalio.foundation.share.api.IBankApi;
import com.lorlalio.foundation.support.vo.BankAccountVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class BankHystrix implements IBankApi {

    @Override
    public CommonResponse<String> pushToBank(byte[] supplyByte) {
        return CommonResponse.error("网络问题，请稍后重试！");
    }

    @Override
    public CommonResponse<List<BankAccountVO>> getBankAccountsByCondition(BankAccountVO bankAccountVO) {
        return CommonResponse.error("网络问题，请稍后重试！");
    }

    @Override
    public CommonResponse<String> batchSaveOrUpdBankAccount(List<BankAccountVO> bankAccountVOS){
        return CommonResponse.error("网络问题，请稍后重试！");
    }

}
