/*
 * Fallback for IMaterialAiApi, covering material recognition, training, pushing materials, tenant
 * initialisation and the per-tenant sync lock calls. Each method throws a BusinessException with a
 * message for its own operation and never returns. Callers therefore receive an exception on this
 * path, never a false flag or an empty list.
 */
package com.lorlalio.foundation.ai.hystrix;

import com.lorlalio.foundation.ai.api.IMaterialAiApi;
import com.lorlalio.foundation.ai.vo.material.AiMaterialParam;
import com.lorlalio.foundation.ai.vo.material.AiMaterialTrainVO;
import com.lorlalio.foundation.ai.vo.material.AiMaterialVO;
import com.lorlalio.foundation.share.vo.MaterialVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class MaterialMaterialAiHystrix implements IMaterialAiApi {

    @Override
    public CommonResponse<List<AiMaterialVO>> aiMaterialRecognize(List<AiMaterialParam> aiMaterialParams) {
        throw new BusinessException("调用AI识别服务失败！");
    }

    @Override
    public CommonResponse<String> putMaterial2AiTrain(List<AiMaterialTrainVO> aiMaterialTrainVos) {
        throw new BusinessException("AI物料数据学习失败！");
    }

    /**
     * The lock and unlock calls both throw here, so neither operation completes through the
     * fallback.
     */
    @Override
    public CommonResponse<String> startSyncLock(Long tenantId) {
        throw new BusinessException("上锁失败！");
    }

    @Override
    public CommonResponse<String> endSyncLock(Long tenantId) {
        throw new BusinessException("解锁失败！");
    }

    /**
     * isSync also throws rather than answering false, so a caller cannot read a sync state from
     * the fallback.
     */
    @Override
    public CommonResponse<Boolean> isSync(Long tenantId) {
        throw new BusinessException("解锁失败！");
    }

    @Override
    public CommonResponse<String> initTenantMaterialKnowledge(Long tenantId) {
        throw new BusinessException("初始化租户物料数据失败！");
    }

	/**
	 * Throws whatever the list holds, including an empty or null list.
	 */
	@Override
	public CommonResponse<String> pushMaterialToAi(List<MaterialVO> materials) {
		throw new BusinessException("推送物料数据到AI失败！");
	}
}
