/*
 * Exposes two POST endpoints under /material/ that delegate to IMaterialService and wrap the
 * result in a CommonResponse success. The id lookup maps the entities the service returns to
 * MaterialVO. The AI-sync endpoint passes its MaterialsToAiVO request straight through and returns
 * the service's list unchanged.
 */
package com.lorlalio.foundation.share.controller;

import com.lorlalio.foundation.share.service.IMaterialService;
import com.lorlalio.foundation.share.vo.MaterialVO;
import com.lorlalio.foundation.share.vo.MaterialsToAiVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 物资档案：其他服务（AI 服务的 IMaterialApi 与直接 HTTP 调用）取物资的接口
 */
@RestController
@RequestMapping("/material/")
public class MaterialController {

    @Autowired
    private IMaterialService materialService;

    /**
     * 当前租户中这些id的物资，id 以 JSON 数组提交
     */
    @PostMapping("queryMaterialByIds")
    public CommonResponse<List<MaterialVO>> queryMaterialByIds(@RequestBody List<Long> ids) {
        // The service returns entities, so BeanMapper converts each one to MaterialVO before
        // wrapping. The success message is the same whether or not any id matched.
        return CommonResponse.success("查询成功！", BeanMapper.mapList(materialService.queryMaterialByIds(ids), MaterialVO.class));
    }

    /**
     * 取租户下一批未同步AI知识库的物资，并把上一批标记为已同步
     */
    @PostMapping("batchTakeMaterialsToAiAndUpdate")
    public CommonResponse<List<MaterialVO>> batchTakeMaterialsToAiAndUpdate(@RequestBody MaterialsToAiVO materialsToAiVO) {
        // No mapping is done here because the service already returns MaterialVO. An exception
        // from the service is not caught in this method.
        return CommonResponse.success("查询成功！", materialService.batchTakeMaterialsToAiAndUpdate(materialsToAiVO));
    }
}
