/*
 * Spring component implementing IPartApi whose two methods both ignore the given PartDocVO and
 * return an error response with a network-problem, retry-later message instead of a part list.
 */
package com.lorlalio.foundation.share.hystrix;

import com.lorlalio.foundation.share.api.IPartApi;
import com.lorlalio.foundation.share.vo.PartDocDetailVO;
import com.lorlalio.foundation.share.vo.PartDocVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class PartHystrix implements IPartApi {

	@Override
	public CommonResponse<List<PartDocDetailVO>> getPartDetailListByIds(PartDocVO partDocVO) {
		// A null partDocVO is fine here, since it is never read.
		return CommonResponse.error("网络问题，请稍后重试！");
	}

	@Override
	public CommonResponse<List<PartDocVO>> getPartListByIds(PartDocVO partDocVO) {
		return CommonResponse.error("网络问题，请稍后重试！");
	}

}
