package com.lorlalio.foundation.temporaryStorage.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A stored record, deleted by its id.
 */
public class TemporaryStorageVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
