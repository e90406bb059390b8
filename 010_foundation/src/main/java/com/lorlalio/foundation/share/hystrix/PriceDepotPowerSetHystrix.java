/*
 * Fallback for IPriceDepotPowerSetApi: the organization-list query for an orgId returns an error
 * response with a retry-later network message.
 */
package com.lorlalio.foundation.share.hystrix;

import com.lorlalio.foundation.share.api.IPriceDepotPowerSetApi;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class PriceDepotPowerSetHystrix implements IPriceDepotPowerSetApi {

    @Override
    public CommonResponse<List<Long>> queryOrgList(Long orgId){
        return CommonResponse.error("网络问题，请稍后重试！");
    }

}
