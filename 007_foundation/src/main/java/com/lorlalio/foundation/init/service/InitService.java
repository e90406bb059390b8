/*
 * Declares enterprise data setup in two pairs: initData with rollBack by tenant id, and
 * initDataByParams with rollBackByParams, both taking EnterpriseInitVO.
 */
package com.lorlalio.foundation.init.service;

import com.lorlalio.foundation.initData.vo.EnterpriseInitVO;

public interface InitService {

    void initData(EnterpriseInitVO enterpriseInitVO);

    void rollBack(Long tenantId);

    void initDataByParams(EnterpriseInitVO enterpriseInitVO);

    void rollBackByParams(EnterpriseInitVO enterpriseInitVO);

}
