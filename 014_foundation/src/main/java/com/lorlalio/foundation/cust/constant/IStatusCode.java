/*
 * Contract for a status code that carries its code, description and owning subsystem.
 */
package com.lorlalio.foundation.cust.constant;

public interface IStatusCode {

    //错误码
    String getCode();

    //错误信息，支持模块
    String getDesc();

    //所属子系统，如ERP,CRM，AC等
    String getSystem();
}
