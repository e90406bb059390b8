package com.lorlalio.foundation.incontract.mapper;

import com.lorlalio.foundation.incontract.bean.IncontractEntity;
import com.lorlalio.foundation.incontract.vo.RecordIncontractVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 合同信息表Mapper接口
 *
 */
@Mapper
public interface IncontractMapper extends BaseCrudMapper<IncontractEntity> {
    /**
     * 查询申报合同总份数
     */
    Long countAll(Map<String,Object> paramMap);

    /**
     * 查询申报合同列表
     */
    List<RecordIncontractVO> queryAllList(Map<String,Object> paramMap);


}
