/*
 * Serializable type that holds only its serial version id and no data fields.
 */
package com.lorlalio.foundation.ai.vo.material;

import java.io.Serializable;

/**
 * AI识别出的物资
 */
public class AiMaterialVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
