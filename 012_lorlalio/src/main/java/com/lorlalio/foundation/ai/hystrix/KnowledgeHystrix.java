/*
 * Fallback bean for IKnowledgeApi, registered through @Component so the Feign client declaration
 * can resolve it. Every method ignores its argument and throws a BusinessException whose message
 * names the operation that failed. A remote failure therefore reaches callers as an exception, and
 * this class never produces a CommonResponse. Callers that expect an unsuccessful response object
 * instead of an exception will not get one on this path.
 */
package com.lorlalio.foundation.ai.hystrix;

import com.lorlalio.foundation.ai.api.IKnowledgeApi;
import com.lorlalio.foundation.ai.api.param.ChunkParam;
import com.lorlalio.foundation.ai.api.param.KnowledgeBaseParam;
import com.lorlalio.foundation.ai.api.param.KnowledgeItemParam;
import com.lorlalio.foundation.ai.api.param.UpdateChunkParam;
import com.lorlalio.foundation.ai.api.result.ChunkResult;
import com.lorlalio.foundation.ai.api.result.KnowledgeItemResult;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class KnowledgeHystrix implements IKnowledgeApi {


    @Override
    public CommonResponse<String> createKnowledgeBase(KnowledgeBaseParam knowledgeBaseParam) {
        throw new BusinessException("创建知识库失败");
    }

    @Override
    public CommonResponse<KnowledgeItemResult> createKnowledgeItem(KnowledgeItemParam knowledgeItemParam) {
        throw new BusinessException("创建知识库文件失败");
    }

    @Override
    public CommonResponse<ChunkResult> createChunk(ChunkParam chunkParam) {
        throw new BusinessException("创建知识库切片失败");
    }

    @Override
    public CommonResponse<ChunkResult> updateChunk(UpdateChunkParam updateChunkParam) {
        throw new BusinessException("修改知识库切片失败");
    }

    /**
     * Like the other methods, this ignores the chunk id, null included, and always throws.
     */
    @Override
    public CommonResponse<String> deleteChunk(Long chunkId) {
        throw new BusinessException("删除知识库切片失败");
    }
}
