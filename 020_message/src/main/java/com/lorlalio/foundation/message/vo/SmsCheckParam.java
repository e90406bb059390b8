package com.lorlalio.foundation.message.vo;

import com.lorlalio.foundation.message.controller.param.CheckMsgParam;

/**
 * The body ISmsMessageApi.checkMessage sends: the fields SdbjSmsController.checkMessage reads.
 */
public class SmsCheckParam extends CheckMsgParam {

    private static final long serialVersionUID = 1L;
}
