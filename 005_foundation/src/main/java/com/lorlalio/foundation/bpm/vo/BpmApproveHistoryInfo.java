package com.lorlalio.foundation.bpm.vo;

import java.util.HashMap;

/**
 * One step of a bill's approval history, with the fields the workflow service sends; callers
 * only hand it on.
 */
public class BpmApproveHistoryInfo extends HashMap<String, Object> {

    private static final long serialVersionUID = 1L;
}
