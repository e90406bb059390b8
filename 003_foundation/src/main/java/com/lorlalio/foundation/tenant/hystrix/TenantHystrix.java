/*
 * Implements ITenantApi as a Spring bean whose every method ignores its arguments and returns an
 * error CommonResponse. The three lookups report a failed query. updateTenantName reports a failed
 * update instead, so the message text tells callers which kind of call failed.
 */
package com.lorlalio.foundation.tenant.hystrix;

import com.lorlalio.foundation.tenant.api.ITenantApi;
import com.lorlalio.foundation.tenant.vo.TenantVO;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class TenantHystrix implements ITenantApi {

	@Override
	public CommonResponse<List<Long>> getAllValidTenantId() {
		return CommonResponse.error("网络问题，查询失败！");
	}

	@Override
	public CommonResponse<TenantVO> queryDetail(Long tenantId) {
		return CommonResponse.error("网络问题，查询失败！");
	}

	@Override
	public CommonResponse<List<UserVO>> queryUserListByTenantId(String tenantId) {
		return CommonResponse.error("网络问题，查询失败！");
	}

	@Override
	public CommonResponse<String> updateTenantName(String tenantId, String tenantName, String tenantCode) {
		return CommonResponse.error("网络问题，修改失败！");
	}
}
