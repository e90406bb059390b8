/*
 * Lets the engine use different lock backends: getEngineLockType reports one of the two constants,
 * and lock and unlock take the same rule, grouping key and tenant.
 */
package com.lorlalio.foundation.billcode.lock;

import com.lorlalio.foundation.billcode.BillCodeException;

public interface IBillCodeEngineLock {
    int ENGINELOCK_DATABASEROWLOCK = 1;
    int ENGINELOCK_MEMOEYLOCK = 2;
    int getEngineLockType();
    boolean lock(String ruleId,String markStr,Long tenantId) throws BillCodeException;
    boolean unlock(String ruleId,String markStr,Long tenantId) throws BillCodeException;

}
