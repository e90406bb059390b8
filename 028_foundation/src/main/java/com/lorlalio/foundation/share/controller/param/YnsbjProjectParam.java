package com.lorlalio.foundation.share.controller.param;

import java.io.Serializable;

/**
 * A project sent by the Ynsbj platform for the project pool.
 */
public class YnsbjProjectParam implements Serializable {
    private static final long serialVersionUID = 1L;
}
