/*
 * Serves POST /material/queryMaterialMatchPage. It copies the fields of a MaterialFuzzyMatchVO
 * body into IMaterialService.fuzzyMatchQueryPage and wraps the resulting page in a success
 * response.
 */
package com.lorlalio.foundation.support.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.share.service.IMaterialService;
import com.lorlalio.foundation.share.vo.MaterialFuzzyMatchVO;
import com.lorlalio.foundation.share.vo.MaterialPlusVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 物资档案：开放接口（AI 服务的 smartOpenApi 经网关调用）按名称、分类、规格、单位模糊匹配物资
 */
@RestController
@RequestMapping("/material/")
public class MaterialController {

    @Autowired
    private IMaterialService materialService;

    /**
     * 当前租户中模糊匹配的物资，第一页十条
     */
    @PostMapping("queryMaterialMatchPage")
    public CommonResponse<IPage<MaterialPlusVO>> queryMaterialMatchPage(@RequestBody MaterialFuzzyMatchVO vo) {
        // Page 1 and size 10 are hard-coded, so a caller can never reach a later page. The seventh
        // and tenth arguments are not taken from the VO and are always passed as null.
        return CommonResponse.success("查询成功！", materialService.fuzzyMatchQueryPage(1, 10, vo.getCode(), vo.getType(), vo.getName(),
                vo.getSpec(), null, vo.getCategoryName(), vo.getUnitName(), null));
    }
}
