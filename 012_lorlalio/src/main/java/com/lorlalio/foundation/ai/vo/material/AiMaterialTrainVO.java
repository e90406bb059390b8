/*
 * Serializable type that holds only its serial version id and no data fields.
 */
package com.lorlalio.foundation.ai.vo.material;

import java.io.Serializable;

/**
 * 推送给AI学习的物资
 */
public class AiMaterialTrainVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
