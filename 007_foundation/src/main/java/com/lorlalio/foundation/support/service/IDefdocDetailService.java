package com.lorlalio.foundation.support.service;

import com.lorlalio.foundation.support.bean.DefdocDetailEntity;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 自定义档案项，按当前租户查询
 */
public interface IDefdocDetailService extends IBaseService<DefdocDetailEntity> {

    /**
     * 这些档案下当前租户的档案项
     */
    List<DefdocDetailVO> queryListByDefdocId(List<Long> ids);

    /**
     * 一个档案下当前租户的档案项，按排序号
     */
    List<DefdocDetailVO> getDefDocByDefId(Long defId);
}
