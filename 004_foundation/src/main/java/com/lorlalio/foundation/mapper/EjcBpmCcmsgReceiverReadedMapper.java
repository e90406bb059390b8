/*
 * Extends BaseCrudMapper for EjcBpmCcmsgReceiverReadedEntity with a delete by message id and user
 * id.
 */
package com.lorlalio.foundation.mapper;

import com.lorlalio.foundation.bean.EjcBpmCcmsgReceiverReadedEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface EjcBpmCcmsgReceiverReadedMapper extends BaseCrudMapper<EjcBpmCcmsgReceiverReadedEntity> {

    /**
     * The SQL sees the message id as readedMessageId.
     */
    void deleteReadedMessage(@Param("readedMessageId") String messageId, @Param("userId") Long userId);
}
