/*
 * Service contract for contract change entities, adding a save and a list-based delete to the
 * inherited base operations, each answering with a CommonResponse.
 */
package com.lorlalio.foundation.incontract.service;

import com.lorlalio.foundation.incontract.bean.ChangeIncontractEntity;
import com.lorlalio.foundation.incontract.vo.ChangeIncontractVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 合同变更表服务类
 *
 */
public interface IChangeIncontractService extends IBaseService<ChangeIncontractEntity> {

    public CommonResponse<ChangeIncontractVO> saveChange(ChangeIncontractVO changeVO);
    /**
     * Takes a list, so several change records can be passed in one call.
     */
    public CommonResponse<String> delete(List<ChangeIncontractVO> changeVOList);

}
