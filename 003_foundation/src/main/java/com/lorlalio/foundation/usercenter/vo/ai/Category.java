package com.lorlalio.foundation.usercenter.vo.ai;

import java.io.Serializable;

/**
 * The category of an AI material recognition result, carried by AiMaterialVO. Callers read
 * and write none of its fields.
 */
public class Category implements Serializable {

    private static final long serialVersionUID = 1L;
}
