package com.lorlalio.foundation.ai.api.param;

import java.io.Serializable;

/**
 * Request body for updateChunk. No caller builds one, so it carries no fields.
 */
public class UpdateChunkParam implements Serializable {

    private static final long serialVersionUID = 1L;
}
