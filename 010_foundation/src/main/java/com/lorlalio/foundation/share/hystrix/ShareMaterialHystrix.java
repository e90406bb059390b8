/*
 * Implements the material query API as a stateless Spring component. Every method ignores its
 * argument and returns CommonResponse.error with one shared message about a network problem and a
 * failed query, whether it takes a code, an id, a list of ids or a whole MaterialVO. Callers
 * therefore never receive data from this class. The responses differ only in their declared
 * generic type.
 */
package com.lorlalio.foundation.share.hystrix;

import com.lorlalio.foundation.share.api.IShareMaterialApi;
import com.lorlalio.foundation.share.vo.MaterialCategoryVO;
import com.lorlalio.foundation.share.vo.MaterialVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class ShareMaterialHystrix implements IShareMaterialApi {

    /**
     * The MaterialVO passed in is neither read nor changed, so the caller's object keeps whatever
     * it held.
     */
    @Override
    public CommonResponse<MaterialVO> queryExitFlag(MaterialVO materialVO) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<MaterialVO>> queryExcelFlag(MaterialVO materialVO) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<MaterialCategoryVO> queryCategoryByCode(String code) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    /**
     * This method and queryCategoryAllListByPid answer a parent id in the same way, so their
     * results here cannot be told apart.
     */
    @Override
    public CommonResponse<List<MaterialCategoryVO>> queryCategoryListByPid(Long id) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<MaterialCategoryVO>> queryCategoryAllListByPid(Long id) {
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
    public CommonResponse<List<MaterialVO>> queryMaterialItemByIds(List<Long> ids) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<MaterialCategoryVO> queryCategoryById(Long id) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<MaterialVO>> queryMaterialByCategoryId(List<Long> ids) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<MaterialVO> queryMaterialByCode(String code) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    /**
     * Builds no map at all, even for an empty id list; the result is the same error as every other
     * method.
     */
    @Override
    public CommonResponse<Map<Long, List<MaterialCategoryVO>>> queryCategoryListByMaterialId(List<Long> ids) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<MaterialCategoryVO>> queryCategoryListByIds(List<Long> ids) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    /**
     * Like the other list queries, a null or empty code list still yields the fixed error.
     */
    @Override
    public CommonResponse<List<MaterialVO>> queryMaterialListByCodes(List<String> codeList) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

}
