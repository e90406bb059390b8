/*
 * Keeps the category tree of the current tenant, where each row's innerCode is the chain of ids
 * from its root down to itself joined by '|'. Saving derives that path from the parent and, when a
 * row's path changes, rewrites the paths of all rows below it. The Excel import sends each valid
 * row through the same save, so imported rows get paths the same way.
 */
package com.lorlalio.foundation.share.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.foundation.share.bean.ManageCategoryEntity;
import com.lorlalio.foundation.share.mapper.ManageCategoryMapper;
import com.lorlalio.foundation.share.service.IManageCategoryService;
import com.lorlalio.foundation.share.vo.ManageCategoryVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelReader;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * 业务管理类别：租户内的类别树（pid 为上级，innerCode 为从根到本级的 id 路径）
 */
@Service
public class ManageCategoryServiceImpl extends BaseServiceImpl<ManageCategoryMapper, ManageCategoryEntity> implements IManageCategoryService {

    @Override
    public CommonResponse<ManageCategoryVO> saveOrUpdateManageCategory(ManageCategoryVO manageCategoryVO) {
        ManageCategoryEntity entity = BeanMapper.map(manageCategoryVO, ManageCategoryEntity.class);
        // The id is fixed before the path is built, because a row's innerCode ends with its own
        // id.
        if (entity.getId() == null) {
            entity.setId(IdWorker.getId());
        }
        // Read before saving so the old path is still known when deciding whether descendants must
        // be moved.
        ManageCategoryEntity old = getById(entity.getId());
        ManageCategoryEntity parent = entity.getPid() == null ? null : getById(entity.getPid());
        // Example: a parent with innerCode 1|5 and id 9 give 1|5|9; with no parent the path is
        // just 9, and a pid naming no row is treated as no parent.
        entity.setInnerCode(parent == null ? String.valueOf(entity.getId()) : parent.getInnerCode() + "|" + entity.getId());
        saveOrUpdate(entity);
        // Only an existing row whose path changed, as after moving it to another parent, triggers
        // the rewrite; a new row or an unchanged path skips it.
        if (old != null && old.getInnerCode() != null && !old.getInnerCode().equals(entity.getInnerCode())) {
            // Matching on the old path plus '|' picks descendants only, not the row itself or a
            // sibling such as 1|5|90 when the old path is 1|5|9.
            for (ManageCategoryEntity child : list(new LambdaQueryWrapper<ManageCategoryEntity>().likeRight(ManageCategoryEntity::getInnerCode, old.getInnerCode() + "|"))) {
                // Moving 1|5|9 to 3|9 turns child 1|5|9|12 into 3|9 plus |12, that is 3|9|12; each
                // descendant is updated in its own statement.
                update(new LambdaUpdateWrapper<ManageCategoryEntity>().eq(ManageCategoryEntity::getId, child.getId())
                        .set(ManageCategoryEntity::getInnerCode, entity.getInnerCode() + child.getInnerCode().substring(old.getInnerCode().length())));
            }
        }
        return CommonResponse.success("保存成功", BeanMapper.map(getById(entity.getId()), ManageCategoryVO.class));
    }

    @Override
    public List<ManageCategoryVO> queryManageCategoryList(QueryParam queryParam) {
        // Sorting by innerCode is only added when the caller gave no order for it, and puts each
        // parent before its descendants.
        queryParam.getOrderMap().putIfAbsent("innerCode", "asc");
        return BeanMapper.mapList(queryList(queryParam, true), ManageCategoryVO.class);
    }

    @Override
    public CommonResponse<String> deleteById(List<ManageCategoryVO> categoryVOList) {
        // Removes just the listed ids; rows below them keep their pid and innerCode.
        removeByIds(categoryVOList.stream().map(ManageCategoryVO::getId).collect(Collectors.toList()));
        return CommonResponse.success("删除成功");
    }

    /**
     * 列依次为：类别编码、类别名称、上级类别编码（空为顶级）；上级须在此前的行或已有类别中
     */
    @Override
    public CommonResponse<JSONObject> excelImport(HttpServletRequest request) {
        // The first uploaded file is used whatever its field name; any others are ignored.
        MultipartFile file = ((MultipartHttpServletRequest) request).getFileMap().values().stream().findFirst().orElse(null);
        if (file == null) {
            return CommonResponse.error("Excel为空");
        }
        List<List<String>> rows = ExcelReader.readExcel(file);
        List<String> errors = new ArrayList<>();
        int success = 0;
        for (int i = 0; i < rows.size(); i++) {
            List<String> row = rows.get(i);
            String code = cell(row, 0);
            String name = cell(row, 1);
            String parentCode = cell(row, 2);
            if (StringUtils.isBlank(code) || StringUtils.isBlank(name)) {
                // Reported row numbers are the list index plus 2, so the first data row (index 0)
                // is called row 2.
                errors.add("第" + (i + 2) + "行编码或名称为空");
                continue;
            }
            // A blank parent code makes a top-level category; cell has already turned
            // whitespace-only cells into null.
            ManageCategoryEntity parent = StringUtils.isBlank(parentCode) ? null : byCode(parentCode);
            if (StringUtils.isNotBlank(parentCode) && parent == null) {
                errors.add("第" + (i + 2) + "行上级类别【" + parentCode + "】不存在");
                continue;
            }
            ManageCategoryVO vo = new ManageCategoryVO();
            vo.setCode(code);
            vo.setName(name);
            vo.setPid(parent == null ? null : parent.getId());
            vo.setEnabled(1);
            // The new VO has no id, so every accepted row is saved as a new category even if its
            // code already exists.
            saveOrUpdateManageCategory(vo);
            success++;
        }
        JSONObject result = new JSONObject();
        result.put("successNum", success);
        result.put("errorList", errors);
        return CommonResponse.success(result);
    }

    @Override
    public void updateSubject(Long subjectId, String subjectName, List<Long> ids) {
        // A null or empty list returns at once instead of running an update with an empty IN list.
        if (CollectionUtils.isEmpty(ids)) {
            return;
        }
        update(new LambdaUpdateWrapper<ManageCategoryEntity>().in(ManageCategoryEntity::getId, ids)
                .set(ManageCategoryEntity::getSubjectId, subjectId).set(ManageCategoryEntity::getSubjectName, subjectName));
    }

    @Override
    public List<Map> queryManageCategorySubList(QueryWrapper wrapper) {
        return new ArrayList<>(listMaps(wrapper));
    }

    @Override
    public List<ManageCategoryVO> queryCategoryListByIds(List<Long> ids) {
        if (CollectionUtils.isEmpty(ids)) {
            return new ArrayList<>();
        }
        return BeanMapper.mapList(listByIds(ids), ManageCategoryVO.class);
    }

    private ManageCategoryEntity byCode(String code) {
        // Looks up within the current tenant; with duplicate codes the first row returned wins,
        // and no match gives null.
        return list(new LambdaQueryWrapper<ManageCategoryEntity>().eq(ManageCategoryEntity::getTenantId, InvocationInfoProxy.getTenantid())
                .eq(ManageCategoryEntity::getCode, code)).stream().findFirst().orElse(null);
    }

    private static String cell(List<String> row, int index) {
        // A column past the end of the row and a blank or whitespace-only cell both give null;
        // other values come back trimmed.
        return row.size() > index ? StringUtils.trimToNull(row.get(index)) : null;
    }
}
