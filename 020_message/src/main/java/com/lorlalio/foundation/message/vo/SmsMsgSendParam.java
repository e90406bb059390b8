package com.lorlalio.foundation.message.vo;

import com.lorlalio.foundation.message.controller.param.SmsMessageParam;

/**
 * The body ISmsMessageApi.sendMessage sends: the fields SdbjSmsController.sendMessage reads.
 */
public class SmsMsgSendParam extends SmsMessageParam {

    private static final long serialVersionUID = 1L;
}
