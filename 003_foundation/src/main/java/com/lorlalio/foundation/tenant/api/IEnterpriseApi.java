package com.lorlalio.foundation.tenant.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.tenant.hystrix.EnterpriseHystrix;
import com.lorlalio.foundation.tenant.vo.EnterpriseVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 企业信息Api接口
 *
 */
@FeignClient(name = "ejc-oms-web",url = "${common.env.feign-client-url}",path = "ejc-oms-web",fallback = EnterpriseHystrix.class)
public interface IEnterpriseApi {

	/**
	 * 企业协同
	 *
	 * @param enterpriseVO
	 * @return
	 */
	@PostMapping("/api/enterprise/supplierCollaboration")
	public CommonResponse<EnterpriseVO> supplierCollaboration(@RequestBody EnterpriseVO enterpriseVO);

	/**
	 * 根据租户tenantId获取企业信息Api
	 * @param tenantId
	 * @return
	 */
	@GetMapping(value = "/api/enterprise/getEnterpriseByTenantId")
	CommonResponse<EnterpriseVO> getEnterpriseByTenantId(@RequestParam(value = "tenantId")Long tenantId);

	/**
	 * 获取所有企业列表Api
	 * @return
	 */
	@GetMapping(value = "/api/enterprise/getAllEnterpriseList")
	CommonResponse<List<EnterpriseVO>> getAllEnterpriseList();

	/**
	 * 获取所有用户统计信息Api
	 * @return
	 */
	@GetMapping(value = "/api/enterprise/getAllUserStatistics")
	CommonResponse<JSONObject> getAllUserStatistics();

	/**
	 * 查询统计指定月份后一段时间内到期的企业信息Api
	 * @param endDate
	 * @return
	 */
	@GetMapping(value = "/api/enterprise/getEnterpriseComEndTimeInComingSeveralMonth")
	CommonResponse<List<JSONObject>> getEnterpriseComEndTimeInComingSeveralMonth(@RequestParam(value = "endDate") String endDate);

	/**
	 * 获取企业套餐信息Api
	 * @param tenantId
	 * @return
	 */
	@GetMapping(value = "/api/enterprise/getEnterpriseComboInfo")
	CommonResponse<JSONObject> getEnterpriseComboInfo(@RequestParam(value = "tenantId") Long tenantId);
}
