package com.lorlalio.foundation.share.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.share.bean.ProsubItemEntity;
import com.lorlalio.foundation.share.vo.ProsubItemVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * updateByCategoryId reassigns the subject for a whole category, and updateSubject does it for
 * explicit ids.
 */
public interface IProsubItemService extends IBaseService<ProsubItemEntity> {

    /**
     * 专业分部分项导入根据分类修改所属检测科目
     * @param categoryId
     * @param subjectId
     * @param subjectName
     * @return
     */
   CommonResponse updateByCategoryId(Long categoryId, Long subjectId, String subjectName);

    /**
     *excel导入
     * @param request
     * @return
     */
    CommonResponse<JSONObject> excelProsubImport(HttpServletRequest request);

    /**
     * 新增或修改实体
     * @param prosubItemVO
     * @return
     */
    CommonResponse<ProsubItemVO> saveOrUpdateProsubItem(ProsubItemVO prosubItemVO);

    /**
     * 专业分部分项列表
     * @param prosubItemPage
     * @param searchParam
     * @return
     */
    List<ProsubItemVO> queryProsubItemList(Page<ProsubItemVO> prosubItemPage, QueryWrapper searchParam);

    /**
     * 根据ID 修改检测科目ID,检测科目名称
     *
     * @param subjectId
     * @param subjectName
     * @param ids
     */
    void updateSubject(Long subjectId, String subjectName, List<Long> ids);



}
