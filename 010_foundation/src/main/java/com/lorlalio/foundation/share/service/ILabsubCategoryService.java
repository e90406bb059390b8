/*
 * Service contract for Labsub categories. It inherits generic operations from
 * IBaseService<LabsubCategoryEntity> and adds save-or-update, listing, deletion by VO list, Excel
 * import, subject reassignment, a raw-map sub list and lookups by ids or parent ids.
 */
package com.lorlalio.foundation.share.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.share.bean.LabsubCategoryEntity;
import com.lorlalio.foundation.share.vo.LabsubCategoryVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public interface ILabsubCategoryService extends IBaseService<LabsubCategoryEntity> {
    CommonResponse<LabsubCategoryVO> saveOrUpdateLabsubCategory(LabsubCategoryVO vo);

    List<LabsubCategoryVO> queryLabsubCategoryList(QueryParam param);

    CommonResponse<String> deleteById(List<LabsubCategoryVO> list);

    /**
     * Needs the live HttpServletRequest, so it can only be called while a request is being
     * handled; results come back as a JSONObject.
     */
    CommonResponse<JSONObject> excelImport(HttpServletRequest request);

    void updateSubject(Long subjectId, String subjectName, List<Long> ids);
    /**
     * Both the QueryWrapper and the returned Map are raw types, so neither column keys nor value
     * types are checked at compile time.
     */
    List<Map> queryLabsubSubList(QueryWrapper queryWrapper);

    List<LabsubCategoryVO> queryCategoryListByIds(List<Long> collect);

    List<LabsubCategoryEntity> queryListByPids(List<Long> pids);
}
