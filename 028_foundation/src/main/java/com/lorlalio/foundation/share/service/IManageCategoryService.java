/*
 * Defines the category service contract on top of the base service. It covers save or update, a
 * parameterised list query, a wrapper-based sub-list query, batch delete from a VO list, Excel
 * import from the raw request, subject reassignment over a list of ids, and lookup by a list of
 * ids.
 */
package com.lorlalio.foundation.share.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.share.bean.ManageCategoryEntity;
import com.lorlalio.foundation.share.vo.ManageCategoryVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * @Description 业务管理
 * 
 */
public interface IManageCategoryService extends IBaseService<ManageCategoryEntity> {

    /**
     * 保存业务管理类别信息
     *
     * @Param manageCategoryVO 业务管理
     * @return CommonResponse<ManageCategoryVO>
     */
    CommonResponse<ManageCategoryVO> saveOrUpdateManageCategory(ManageCategoryVO manageCategoryVO);

    /**
     * 根据查询条件查询业务管理类别列表数据
     *
     * @Param queryParam 查询额参数
     * @return List<ManageCategoryVO>
     */
    public List<ManageCategoryVO> queryManageCategoryList(QueryParam queryParam);

    /**
     * 根据id删除子项
     *@Param [categoryVOList] 待删除的列表
     *@return CommonResponse<String>
     */
    public CommonResponse<String> deleteById(List<ManageCategoryVO> categoryVOList);
    /**
     * Takes the whole servlet request rather than a file, so the implementation pulls the upload
     * out of the request itself; the import summary comes back as a JSONObject.
     */
    public CommonResponse<JSONObject> excelImport(HttpServletRequest request);

    public void updateSubject(Long subjectId,String subjectName,List<Long> ids);


    public List<Map> queryManageCategorySubList(QueryWrapper wrapper);

    /**
     * ManageApi.queryCategoryListByIds calls this and wraps whatever it returns in a success
     * response.
     */
    List<ManageCategoryVO> queryCategoryListByIds(List<Long> ids);
}
