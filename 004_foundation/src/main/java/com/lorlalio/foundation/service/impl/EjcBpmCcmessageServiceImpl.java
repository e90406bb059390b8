/*
 * Stores messages and tracks, per receiver, whether each one is unread or read, using one message
 * table and two link tables. creatMsg saves a message and adds an unread link for each receiver.
 * Marking messages read moves the current user's links from the unread table to the read table.
 * Deleting removes the current user's links from whichever table matches each message's status.
 * Every per-user step takes the user id from InvocationInfoProxy, so it acts only on the caller's
 * own links and leaves the message rows untouched.
 */
package com.lorlalio.foundation.service.impl;

import com.lorlalio.foundation.bean.EjcBpmCcmessageEntity;
import com.lorlalio.foundation.bean.EjcBpmCcmsgReceiverReadedEntity;
import com.lorlalio.foundation.bean.EjcBpmCcmsgReceiverUnreadEntity;
import com.lorlalio.foundation.mapper.EjcBpmCcmessageMapper;
import com.lorlalio.foundation.mapper.EjcBpmCcmsgReceiverReadedMapper;
import com.lorlalio.foundation.mapper.EjcBpmCcmsgReceiverUnreadMapper;
import com.lorlalio.foundation.service.IEjcBpmCcmessageService;
import com.lorlalio.foundation.service.IEjcBpmCcmsgReceiverReadedService;
import com.lorlalio.foundation.service.IEjcBpmCcmsgReceiverUnreadService;
import com.lorlalio.foundation.vo.EjcBpmCcmessageVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EjcBpmCcmessageServiceImpl extends BaseServiceImpl<EjcBpmCcmessageMapper, EjcBpmCcmessageEntity> implements IEjcBpmCcmessageService {

    @Autowired
    private EjcBpmCcmessageMapper messageMapper;

    @Autowired
    private EjcBpmCcmsgReceiverReadedMapper msgReceiverReadedMapper;

    @Autowired
    private EjcBpmCcmsgReceiverUnreadMapper msgReceiverUnreadMapper;

    @Autowired
    private IEjcBpmCcmsgReceiverReadedService msgReceiverReadedService;

    @Autowired
    private IEjcBpmCcmsgReceiverUnreadService msgReceiverUnreadService;

    @Override
    public void creatMsg(EjcBpmCcmessageEntity bpmCcmessageEntity, List<String> receivers) {
        // Saved before the loop because each link row takes its message id from this entity
        // afterwards.
        this.saveOrUpdate(bpmCcmessageEntity,false);

        List<EjcBpmCcmsgReceiverUnreadEntity> unreadList = new ArrayList<>();
        // 保存关联关系
        for (String user : receivers){
            EjcBpmCcmsgReceiverUnreadEntity unreadEntity = new EjcBpmCcmsgReceiverUnreadEntity();
            unreadEntity.setMessageId(bpmCcmessageEntity.getId());
            // Receivers must be numeric strings; one that is not throws here, after the message
            // row is already saved and before any link is written.
            unreadEntity.setReceiverId(Long.parseLong(user));
            unreadList.add(unreadEntity);
        }
        // With an empty receiver list only the message row is written.
        if (unreadList != null && unreadList.size() > 0){
            msgReceiverUnreadService.saveOrUpdateBatch(unreadList,unreadList.size(),false);
        }
    }

    @Override
    public long queryCount(Map<String, Object> pageParam) {
        Long count = messageMapper.queryCount(pageParam);
        return count;
    }

    @Override
    public List<EjcBpmCcmessageVO> queryList(Map<String, Object> param) {
        // pageIndex and pageSize must both be present and numeric. A pageIndex of 0 or less is
        // treated as 1: pageIndex 0 gives startLine 0, and pageIndex 3 with pageSize 20 gives
        // startLine 40.
        Integer pn = Integer.parseInt(param.get("pageIndex").toString());
        pn = pn-1 < 0 ? 1 : pn;
        long startLine = (pn-1) * Integer.parseInt(param.get("pageSize").toString());
        param.put("startLine",startLine);
        // A sendTime range "a,b" becomes sendTimeStart "a" and sendTimeEnd "b"; the limit of -1
        // keeps a trailing empty part, so "a," gives an empty end rather than an index error.
        if (param.get("sendTime") != null && param.get("sendTime").toString().contains(",")){
            param.put("sendTimeStart",param.get("sendTime").toString().split(",")[0]);
            param.put("sendTimeEnd",param.get("sendTime").toString().split(",", -1)[1]);
        }
        List<EjcBpmCcmessageEntity> entities = messageMapper.queryList(param);
        return BeanMapper.mapList(entities, EjcBpmCcmessageVO.class);
    }

    @Override
    public void delMessage(List<EjcBpmCcmessageVO> messageList) {
        Long userId = InvocationInfoProxy.getUserid();
        if (messageList != null && messageList.size() > 0){
            String unReadMessageId = "";
            String readedMessageId = "";
            for (EjcBpmCcmessageVO message : messageList){
                if (0 == message.getStatus()){
                    unReadMessageId+= message.getId()+",";
                }else if (1 == message.getStatus()){
                    readedMessageId+=message.getId()+",";
                }
            }
            // Each mapper call runs only when its status produced at least one id, so the
            // trailing-comma cut never works on an empty string.
            if (StringUtils.isNotBlank(unReadMessageId)){
                unReadMessageId = unReadMessageId.substring(0,unReadMessageId.length()-1);
                msgReceiverUnreadMapper.deleteUnreadMessage(unReadMessageId,userId);
            }
            if (StringUtils.isNotBlank(readedMessageId)){
                readedMessageId = readedMessageId.substring(0,readedMessageId.length()-1);
                msgReceiverReadedMapper.deleteReadedMessage(readedMessageId,userId);
            }
        }
    }

    @Override
    public void updateMessageStatus(List<Long> messageIds) {
        Long userId = InvocationInfoProxy.getUserid();
        if (messageIds != null && messageIds.size() > 0){
            String unReadMessageId = "";
            List<EjcBpmCcmsgReceiverReadedEntity> readedEntities = new ArrayList<>();
            for (Long messageId : messageIds){
                unReadMessageId+= messageId+",";

                EjcBpmCcmsgReceiverReadedEntity msgReceiverReadedEntity = new EjcBpmCcmsgReceiverReadedEntity();
                msgReceiverReadedEntity.setMessageId(messageId);
                msgReceiverReadedEntity.setReceiverId(userId);

                readedEntities.add(msgReceiverReadedEntity);
            }
            // The list is known to be non-empty here, so cutting the last character only drops the
            // trailing comma.
            unReadMessageId = unReadMessageId.substring(0,unReadMessageId.length()-1);
            msgReceiverUnreadMapper.deleteUnreadMessage(unReadMessageId,userId);

            msgReceiverReadedService.saveOrUpdateBatch(readedEntities,readedEntities.size(),false);

        }
    }

    @Override
    public void updateAllMessageStatus() {
        Long userId = InvocationInfoProxy.getUserid();
        msgReceiverUnreadMapper.insertAllReaded(userId);
        msgReceiverUnreadMapper.deleteAllUnreadMessage(userId);
    }
}
