/*
 * Response payload of createChunk and updateChunk; each chunk is a fastjson JSONObject, so its
 * fields are read by key rather than through typed accessors.
 */
package com.lorlalio.foundation.ai.api.result;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.List;

public class ChunkResult implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<JSONObject> chunkInfo;

    public List<JSONObject> getChunkInfo() {
        return chunkInfo;
    }

    public void setChunkInfo(List<JSONObject> chunkInfo) {
        this.chunkInfo = chunkInfo;
    }
}
