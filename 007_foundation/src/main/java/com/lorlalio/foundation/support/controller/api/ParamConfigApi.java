/*
 * Serves GET /api/paramConfigApi/getByCode and answers with the stored setting for one parameter
 * code, mapped to ParamRegisterSetVO.
 */
package com.lorlalio.foundation.support.controller.api;

import com.lorlalio.foundation.support.bean.ParamRegisterSetEntity;
import com.lorlalio.foundation.support.service.IParamRegisterSetService;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 业务参数查询（供其他服务调用）：当前租户按参数编码所设的参数，未设置时 data 为空
 */
@RestController
@RequestMapping("/api/paramConfigApi/")
public class ParamConfigApi {

    @Autowired
    private IParamRegisterSetService paramRegisterSetService;

    @GetMapping("getByCode")
    public CommonResponse<ParamRegisterSetVO> getByCode(@RequestParam("code") String code) {
        QueryParam param = new QueryParam();
        // Adds an equality condition on the code column to the query parameters.
        param.getParams().put("code", Parameter.getEqInstance(code));
        // The second argument is the data-authority flag that queryList takes, as
        // BillCodeRuleAttrServiceImpl passes it through; here it is switched on.
        List<ParamRegisterSetEntity> sets = paramRegisterSetService.queryList(param, true);
        // When several rows match, only the first in queryList's order is used. No match gives a
        // null VO inside a success response, not an error.
        ParamRegisterSetVO vo = sets.isEmpty() ? null : BeanMapper.map(sets.get(0), ParamRegisterSetVO.class);
        return CommonResponse.success(vo);
    }
}
