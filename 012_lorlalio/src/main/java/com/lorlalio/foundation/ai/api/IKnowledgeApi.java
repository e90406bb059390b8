/*
 * Declares a Spring Cloud OpenFeign client whose methods map to POST endpoints for creating
 * knowledge bases, file items and chunks, and for updating and deleting chunks. Each call sends
 * its parameter as the JSON request body and returns the remote CommonResponse. ChunkParam
 * addresses a chunk's target by knowledge base code and item code, the same codes that
 * KnowledgeItemResult returns. When the fallback is in effect, a failed call is routed to
 * KnowledgeHystrix, which throws instead of returning a response.
 */
package com.lorlalio.foundation.ai.api;

import com.lorlalio.foundation.ai.api.param.ChunkParam;
import com.lorlalio.foundation.ai.api.param.KnowledgeBaseParam;
import com.lorlalio.foundation.ai.api.param.KnowledgeItemParam;
import com.lorlalio.foundation.ai.api.param.UpdateChunkParam;
import com.lorlalio.foundation.ai.api.result.ChunkResult;
import com.lorlalio.foundation.ai.api.result.KnowledgeItemResult;
import com.lorlalio.foundation.ai.hystrix.KnowledgeHystrix;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@FeignClient(name = "ejc-ai-web", url = "${common.env.feign-client-url}", path = "ejc-ai-web", fallback = KnowledgeHystrix.class)
public interface IKnowledgeApi {

    /**
     * 创建知识库
     */
    @RequestMapping(value = "/ai/knowledge/createKnowledgeBase", method = RequestMethod.POST)
    public CommonResponse<String> createKnowledgeBase(@RequestBody KnowledgeBaseParam knowledgeBaseParam);

    /**
     * 创建知识库文件项
     */
    @RequestMapping(value = "/ai/knowledge/createKnowledgeItem", method = RequestMethod.POST)
    public CommonResponse<KnowledgeItemResult> createKnowledgeItem(@RequestBody KnowledgeItemParam knowledgeItemParam);

    /**
     * 创建切片
     */
    @RequestMapping(value = "/ai/knowledge/createChunk", method = RequestMethod.POST)
    public CommonResponse<ChunkResult> createChunk(@RequestBody ChunkParam chunkParam);

    /**
     * 更新切片
     */
    @RequestMapping(value = "/ai/knowledge/updateChunk", method = RequestMethod.POST)
    public CommonResponse<ChunkResult> updateChunk(@RequestBody UpdateChunkParam updateChunkParam);

    /**
     * 删除切片
     */
    @RequestMapping(value = "/ai/knowledge/deleteChunk", method = RequestMethod.POST)
    public CommonResponse<String> deleteChunk(@RequestBody Long chunkId);
}
