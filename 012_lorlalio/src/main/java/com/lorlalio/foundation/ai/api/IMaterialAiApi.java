package com.lorlalio.foundation.ai.api;

import com.lorlalio.foundation.ai.hystrix.MaterialMaterialAiHystrix;
import com.lorlalio.foundation.ai.vo.material.AiMaterialParam;
import com.lorlalio.foundation.ai.vo.material.AiMaterialTrainVO;
import com.lorlalio.foundation.ai.vo.material.AiMaterialVO;
import com.lorlalio.foundation.share.vo.MaterialVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 物料AI识别与租户物料知识库（ejc-ai-web）。初始化知识库与同步锁状态由 knowledgeItem 的路由提供；
 * 其余方法目前没有调用方，也没有服务端。
 */
@FeignClient(name = "ejc-ai-web", url = "${common.env.feign-client-url}", path = "ejc-ai-web", fallback = MaterialMaterialAiHystrix.class)
public interface IMaterialAiApi {

    /**
     * AI识别物资
     */
    @PostMapping("/materialAi/aiMaterialRecognize")
    CommonResponse<List<AiMaterialVO>> aiMaterialRecognize(@RequestBody List<AiMaterialParam> aiMaterialParams);

    /**
     * 物资数据推送给AI学习
     */
    @PostMapping("/materialAi/putMaterial2AiTrain")
    CommonResponse<String> putMaterial2AiTrain(@RequestBody List<AiMaterialTrainVO> aiMaterialTrainVos);

    /**
     * 租户物料同步上锁
     */
    @GetMapping("/materialAi/startSyncLock")
    CommonResponse<String> startSyncLock(@RequestParam("tenantId") Long tenantId);

    /**
     * 租户物料同步解锁
     */
    @GetMapping("/materialAi/endSyncLock")
    CommonResponse<String> endSyncLock(@RequestParam("tenantId") Long tenantId);

    /**
     * 租户物料是否正在同步
     */
    @GetMapping("/knowledgeItem/getSyncLockState")
    CommonResponse<Boolean> isSync(@RequestParam("tenantId") Long tenantId);

    /**
     * 初始化租户物料知识库
     */
    @GetMapping("/knowledgeItem/initTenantMaterialKnowledge")
    CommonResponse<String> initTenantMaterialKnowledge(@RequestParam("tenantId") Long tenantId);

    /**
     * 推送物料数据到AI
     */
    @PostMapping("/materialAi/pushMaterialToAi")
    CommonResponse<String> pushMaterialToAi(@RequestBody List<MaterialVO> materials);
}
