/*
 * Spring component implementing ICustomerProApi whose only method ignores the id and returns an
 * error response with a fixed retry-later message.
 */
package com.lorlalio.foundation.share.hystrix;

import com.lorlalio.foundation.share.api.ICustomerProApi;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class CustomerProHystrix implements ICustomerProApi {

	@Override
	public CommonResponse<List<Long>> queryChildrenId(Long id) {
		return CommonResponse.error("请稍后重试！");
	}
}
