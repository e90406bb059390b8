package com.lorlalio.foundation.sync.vo;

import java.io.Serializable;

/**
 * User record sent by ISyncBaseApi. Callers read and write none of its fields.
 */
public class SyncBaseUserVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
