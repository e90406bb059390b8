package com.lorlalio.foundation.sync.vo;

import java.io.Serializable;

/**
 * Common envelope of the upstream HR system's answers; T is the type of the records it carries.
 * Callers read and write none of its fields.
 */
public class ZzyjResponseVO<T> implements Serializable {

    private static final long serialVersionUID = 1L;
}
