/*
 * Holds the queue name that AnalyticDatasCommonListener subscribes to.
 */
package com.lorlalio.foundation.analyticdatas.consumer;

public class BehaviorDataAnalyticParam {

    public static final String ANALYTICDATAS_COMMON_QUEUE = "analyticdatas-common-queue";
}
