/*
 * MyBatis mapper for EjcBpmThirdTodoErrorEntity that adds a count query and a page query, both
 * driven by one map of criteria.
 */
package com.lorlalio.foundation.mapper.bpmThirdTodoError;

import com.lorlalio.foundation.bean.EjcBpmThirdTodoErrorEntity;
import com.lorlalio.foundation.bpm.vo.EjcBpmThirdTodoErrorVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface EjcBpmThirdTodoErrorMapper extends BaseCrudMapper<EjcBpmThirdTodoErrorEntity> {
    Long countData(Map<String, Object> problem);
    /**
     * Returns EjcBpmThirdTodoErrorVO rows rather than entities, and takes the same map type as
     * countData.
     */
    List<EjcBpmThirdTodoErrorVO> pageData(Map<String, Object> problem);
}
