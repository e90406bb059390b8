/*
 * Extends BaseCrudMapper for EjcBpmCcmsgReceiverUnreadEntity with per-message and per-user deletes
 * and a per-user insertAllReaded, all keyed by a Long userId.
 */
package com.lorlalio.foundation.mapper;

import com.lorlalio.foundation.bean.EjcBpmCcmsgReceiverUnreadEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface EjcBpmCcmsgReceiverUnreadMapper extends BaseCrudMapper<EjcBpmCcmsgReceiverUnreadEntity> {

    /**
     * The SQL sees the message id as unReadMessageId.
     */
    void deleteUnreadMessage(@Param("unReadMessageId") String messageId, @Param("userId") Long userId);

    void insertAllReaded(@Param("userId") Long userId);

    void deleteAllUnreadMessage(@Param("userId") Long userId);
}
