/*
 * Looks up one script record by business type. It filters the business_type column through the
 * script service, maps the first returned row to a ScriptVO and wraps it in a success response.
 */
package com.lorlalio.foundation.metadata.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.metadata.bean.ScriptEntity;
import com.lorlalio.foundation.metadata.service.IScriptService;
import com.lorlalio.foundation.metadata.vo.ScriptVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/scriptMgr/")
public class ScriptController {

    @Autowired
    private IScriptService scriptService;

    @GetMapping("getOneByBusinessType")
    public CommonResponse<ScriptVO> getOneByBusinessType(@RequestParam String businessType){
        // Stays null when no row matches, and the response is still a success with null data.
        ScriptVO resp = null;
        QueryWrapper<ScriptEntity> query = new QueryWrapper<>();
        query.eq("business_type", businessType);
        // list rather than a single-row fetch, so several matching rows do not fail; no ordering
        // is set, so the row taken from index 0 is whichever the database returns first.
        List<ScriptEntity> list = scriptService.list(query);
        if(CollectionUtils.isNotEmpty(list)){
            resp = BeanMapper.map(list.get(0), ScriptVO.class);
        }
        return CommonResponse.success(resp);
    }
}
