/*
 * Saves management categories and items through the share services as PLATFORM, then reads them
 * back through the IShareManageApi client. It checks names and codes, the answers for ids with no
 * row, and the inner code that holds a category's tree path. Codes carry a base-36 clock suffix so
 * that rows from earlier runs do not clash.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.lorlalio.foundation.share.api.IShareManageApi;
import com.lorlalio.foundation.share.service.IManageCategoryService;
import com.lorlalio.foundation.share.service.IManageItemService;
import com.lorlalio.foundation.share.vo.ManageCategoryVO;
import com.lorlalio.foundation.share.vo.ManageItemVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Management items of ejc-share-web, saved through the services and read by other services through
 * their client IShareManageApi (/api/shareManageApi/).
 */
class ManageItemTest extends ProgramTest {

    @Autowired
    private IManageCategoryService categoryService;
    @Autowired
    private IManageItemService itemService;
    @Autowired
    private IShareManageApi manageApi;

    /**
     * Set per test instance. JUnit makes one instance per test method by default, so each test
     * gets its own suffix.
     */
    private final String run = Long.toString(System.nanoTime(), 36);

    /**
     * Saves an item under the category and returns the saved VO from the response, id included.
     */
    private ManageItemVO item(Long categoryId, String code, String name) {
        ManageItemVO item = new ManageItemVO();
        item.setCategoryId(categoryId);
        item.setCode(code);
        item.setName(name);
        return itemService.saveOrUpdateManageItem(item).getData();
    }

    @Test
    void itemsAndCategoriesAreReadThroughTheClient() {
        // The services are called directly, so the caller is set first.
        InvocationInfoProxy.fromAuthority(PLATFORM);
        ManageCategoryVO category = new ManageCategoryVO();
        category.setCode("MC" + run);
        category.setName("安全管理" + run);
        category = categoryService.saveOrUpdateManageCategory(category).getData();
        Long first = item(category.getId(), "MI1" + run, "安全检查").getId();
        Long second = item(category.getId(), "MI2" + run, "安全培训").getId();

        List<ManageItemVO> items = manageApi.queryManageItemByIds(List.of(first, second)).getData();
        // Compared as a set, so the order in which the API returns the items does not matter.
        assertEquals(Set.of("安全检查", "安全培训"), items.stream().map(ManageItemVO::getName).collect(Collectors.toSet()));
        assertEquals("安全管理" + run, manageApi.queryManageByCategoryId(category.getId()).getData().getName());
        assertEquals(List.of("MC" + run), manageApi.queryCategoryListByIds(List.of(category.getId())).getData().stream()
                .map(ManageCategoryVO::getCode).collect(Collectors.toList()));

        // An id with no row gives the not-found message rather than a success with an empty list.
        CommonResponse<List<ManageItemVO>> none = manageApi.queryManageItemByIds(List.of(-1L));
        assertEquals("查询失败,未查到相关数据。", none.getMsg());
        // An unknown category still answers with the detail success message, with a VO whose name
        // is null.
        CommonResponse<ManageCategoryVO> unknown = manageApi.queryManageByCategoryId(-1L);
        assertEquals("查询详情数据成功！", unknown.getMsg());
        assertNull(unknown.getData().getName());
    }

    @Test
    void aMovedCategoryTakesItsChildrenAlong() {
        InvocationInfoProxy.fromAuthority(PLATFORM);
        List<ManageCategoryVO> saved = new ArrayList<>();
        for (String code : List.of("MA", "MB", "MC")) {
            ManageCategoryVO category = new ManageCategoryVO();
            category.setCode(code + run);
            category.setName(code + run);
            // MA and MB are roots and MC gets MA's id as parent, so MA must already be saved when
            // MC is built.
            category.setPid(code.equals("MC") ? saved.get(0).getId() : null);
            saved.add(categoryService.saveOrUpdateManageCategory(category).getData());
        }
        ManageCategoryVO moved = saved.get(0);
        // Moving MA under MB must also rewrite the path of MA's child MC.
        moved.setPid(saved.get(1).getId());
        categoryService.saveOrUpdateManageCategory(moved);
        // The inner code is the id path from root to node, joined by "|": MB's id, then MA's, then
        // MC's.
        assertEquals(saved.get(1).getId() + "|" + moved.getId() + "|" + saved.get(2).getId(),
                manageApi.queryCategoryListByIds(List.of(saved.get(2).getId())).getData().get(0).getInnerCode());
    }
}
