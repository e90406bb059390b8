package com.lorlalio.foundation.share.controller.resp;

import java.io.Serializable;

/**
 * The answer of a master-data sync from the Ynsbj platform (projects, materials and equipment).
 */
public class YnsbjDataInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
