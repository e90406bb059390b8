/*
 * Extends BaseCrudMapper for BpmRuSendmsgEntity with one bulk delete by process instance id, bound
 * as proInitId, and a list of task keys.
 */
package com.lorlalio.foundation.mapper;

import com.lorlalio.foundation.bean.BpmRuSendmsgEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BpmRuSendmsgMapper extends BaseCrudMapper<BpmRuSendmsgEntity> {

    void deleteData(@Param("proInitId") String procInstId, @Param("taskKeys") List<String> taskKeys);
}
