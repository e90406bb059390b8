/*
 * Serves two GET lookups under /api/def_doc/ that return the items of a custom archive, one keyed
 * by archive code and one by archive id. The code route first resolves the code to a DefdocVO
 * through IDefdocService. It then makes the same IDefdocDetailService.getDefDocByDefId call that
 * the id route makes.
 */
package com.lorlalio.foundation.support.controller.api;

import com.lorlalio.foundation.support.service.IDefdocDetailService;
import com.lorlalio.foundation.support.service.IDefdocService;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.foundation.support.vo.DefdocVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 自定义档案项查询，供其他服务调用（IDefdocApi）
 */
@RestController
@RequestMapping("/api/def_doc/")
public class DefdocApi {

    @Autowired
    private IDefdocService defdocService;

    @Autowired
    private IDefdocDetailService defdocDetailService;

    /**
     * 通过档案编码查询档案项
     */
    @GetMapping("getDefDocByDefCode")
    public CommonResponse<List<DefdocDetailVO>> getDefDocByDefCode(@RequestParam("defCode") String defCode) {
        DefdocVO defdocVo = defdocService.queryUniqueByCode(defCode);
        // An unknown code is reported as an error response; by contrast, the id route below never
        // checks that the archive exists.
        if (defdocVo == null) {
            return CommonResponse.error("查询失败,没有该档案编码！");
        }
        List<DefdocDetailVO> list = defdocDetailService.getDefDocByDefId(defdocVo.getId());
        return CommonResponse.success("查询自定义档案项数据成功！", list);
    }

    /**
     * 通过档案id查询档案项
     */
    @GetMapping("getDefDocByDefId")
    public CommonResponse<List<DefdocDetailVO>> getDefDocByDefId(@RequestParam("defId") Long defId) {
        // Whatever list the service returns, including an empty one for an id with no items, is
        // wrapped as success.
        List<DefdocDetailVO> list = defdocDetailService.getDefDocByDefId(defId);
        return CommonResponse.success("查询自定义档案项数据成功！", list);
    }
}
