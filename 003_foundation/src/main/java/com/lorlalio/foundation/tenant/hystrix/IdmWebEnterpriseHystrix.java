/*
 * Implements IidmWebEnterpriseApi with canned failures. Both lookups, by id and by tenant id,
 * ignore their argument and return an error CommonResponse with a fixed network-failure message,
 * the same way EnterpriseHystrix does.
 */
package com.lorlalio.foundation.tenant.hystrix;

import com.lorlalio.foundation.tenant.api.IidmWebEnterpriseApi;
import com.lorlalio.foundation.tenant.vo.EnterpriseVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class IdmWebEnterpriseHystrix implements IidmWebEnterpriseApi {

	@Override
	public CommonResponse<EnterpriseVO> getEnterpriseById(Long id) {
		return CommonResponse.error("网络问题，查询失败。");
	}

	@Override
	public CommonResponse<EnterpriseVO> getEnterpriseByTenantId(Long tenantId) {
		return CommonResponse.error("网络问题，查询失败。");
	}
}
