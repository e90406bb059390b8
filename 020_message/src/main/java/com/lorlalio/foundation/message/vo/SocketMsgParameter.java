package com.lorlalio.foundation.message.vo;

import java.io.Serializable;

/**
 * Websocket message posted by IPushMessageApi.pushWebsocketMessage. Callers read and write none
 * of its fields.
 */
public class SocketMsgParameter implements Serializable {

    private static final long serialVersionUID = 1L;
}
