/*
 * Implements IMdRelationApi by answering queryQuoteById with an error CommonResponse for any id.
 * No quote list is built, so callers must check the response before reading it.
 */
package com.lorlalio.foundation.metadata.hystrix;

import com.lorlalio.foundation.metadata.api.IMdRelationApi;
import com.lorlalio.foundation.metadata.vo.MdQuoteVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class MdRelationHystrix implements IMdRelationApi {

	@Override
	public CommonResponse<List<MdQuoteVO>> queryQuoteById(Long id) {
		return CommonResponse.error("查询失败");
	}


}
