/*
 * Service contract for Prosub categories on top of IBaseService<ProsubCategoryEntity>. Its methods
 * match ILabsubCategoryService one for one: deletion by VO list, listing, save-or-update, Excel
 * import, subject reassignment, a raw-map sub list and lookups by ids or parent ids.
 */
package com.lorlalio.foundation.share.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.share.bean.ProsubCategoryEntity;
import com.lorlalio.foundation.share.vo.ProsubCategoryVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public interface IProsubCategoryService extends IBaseService<ProsubCategoryEntity> {

    /**
     * 根据id删除
     * @param list
     * @return
     */
    CommonResponse<String> deleteById(List<ProsubCategoryVO> list);

    /**
     * 列表查询
     * @param searchParam
     * @return
     */
    List<ProsubCategoryVO> queryProsubCategoryList(QueryParam searchParam);

    /**
     * 实体的新增或更新
     * @param prosubCategoryVO
     * @return
     */
    CommonResponse<ProsubCategoryVO> saveOrUpdateProsubCategory(ProsubCategoryVO prosubCategoryVO);
    /**
     * 专业分部分项导入
     * @param request  请求
     * @return
     */
    CommonResponse<JSONObject> excelImport(HttpServletRequest request);

    /**
     * Takes one subject id and name together with the full id list, so many categories are
     * reassigned in a single call.
     */
    void updateSubject(Long subjectId, String subjectName, List<Long> ids);

    /**
     * Both the QueryWrapper and the returned Map are raw types, so keys and values go unchecked at
     * compile time.
     */
    List<Map> queryMajorSubList(QueryWrapper queryWrapper);

    List<ProsubCategoryVO> queryCategoryListByIds(List<Long> ids);

    /**
     * Returns entities rather than VOs, unlike queryCategoryListByIds.
     */
    List<ProsubCategoryEntity> queryListByPids(List<Long> pids);
}
