/*
 * Implements InitShareDataApi with fixed outcomes: initData always throws a BusinessException
 * saying shared-center data initialization failed, while rollBack does nothing and returns
 * normally.
 */
package com.lorlalio.foundation.initData.hystrix;

import com.lorlalio.foundation.initData.api.InitShareDataApi;
import com.lorlalio.foundation.initData.vo.EnterpriseInitVO;
import com.lorlalio.framework.core.exception.BusinessException;

import org.springframework.stereotype.Component;

@Component
public class InitShareDataHystrix implements InitShareDataApi {

    @Override
    public void initData(EnterpriseInitVO vo) {
        throw new BusinessException("初始化共享中心数据失败。");
    }

    @Override
    public void rollBack(Long tenantId) {

    }
}
