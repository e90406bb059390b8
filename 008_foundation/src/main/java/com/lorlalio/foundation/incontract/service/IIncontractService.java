/*
 * Service contract for contract entities that extends the generic base service with three
 * operations answering in CommonResponse plus two that take or return entities directly.
 */
package com.lorlalio.foundation.incontract.service;

import com.lorlalio.foundation.incontract.bean.IncontractEntity;
import com.lorlalio.foundation.incontract.vo.IncontractVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 合同信息表服务类
 *
 */
public interface IIncontractService extends IBaseService<IncontractEntity> {

    public CommonResponse<String> delete(List<IncontractVO> incontractVOList);

    CommonResponse<String> changePerformanceStatus(Long id, Integer performanceStatus);
    CommonResponse<String> file(IncontractVO incontractVO);
    void redundanceData(IncontractEntity incontract);
    /**
     * Keyed by project id and returns a single entity rather than a list.
     */
    IncontractEntity queryLastDataByProjectId(Long projectId);

}
