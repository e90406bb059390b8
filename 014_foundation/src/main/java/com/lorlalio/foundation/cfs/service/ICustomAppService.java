package com.lorlalio.foundation.cfs.service;

import com.lorlalio.foundation.cfs.bean.CustomAppEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 自定义应用
 */
public interface ICustomAppService extends IBaseService<CustomAppEntity> {

    /**
     * 按应用编码查询应用（调用方有租户时限于该租户），没有时返回 null
     */
    CustomAppEntity queryCustomAppByCode(String appCode);
}
