/*
 * Implements the parameter configuration API by having each of its three methods return an error
 * CommonResponse with the query-failed network message, without contacting any service or using
 * the code or organization id passed in.
 */
package com.lorlalio.foundation.support.hystrix;

import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.BillParamVO;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class ParamConfigHystrix implements IParamConfigApi {
    @Override
    public CommonResponse<ParamRegisterSetVO> getByCode(String code) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<BillParamVO> getBillParamByCode(String code) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<BillParamVO>> getBillParamByCodeAndOrgId(String code, Long orgId){
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
