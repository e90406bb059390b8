/*
 * Implements ISignApi's user-list lookup as a stub that ignores the given user ids and returns an
 * error response with a fixed network-failure message, never an empty list.
 */
package com.lorlalio.foundation.sign.hystrix;

import com.lorlalio.foundation.sign.api.ISignApi;
import com.lorlalio.foundation.sign.vo.SignVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class SignHystrix implements ISignApi {

    @Override
    public CommonResponse<List<SignVO>> queryByUserIdList(List<Long> userList) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
