/*
 * Integer codes for identification progress (0, 1 success, 2 error) and in-store status (0 or 1).
 */
package com.lorlalio.foundation.ai.smart.consts;

public class SmartBillConsts {
    public static Integer IDENTIFY_STATEING = 0;
    public static Integer IDENTIFY_STATE_SUCCESS = 1;
    public static Integer IDENTIFY_STATE_ERROR = 2;
    public static Integer UN_INSTORE_STATE = 0;
    public static Integer INSTORE_STATE = 1;
}
