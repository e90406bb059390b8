/*
 * Fallback for IMdApi, registered as a Spring bean so the Feign client can find it. Each method
 * ignores its arguments and returns an error CommonResponse with one shared message.
 */
package com.lorlalio.foundation.metadata.hystrix;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.metadata.api.IMdApi;
import com.lorlalio.foundation.metadata.vo.MdReferVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class MdHystrix implements IMdApi {


	@Override
	public CommonResponse<MdReferVO> queryByRefCode(String refCode) {
		return CommonResponse.error("网络问题， 查询失败。");
	}

	@Override
	public CommonResponse<MdReferVO> queryMetadataById(Long id) {
		return CommonResponse.error("网络问题， 查询失败。");
	}

	@Override
	public CommonResponse<JSONObject> queryCommonPrintData(Long metaId, Long dataId) {
		return CommonResponse.error("网络问题， 查询失败。");
	}

	@Override
	public CommonResponse<JSONObject> queryCommonPrintDataAllApprove(Long metaId, Long dataId) {
		return CommonResponse.error("网络问题， 查询失败。");
	}

	@Override
	public CommonResponse<JSONObject> queryCommonPrintDetail(Long metaId, Long dataId) {
		return CommonResponse.error("网络问题， 查询失败。");
	}

	/**
	 * The bill-type map is never read; the whole batch fails as one error response.
	 */
	@Override
	public CommonResponse<Map<String, List<JSONObject>>> queryDataList(Map<String, String> billTypeAndSql) {
		return CommonResponse.error("网络问题， 查询失败。");
	}
}
