/*
 * Service contract for Labsub items on top of IBaseService<LabsubItemEntity>. It covers subject
 * reassignment by category or by an id list, Excel import from the request, save-or-update,
 * listing and a whole-tree lookup. The listing takes a MyBatis-Plus Page together with a
 * QueryWrapper but returns a plain List of VOs.
 */
package com.lorlalio.foundation.share.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.share.bean.LabsubItemEntity;
import com.lorlalio.foundation.share.vo.LabsubItemVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public interface ILabsubItemService extends IBaseService<LabsubItemEntity> {


    /**
     * 检验批导入根据分类修改所属检测科目
     *
     * @param categoryId
     * @param subjectId
     * @param subjectName
     * @return
     */
    CommonResponse updateByCategoryId(Long categoryId, Long subjectId, String subjectName);

    /**
     * excel导入
     *
     * @param request
     * @return
     */
    CommonResponse<JSONObject> excelProsubImport(HttpServletRequest request);

    /**
     * 新增或修改检测项
     *
     * @param labsubItemVO
     * @return
     */
    CommonResponse<LabsubItemVO> saveOrUpdateLabsubItem(LabsubItemVO labsubItemVO);

    /**
     * 实验检验批列表
     *
     * @param page
     * @param searchParam
     * @return
     */
    List<LabsubItemVO> queryLabsubItemList(Page<LabsubItemVO> page, QueryWrapper searchParam);

    /**
     * 根据ID 修改检测科目ID,检测科目名称
     *
     * @param subjectId
     * @param subjectName
     * @param ids
     */
    void updateSubject(Long subjectId, String subjectName, List<Long> ids);

    /**
     * Both id and type are Strings, and each tree node comes back as an untyped Map inside a
     * CommonResponse, so this signature fixes neither the node's keys nor the accepted type
     * values.
     */
    CommonResponse<List<Map<String, Object>>> queryWholeTreeItemsById(String id, String type);

}
