package com.lorlalio.foundation.sync.vo;

import java.io.Serializable;

/**
 * Org record of the upstream HR system, listed by ZzyjOrgResponseVO and ZzyjPostResponseVO.
 * Callers read and write none of its fields.
 */
public class ZzyjOrgVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
