/*
 * MyBatis mapper storing BpmRelationEntity rows and finding them by pid, cid, a list of cids, bill
 * id or innercode.
 */
package com.lorlalio.foundation.mapper;

import com.lorlalio.foundation.bean.BpmRelationEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BpmRelationMapper {
    void insert(BpmRelationEntity bpmRelationEntity);

    /**
     * Single-row lookups return null when nothing matches and make MyBatis throw when several rows
     * do.
     */
    BpmRelationEntity selectByPid(@Param("pid") String pid);

    BpmRelationEntity selectByCid(@Param("cid") String cid);

    List<BpmRelationEntity> selectByCids(@Param("cids") List<String> cids);

    BpmRelationEntity selectByBillId(@Param("billId") String billId);

    List<BpmRelationEntity> selectByInnercode(@Param("innercode") String innercode);
}
