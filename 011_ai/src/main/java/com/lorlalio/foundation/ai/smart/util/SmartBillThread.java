/*
 * Carries the inputs for one bill recognition so it can run off the request thread. The setters
 * must all be called before run, since run passes the fields straight to identify; a null cozeUtil
 * fails with a NullPointerException.
 */
package com.lorlalio.foundation.ai.smart.util;

import com.lorlalio.framework.core.context.InvocationInfoProxy;

/**
 * 异步识别智能收单：在本线程上以提交人的身份调用 SmartBillUtil.identify
 */
public class SmartBillThread implements Runnable {

    private Long billId;

    private String imageUrl;

    private String userID;

    private String tenantId;

    private String authority;

    private SmartBillUtil cozeUtil;

    @Override
    public void run() {
        InvocationInfoProxy.fromAuthority(authority);
        try {
            cozeUtil.identify(billId, imageUrl, userID, tenantId, authority);
        } finally {
            // Resetting in finally keeps a pooled thread from carrying this submitter's invocation
            // context into its next task, even when identify throws.
            InvocationInfoProxy.reset();
        }
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public void setCozeUtil(SmartBillUtil cozeUtil) {
        this.cozeUtil = cozeUtil;
    }
}
