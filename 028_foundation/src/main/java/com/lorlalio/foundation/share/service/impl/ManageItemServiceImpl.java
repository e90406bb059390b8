/*
 * Manages items filed under the category tree, reaching categories through IManageCategoryService.
 * It imports items from Excel one row at a time through saveOrUpdateManageItem, pages item lists
 * into a caller's page object, bulk-sets the subject of items, and builds a flat list of a
 * category subtree together with its items, in which each row's pid links it to its parent
 * category.
 */
package com.lorlalio.foundation.share.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.share.bean.ManageCategoryEntity;
import com.lorlalio.foundation.share.bean.ManageItemEntity;
import com.lorlalio.foundation.share.mapper.ManageItemMapper;
import com.lorlalio.foundation.share.service.IManageCategoryService;
import com.lorlalio.foundation.share.service.IManageItemService;
import com.lorlalio.foundation.share.vo.ManageItemVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ExcelReader;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * 业务管理项：挂在业务管理类别下
 */
@Service
public class ManageItemServiceImpl extends BaseServiceImpl<ManageItemMapper, ManageItemEntity> implements IManageItemService {

    @Autowired
    private IManageCategoryService manageCategoryService;

    @Override
    public CommonResponse updateByCategoryId(Long categoryId, Long subjectId, String subjectName) {
        // Sets the subject on every item whose categoryId equals the given one; items in
        // sub-categories are not touched.
        update(new LambdaUpdateWrapper<ManageItemEntity>().eq(ManageItemEntity::getCategoryId, categoryId)
                .set(ManageItemEntity::getSubjectId, subjectId).set(ManageItemEntity::getSubjectName, subjectName));
        return CommonResponse.success("更新成功");
    }

    /**
     * 列依次为：类别编码、编码、名称、计量单位
     */
    @Override
    public CommonResponse<JSONObject> excelManageImport(HttpServletRequest request) {
        MultipartFile file = ((MultipartHttpServletRequest) request).getFileMap().values().stream().findFirst().orElse(null);
        if (file == null) {
            return CommonResponse.error("Excel为空");
        }
        List<List<String>> rows = ExcelReader.readExcel(file);
        List<String> errors = new ArrayList<>();
        int success = 0;
        for (int i = 0; i < rows.size(); i++) {
            List<String> row = rows.get(i);
            String categoryCode = cell(row, 0);
            // The category is matched by code within the current tenant, the first row winning; a
            // blank code skips the lookup and leaves category null.
            ManageCategoryEntity category = categoryCode == null ? null : manageCategoryService.list(new LambdaQueryWrapper<ManageCategoryEntity>()
                    .eq(ManageCategoryEntity::getTenantId, InvocationInfoProxy.getTenantid())
                    .eq(ManageCategoryEntity::getCode, categoryCode)).stream().findFirst().orElse(null);
            // A missing category, code or name all produce the same message and the row is
            // skipped; the unit column may be absent and is then saved as null.
            if (category == null || cell(row, 1) == null || cell(row, 2) == null) {
                // Row numbers are the index plus 2, so index 0 is reported as row 2.
                errors.add("第" + (i + 2) + "行类别不存在或编码、名称为空");
                continue;
            }
            ManageItemVO vo = new ManageItemVO();
            vo.setCategoryId(category.getId());
            vo.setCode(cell(row, 1));
            vo.setName(cell(row, 2));
            vo.setUnitName(cell(row, 3));
            vo.setEnabled(1);
            // No id is set, so each accepted row adds a new item rather than updating one with the
            // same code.
            saveOrUpdateManageItem(vo);
            success++;
        }
        JSONObject result = new JSONObject();
        result.put("successNum", success);
        result.put("errorList", errors);
        return CommonResponse.success(result);
    }

    @Override
    public CommonResponse<ManageItemVO> saveOrUpdateManageItem(ManageItemVO manageItemVO) {
        ManageItemEntity entity = BeanMapper.map(manageItemVO, ManageItemEntity.class);
        // saveOrUpdate chooses insert or update by the entity's id, and the stored row is then
        // read back by that id for the response.
        saveOrUpdate(entity);
        return CommonResponse.success("保存成功", BeanMapper.map(getById(entity.getId()), ManageItemVO.class));
    }

    @Override
    public List<ManageItemVO> queryManageItemList(Page<ManageItemVO> page, QueryWrapper wrapper) {
        // The query runs on a separate entity page built from the caller's current page and size;
        // its total and mapped records are then copied onto the caller's page, and the records are
        // also returned.
        Page<ManageItemEntity> entities = page(new Page<>(page.getCurrent(), page.getSize()), wrapper);
        page.setTotal(entities.getTotal());
        List<ManageItemVO> records = BeanMapper.mapList(entities.getRecords(), ManageItemVO.class);
        page.setRecords(records);
        return records;
    }

    @Override
    public void updateSubject(Long id, String subjectName, List<Long> ids) {
        // Null or empty ids return at once, so no update with an empty IN list is run.
        if (CollectionUtils.isEmpty(ids)) {
            return;
        }
        // The id parameter is the subject id written to each listed item.
        update(new LambdaUpdateWrapper<ManageItemEntity>().in(ManageItemEntity::getId, ids)
                .set(ManageItemEntity::getSubjectId, id).set(ManageItemEntity::getSubjectName, subjectName));
    }

    /**
     * 该类别及其全部下级类别，连同各类别下的项；每行带 id、pid、code、name，项的 pid 为其类别，type 为 category 或 item
     */
    @Override
    public CommonResponse<List<Map<String, Object>>> queryWholeTreeItemsById(String manageCategory) {
        // manageCategory must be a decimal id, or Long.valueOf throws NumberFormatException; an
        // unknown id returns an empty list.
        ManageCategoryEntity root = manageCategoryService.getById(Long.valueOf(manageCategory));
        List<Map<String, Object>> tree = new ArrayList<>();
        if (root == null) {
            return CommonResponse.success(tree);
        }
        // Categories whose innerCode starts with the root's, the root itself included, sorted by
        // innerCode so each parent is listed before its descendants.
        List<ManageCategoryEntity> categories = manageCategoryService.list(new LambdaQueryWrapper<ManageCategoryEntity>()
                .likeRight(ManageCategoryEntity::getInnerCode, root.getInnerCode()).orderByAsc(ManageCategoryEntity::getInnerCode));
        for (ManageCategoryEntity category : categories) {
            tree.add(node(category.getId(), category.getPid(), category.getCode(), category.getName(), "category"));
        }
        List<Long> categoryIds = categories.stream().map(ManageCategoryEntity::getId).collect(Collectors.toList());
        // Items come after all categories in the list, each with its category id as pid.
        for (ManageItemEntity item : list(new LambdaQueryWrapper<ManageItemEntity>().in(ManageItemEntity::getCategoryId, categoryIds))) {
            tree.add(node(item.getId(), item.getCategoryId(), item.getCode(), item.getName(), "item"));
        }
        return CommonResponse.success(tree);
    }

    /**
     * Builds one flat row; categories and items use the same five keys, with type telling them
     * apart.
     */
    private static Map<String, Object> node(Long id, Long pid, String code, String name, String type) {
        Map<String, Object> node = new HashMap<>();
        node.put("id", id);
        node.put("pid", pid);
        node.put("code", code);
        node.put("name", name);
        node.put("type", type);
        return node;
    }

    /**
     * Same rule as the category import: a missing column or a blank cell gives null, other values
     * come back trimmed.
     */
    private static String cell(List<String> row, int index) {
        return row.size() > index ? StringUtils.trimToNull(row.get(index)) : null;
    }
}
