/*
 * Exposes three read-only GET endpoints under /api/shareManageApi/ that look up manage items and
 * categories by id and return them as view objects wrapped in CommonResponse. Item lookups build a
 * MyBatis-Plus IN query and call the item service's list directly, while category lookups go
 * through the category service. Entities are copied into VOs with BeanMapper before being
 * returned.
 */
package com.lorlalio.foundation.share.controller.api;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.share.bean.ManageCategoryEntity;
import com.lorlalio.foundation.share.bean.ManageItemEntity;
import com.lorlalio.foundation.share.service.IManageCategoryService;
import com.lorlalio.foundation.share.service.IManageItemService;
import com.lorlalio.foundation.share.vo.ManageCategoryVO;
import com.lorlalio.foundation.share.vo.ManageItemVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/shareManageApi/")
public class ManageApi {

    @Autowired
    private IManageItemService manageItemService;

    @Autowired
    private IManageCategoryService service;

    @GetMapping("queryManageItemByIds")
    CommonResponse<List<ManageItemVO>> queryManageItemByIds(@RequestParam("ids") List<Long> ids){
        QueryWrapper<ManageItemEntity> wrapper = new QueryWrapper<>();
        wrapper.in("id",ids);
        List<ManageItemEntity> entitys = manageItemService.list(wrapper);
        // An empty result is reported as an error response rather than a success with an empty
        // list, so callers must check the status and not only the data.
        if(null!=entitys&&entitys.size()>0){
            return CommonResponse.success(BeanMapper.mapList(entitys,ManageItemVO.class));
        }else{
            return CommonResponse.error("查询失败,未查到相关数据。");
        }

    }

    @GetMapping("queryManageByCategoryId")
    CommonResponse<ManageCategoryVO> queryManageByCategoryId(@RequestParam("id")Long id){
        // When no category matches the id, the response is still a success carrying this empty VO
        // rather than null, so callers cannot tell a miss from a hit by status.
        ManageCategoryVO vo = new ManageCategoryVO();
        ManageCategoryEntity entity = service.selectById(id);
        if(entity!=null){
            vo = BeanMapper.map(entity,ManageCategoryVO.class);
        }
        //返回值
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @GetMapping("queryCategoryListByIds")
    CommonResponse<List<ManageCategoryVO>> queryCategoryListByIds(@RequestParam("ids") List<Long> ids){
        // Success is returned whatever the service gives back, including an empty list.
        List<ManageCategoryVO> list = service.queryCategoryListByIds(ids);
        return CommonResponse.success("查询成功！",list);
    }

}
