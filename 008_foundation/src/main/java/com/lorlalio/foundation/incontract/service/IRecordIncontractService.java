package com.lorlalio.foundation.incontract.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.incontract.bean.RecordIncontractEntity;
import com.lorlalio.foundation.incontract.vo.RecordIncontractVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Map;

/**
 * 合同备案表服务类
 *
 */
public interface IRecordIncontractService extends IBaseService<RecordIncontractEntity> {

    /**
     * 查询申报合同列表
     */
    IPage<RecordIncontractVO> queryAllList(Map<String,Object> paramMap);

}
