package com.lorlalio.foundation.share.hystrix;

import com.lorlalio.foundation.share.api.IShareSupportSupplierApi;
import com.lorlalio.foundation.share.vo.CustomerProVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * Every method returns an error response carrying no list, so callers must check the response
 * status before reading the data.
 */
@Component
public class ShareSupportSupplierHystrix  implements IShareSupportSupplierApi {


    @Override
    public CommonResponse<List<CustomerProVO>> refCustomerPro(Map<String, String> conditionMap) {
        return CommonResponse.error("网络问题，请稍后重试！ymc1111111");
    }

    @Override
    public CommonResponse<List<CustomerProVO>> refProSupplier(Map<String, String> conditionMap) {
        return CommonResponse.error("网络问题，请稍后重试！");
    }

    @Override
    public CommonResponse<List<String>> queryParendOrgs(String orgCode) {
        return CommonResponse.error("网络问题，请稍后重试！");
    }
}
