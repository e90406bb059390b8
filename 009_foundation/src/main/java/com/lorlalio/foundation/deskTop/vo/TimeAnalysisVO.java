/*
 * Adds an operation-hour label and a visit count to the behaviour analytic view, for per-time-slot
 * statistics; Lombok supplies the accessors.
 */
package com.lorlalio.foundation.deskTop.vo;

import com.lorlalio.foundation.analyticdatas.vo.BehaviorDataAnalyticVO;
import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class TimeAnalysisVO extends BehaviorDataAnalyticVO {

    /**
     * 操作时段
     */
    private String operateHour;
    /**
     * 访问次数
     */
    private Integer totalNum;

}
