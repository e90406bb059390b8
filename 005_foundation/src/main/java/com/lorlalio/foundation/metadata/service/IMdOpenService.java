/*
 * Metadata lookups offered to other services: a reference view object by code or id, and a bill
 * type data query whose result arrives later through a Future.
 */
package com.lorlalio.foundation.metadata.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.metadata.vo.MdReferVO;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

/**
 * 元数据对外服务
 */
public interface IMdOpenService {

    MdReferVO queryByRefCode(String refCode);

    MdReferVO queryMetadataById(Long id);

    Future<Map<String, List<JSONObject>>> executorDataQuery(String billType, String selectSql);
}
