/*
 * Contract for looking up a company's registration details by name, with extra options passed in a
 * JSONObject.
 */
package com.lorlalio.foundation.supplierChange.util;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.supplierChange.util.vo.BaseCompanyInfoVO;

public interface ICompanyCheckProcessor {
    /**
     * 根据企业名称查询企业工商信息
     */
    BaseCompanyInfoVO getCompanyInfo(String companyName, JSONObject extParam);
}
