/*
 * Fallback for IPriceDepotParamSetApi whose single query returns an error response with a
 * retry-later network message, so callers get no parameter-set list when the remote call fails.
 */
package com.lorlalio.foundation.share.hystrix;

import com.lorlalio.foundation.share.api.IPriceDepotParamSetApi;
import com.lorlalio.foundation.share.vo.dto.PriceDepotParamSetDTO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class PriceDepotParamSetHystrix implements IPriceDepotParamSetApi {

    @Override
    public CommonResponse<List<PriceDepotParamSetDTO>> queryPriceDepotParamSetList(Integer priceDepotType){
        return CommonResponse.error("网络问题，请稍后重试！");
    }

}
