/*
 * Spring bean implementing IDeptApi that performs no lookup, so every call yields a failed
 * CommonResponse instead of DeptVO data.
 */
package com.lorlalio.foundation.orgcenter.hystrix;

import com.lorlalio.foundation.orgcenter.api.IDeptApi;
import com.lorlalio.foundation.orgcenter.vo.DeptVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class DeptHystrix implements IDeptApi {


    @Override
    public CommonResponse<List<DeptVO>> getAllByDeptIds(List<Long> deptIds) {
        // deptIds is never read, so null, empty or duplicate ids all get the same fixed error
        // message.
        return CommonResponse.error("网络问题，查询失败！");
    }
}
