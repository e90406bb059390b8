/*
 * Spring bean implementing IPostApi that performs no lookup, so every call yields a failed
 * CommonResponse instead of PostVO data.
 */
package com.lorlalio.foundation.orgcenter.hystrix;

import com.lorlalio.foundation.orgcenter.api.IPostApi;
import com.lorlalio.foundation.orgcenter.vo.PostVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class PostHystrix implements IPostApi {


    @Override
    public CommonResponse<List<PostVO>> getAllByPostIds(List<Long> postIds) {
        // postIds is never read, so null, empty or duplicate ids all get the same fixed error
        // message.
        return CommonResponse.error("网络问题，查询失败！");
    }
}
