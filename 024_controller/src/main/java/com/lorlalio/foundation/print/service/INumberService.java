package com.lorlalio.foundation.print.service;

import com.lorlalio.foundation.print.bean.NumberEntity;
import com.lorlalio.foundation.print.vo.NumberVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 套打流水号
 */
public interface INumberService extends IBaseService<NumberEntity> {

    /**
     * 单据用该模板打印的下一个流水号：第一次为1，此后每次加1
     */
    CommonResponse<NumberVO> printNumer(Long templateId, String templateCode, Long billId);
}
