/*
 * Resolves an ICompanyCheckProcessor from the application context through ContextUtil, so callers
 * such as TYCDetail choose a company lookup implementation by a string name.
 */
package com.lorlalio.foundation.supplierChange.util;

import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.skeleton.refer.util.ContextUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CompanyCheckFactory {

    private static final Logger logger = LoggerFactory.getLogger(CompanyCheckFactory.class);

    /**
     * 根据企业工商信息查询类型获取工商信息查询实现类（异常抛出版）
     * @param checkType 查询标识
     * @return 企业工商信息查询实现类
     * @throws BusinessException 未找到对应实现类时抛出
     */
    public static ICompanyCheckProcessor getInstance(String checkType) throws BusinessException {
        // The name must match a registered bean of type ICompanyCheckProcessor; when the lookup
        // yields null the error is logged and BusinessException is thrown, so getInstance never
        // returns null.
        ICompanyCheckProcessor processor = ContextUtil.getBean(checkType, ICompanyCheckProcessor.class);
        if (null == processor) {
            logger.error("没有配置与{}对应的企业信息获取实现。请检查企业信息获取实现配置，或者传入的企业信息获取类型有误!", checkType);
            throw new BusinessException("没有配置与" + checkType + "企业信息获取实现。请检查企业信息获取实现配置，或者传入的企业信息获取类型有误");
        }
        return processor;
    }
}
