package com.lorlalio.foundation.share.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.share.bean.ManageItemEntity;
import com.lorlalio.foundation.share.vo.ManageItemVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * @Description 专业管理
 * 
 */
public interface IManageItemService extends IBaseService<ManageItemEntity> {

    /**
     * 根据专业类别页面批量更新子项信息
     * @param categoryId
     * @param subjectId
     * @param subjectName
     * @return
     */
    public CommonResponse updateByCategoryId(Long categoryId, Long subjectId, String subjectName);
    /**
     * excel 导入
     * @param request
     *@return CommonResponse<JSONObject>
     */
    public CommonResponse<JSONObject> excelManageImport(HttpServletRequest request);

    /**
     * 保存专业管理类别信息
     *
     * @Param manageItemVO 专业管理
     * @return CommonResponse<ManageItemVO>
     */
    CommonResponse<ManageItemVO> saveOrUpdateManageItem(ManageItemVO manageItemVO);

    /**
     * 根据查询条件查询专业管理类别列表数据
     *
     * @Param page 分页参数
     * @Param wrapper 查询条件
     * @return List<ManageItemVO>
     */
    public List<ManageItemVO> queryManageItemList(Page<ManageItemVO> page, QueryWrapper wrapper);

    /**
     * 更新科目信息
     * @param id
     * @param subjectName
     * @param ids
     */
    public void updateSubject(Long id,String subjectName,List<Long> ids);

    /**
     * 查询全部树
     * @param manageCategory
     * @return
     */
    CommonResponse<List<Map<String, Object>>>  queryWholeTreeItemsById(String manageCategory);
}
