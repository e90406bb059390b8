/*
 * Implements the AI API so that both operations fail at once by throwing a BusinessException with
 * a fixed message instead of returning a response. Callers therefore get an exception, not an
 * error CommonResponse, and no input is read.
 */
package com.lorlalio.foundation.usercenter.hystrix;

import com.lorlalio.foundation.usercenter.api.IAiApi;
import com.lorlalio.foundation.usercenter.api.param.AiMaterialParam;
import com.lorlalio.foundation.usercenter.vo.AiMaterialTrainVO;
import com.lorlalio.foundation.usercenter.vo.AiMaterialVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class AiHystrix implements IAiApi {
    @Override
    public CommonResponse<List<AiMaterialVO>> aiMaterialRecognize(List<AiMaterialParam> aiMaterialParams) {
        // The input list is never inspected, so null, empty and filled lists all lead to the same
        // exception.
        throw new BusinessException("调用AI识别服务失败！");
    }

    @Override
    public CommonResponse<String> putMaterial2AiTrain(List<AiMaterialTrainVO> aiMaterialTrainVos) {
        throw new BusinessException("AI物料数据学习失败！");
    }
}
