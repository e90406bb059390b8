package com.lorlalio.foundation.tenant.api;

import com.lorlalio.foundation.tenant.hystrix.TenantHystrix;
import com.lorlalio.foundation.tenant.vo.TenantVO;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 租户信息Api接口
 * Calls go to ejc-idm-web under the base URL from common.env.feign-client-url; on failure
 * TenantHystrix answers with an error response.
 */
@FeignClient(name = "ejc-idm-web", url = "${common.env.feign-client-url}", path = "ejc-idm-web", fallback = TenantHystrix.class)
public interface ITenantApi {

	/**
	 * 获取所有有效租户id
	 * @return
	 */
	@GetMapping(value = "/api/tenant/getAllValidTenantId")
	CommonResponse<List<Long>> getAllValidTenantId();

	/**
	 * 根据租户id查询租户信息
	 * @param tenantId
	 * @return
	 */
	@GetMapping(value = "/api/tenant/queryDetail")
	CommonResponse<TenantVO> queryDetail(@RequestParam(value = "tenantId") Long tenantId);

	/**
	 * 根据租户id查询租户下的用户
	 * @param tenantId
	 * @return
	 */
	@GetMapping(value = "/api/tenant/queryUserListByTenantId")
	CommonResponse<List<UserVO>> queryUserListByTenantId(@RequestParam(value = "tenantId") String tenantId);

	/**
	 * 修改租户名称
	 * @param tenantId
	 * @param tenantName
	 * @param tenantCode
	 * @return
	 */
	@GetMapping(value = "/api/tenant/updateTenantName")
	CommonResponse<String> updateTenantName(@RequestParam(value = "tenantId") String tenantId,
											@RequestParam(value = "tenantName") String tenantName,
											@RequestParam(value = "tenantCode") String tenantCode);
}
