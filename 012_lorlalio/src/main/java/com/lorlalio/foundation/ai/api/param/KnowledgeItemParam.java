package com.lorlalio.foundation.ai.api.param;

import java.io.Serializable;

/**
 * Request body for createKnowledgeItem. No caller builds one, so it carries no fields.
 */
public class KnowledgeItemParam implements Serializable {

    private static final long serialVersionUID = 1L;
}
