/*
 * Stands in for the remote enterprise client: IEnterpriseApi names this class as its Feign
 * fallback, and @Component makes it a Spring bean the fallback can resolve. Each method ignores
 * its arguments and returns an error CommonResponse with the same fixed network-failure message.
 * Callers therefore get a failed response object to check instead of an exception.
 */
package com.lorlalio.foundation.tenant.hystrix;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.tenant.api.IEnterpriseApi;
import com.lorlalio.foundation.tenant.vo.EnterpriseVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class EnterpriseHystrix implements IEnterpriseApi {

	@Override
	public CommonResponse<EnterpriseVO> supplierCollaboration(EnterpriseVO enterpriseVO) {
		return CommonResponse.error("网络问题，查询失败。");
	}

	@Override
	public CommonResponse<EnterpriseVO> getEnterpriseByTenantId(Long tenantId) {
		return CommonResponse.error("网络问题，查询失败。");
	}

	@Override
	public CommonResponse<List<EnterpriseVO>> getAllEnterpriseList() {
		return CommonResponse.error("网络问题，查询失败。");
	}

	@Override
	public CommonResponse<JSONObject> getAllUserStatistics() {
		return CommonResponse.error("网络问题，查询失败。");
	}

	@Override
	public CommonResponse<List<JSONObject>> getEnterpriseComEndTimeInComingSeveralMonth(String endDate) {
		return CommonResponse.error("网络问题，查询失败。");
	}

	@Override
	public CommonResponse<JSONObject> getEnterpriseComboInfo(Long tenantId) {
		return CommonResponse.error("网络问题，查询失败。");
	}
}
