package com.lorlalio.foundation.usercenter.vo.ai;

import java.io.Serializable;

/**
 * The matched property of an AI material recognition result, carried by AiMaterialVO. Callers read
 * and write none of its fields.
 */
public class MatchProperty implements Serializable {

    private static final long serialVersionUID = 1L;
}
