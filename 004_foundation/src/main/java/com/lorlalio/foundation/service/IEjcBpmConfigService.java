package com.lorlalio.foundation.service;

import com.lorlalio.foundation.bean.EjcBpmConfigEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * Four lookups by config code; queryConfigByCodes is the batch form and returns code-to-value
 * pairs instead of one String.
 */
public interface IEjcBpmConfigService extends IBaseService<EjcBpmConfigEntity> {

    /**
     * 获取BPM配置
     *
     * @param code 配置项编码
     * @return 配置值
     */
    String queryConfigByCode(String code);

    /**
     * @Description: 根据配置项编码按租户查询配置信息
     * @param code
     * @return java.lang.String
     */
    String queryConfigByCodeAndTenant(String code);

    /**
     * @Description: 根据配置项编码查询配置项的信息
     * @param code
     * @return java.lang.String
     */
    String queryConfigByCodeTe(String code);

    /**
     * 批量获取BPM配置
     *
     * @param list 配置项编码集合
     * @return 编码与配置值的对应
     */
    Map<String, String> queryConfigByCodes(List<String> list);
}
