/*
 * Supplies an IBillPurviewApi whose bill-permission check ignores the bill type code and user id
 * and always answers with an error response carrying one fixed network-failure message.
 */
package com.lorlalio.foundation.permission.hystrix;

import com.lorlalio.foundation.permission.api.IBillPurviewApi;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class BillPurviewHystrix implements IBillPurviewApi {
    @Override
    public CommonResponse<Boolean> checkBillPurview(String billTypeCode, Long userId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
