/*
 * MyBatis mapper that inserts, updates, deletes and queries ActHiComment rows, mostly by process
 * instance id; insert, update and deleteComment return affected row counts.
 */
package com.lorlalio.foundation.mapper;

import com.lorlalio.foundation.vo.ActHiComment;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ActHiCommentMapper {

    int insert(ActHiComment actComment);
    int update(ActHiComment actComment);
    List<ActHiComment> queryAllComment(String procId);
    ActHiComment querySubmitComment(String procId);
    List<ActHiComment> queryOtherComment(String procId);

    List<ActHiComment> querySubmitCommentByBpmIds(@Param("procInstIds")List<String> procInstIds);

    List<ActHiComment> queryCommentByTaskId(@Param("taskId") String taskId,@Param("type") String type);

    /**
     * The SQL refers to the comment id as id, not eId.
     */
    int deleteComment(@Param("id")String eId);
}
