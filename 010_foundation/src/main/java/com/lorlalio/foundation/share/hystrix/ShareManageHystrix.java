package com.lorlalio.foundation.share.hystrix;

import com.lorlalio.foundation.share.api.IShareManageApi;
import com.lorlalio.foundation.share.vo.ManageCategoryVO;
import com.lorlalio.foundation.share.vo.ManageItemVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @className: ShareManageHystrix
 * @Description: 配置表相关信息hystrix类
 **/
@Component
public class ShareManageHystrix implements IShareManageApi {

    @Override
    public CommonResponse<List<ManageItemVO>> queryManageItemByIds(@RequestParam("ids") List<Long> ids) {
        // Callers get an error response rather than an empty list, even when ids is empty or null.
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<ManageCategoryVO> queryManageByCategoryId(@RequestParam("id") Long id) {
        // No lookup happens, so a null id gets the same error.
        return CommonResponse.error("网络问题， 查询失败。");
    }

	@Override
	public CommonResponse<List<ManageCategoryVO>> queryCategoryListByIds(@RequestParam("ids") List<Long> ids) {
		// The message matches the other two methods.
		return CommonResponse.error("网络问题， 查询失败。");
	}

}
