/*
 * Serializable type that holds only its serial version id and no data fields.
 */
package com.lorlalio.foundation.ai.vo.material;

import java.io.Serializable;

/**
 * AI识别物资的入参
 */
public class AiMaterialParam implements Serializable {

    private static final long serialVersionUID = 1L;
}
