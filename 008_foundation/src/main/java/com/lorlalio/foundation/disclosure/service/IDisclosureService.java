/*
 * Declares disclosure operations on top of the generic base service: save, detail lookup, batch
 * delete and lookup by contract, passing view objects.
 */
package com.lorlalio.foundation.disclosure.service;

import com.lorlalio.foundation.disclosure.bean.DisclosureEntity;
import com.lorlalio.foundation.disclosure.vo.DisclosureVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 交底信息服务接口
 * 
 */
public interface IDisclosureService extends IBaseService<DisclosureEntity> {

    CommonResponse<DisclosureVO> saveDisclosure(DisclosureVO disclosureVO);

    CommonResponse<DisclosureVO> queryDisclosureDetail(Long id);

    CommonResponse<String> deleteDisclosurePlan(List<DisclosureVO> vos);

    /**
     * Unlike the other three methods, returns the view object directly rather than wrapped in
     * CommonResponse.
     */
    DisclosureVO queryOneByContractId(Long contractId);
}
