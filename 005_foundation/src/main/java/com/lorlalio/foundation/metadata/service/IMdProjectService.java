/*
 * Project management on top of the base service: detail by id, deletion by an id list and a tree
 * list of projects narrowed by search text.
 */
package com.lorlalio.foundation.metadata.service;

import com.lorlalio.foundation.metadata.bean.MdProjectEntity;
import com.lorlalio.foundation.metadata.vo.MdProjectVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 工程管理
 */
public interface IMdProjectService extends IBaseService<MdProjectEntity> {

    MdProjectVO queryDetail(Long id);

    void delete(List<Long> ids);

    List<MdProjectVO> queryListTree(String searchText);
}
