/*
 * Implements the material AI API without returning any response: each method throws a
 * BusinessException, so callers see a business error.
 */
package com.lorlalio.ai.hystrix;

import com.lorlalio.ai.api.IMaterialAiApi;
import com.lorlalio.ai.vo.material.AiMaterialParam;
import com.lorlalio.ai.vo.material.AiMaterialTrainVO;
import com.lorlalio.ai.vo.material.AiMaterialVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class MaterialMaterialAiHystrix implements IMaterialAiApi {

    @Override
    public CommonResponse<List<AiMaterialVO>> aiMaterialRecognize(List<AiMaterialParam> aiMaterialParams) {
        // Throws instead of returning an empty list, so a failed recognition is never mistaken for
        // no matches.
        throw new BusinessException("调用AI识别服务失败！");
    }

    @Override
    public CommonResponse<String> putMaterial2AiTrain(List<AiMaterialTrainVO> aiMaterialTrainVos) {
        // Training submissions fail the same way, never yielding a response string.
        throw new BusinessException("AI物料数据学习失败！");
    }
}
