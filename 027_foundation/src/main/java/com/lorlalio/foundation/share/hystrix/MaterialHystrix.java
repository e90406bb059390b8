/*
 * Implements the material interface so that every method, whether a lookup, a fuzzy match, a paged
 * query or a batch write, returns at once with an error response carrying one fixed
 * network-failure message. Nothing here reads its arguments, calls another service or keeps state
 * between calls. Because the responses carry no payload, code that calls through the interface
 * must check the response before using its data.
 */
package com.lorlalio.foundation.share.hystrix;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.share.api.IMaterialApi;
import com.lorlalio.foundation.share.vo.MaterialCategoryVO;
import com.lorlalio.foundation.share.vo.MaterialFuzzyMatchVO;
import com.lorlalio.foundation.share.vo.MaterialInsertArchiveVO;
import com.lorlalio.foundation.share.vo.MaterialPlusVO;
import com.lorlalio.foundation.share.vo.MaterialVO;
import com.lorlalio.foundation.share.vo.MaterialsToAiVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring component; having no fields, a single instance can serve concurrent
 * callers without coordination.
 */
@Component
public class MaterialHystrix implements IMaterialApi {
    @Override
    public CommonResponse<MaterialVO> queryExitFlag(MaterialVO materialVO) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<MaterialVO> queryByCode(String code) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<MaterialCategoryVO> queryCategoryByCode(String code) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<MaterialCategoryVO>> queryCategoryListByPid(Long id) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<MaterialCategoryVO>> queryCategoryListByChildren(List<Long> ids) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<MaterialVO> queryMaterialBySourceId(String sourceId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<MaterialVO>> queryMaterialByIds(List<Long> ids) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<MaterialCategoryVO>> queryListByInnerCode(Map<String, Object> params) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<MaterialVO>> queryMaterialListByNames(List<String> nameList) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<MaterialVO>> queryMaterialsByNames(List<String> nameList) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<MaterialVO>> queryMaterialList(MaterialVO materialVO) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<MaterialCategoryVO> queryCategoryById(Long id) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<MaterialCategoryVO>> queryCategorysByNames(List<String> nameList) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    /**
     * The three fuzzy-match methods share this behaviour: the match criteria are ignored and no
     * match result is produced.
     */
    @Override
    public CommonResponse<MaterialFuzzyMatchVO> checkArchive(MaterialFuzzyMatchVO materialFuzzyMatchVO) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<MaterialFuzzyMatchVO> fuzzyMatchNumber(MaterialFuzzyMatchVO materialFuzzyMatchVO) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<IPage<MaterialPlusVO>> fuzzyMatchQueryPage(MaterialFuzzyMatchVO materialFuzzyMatchVO) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<Map<String, MaterialVO>> batchInsertArchive(Map<String, MaterialVO> materialVOMap) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<Map<String, MaterialVO>> batchInsertArchiveBySourceBill(MaterialInsertArchiveVO materialInsertArchiveVO) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<MaterialVO>> queryMaterialsByCodes(List<String> codeList) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<MaterialVO>> batchTakeMaterialsToAiAndUpdate(MaterialsToAiVO materialsToAiVO) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
