/*
 * Stand-in for the maker's framework (not served): written from its callers in this codebase.
 */
package com.lorlalio.framework.mq.common;

import java.io.Serializable;

/**
 * One message taken from a queue; its body is the text the producer sent.
 */
public class MqMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    private Object body;

    public MqMessage(Object body) {
        this.body = body;
    }

    public Object getBody() {
        return body;
    }

    public void setBody(Object body) {
        this.body = body;
    }
}
