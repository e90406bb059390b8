package com.lorlalio.foundation.share.util;

import java.io.Serializable;

/**
 * The answer of the PSRM system to a push.
 */
public class PSRMResponse implements Serializable {
    private static final long serialVersionUID = 1L;
}
