/*
 * Exposes HTTP endpoints under /material/unit/ that hand each request straight to
 * IMaterialUnitService and wrap the result in CommonResponse.success. Save and list read a JSON
 * body over POST, while detail and delete take an id query parameter over GET. Nothing is caught
 * here, so exceptions from the service leave the controller unchanged.
 */
package com.lorlalio.foundation.share.controller;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.share.service.IMaterialUnitService;
import com.lorlalio.foundation.share.vo.MaterialUnitVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.io.Serializable;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/material/unit/")
public class MaterialUnitController implements Serializable {
    private static final long serialVersionUID = 1L;

    @Autowired
    private IMaterialUnitService materialUnitService;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> saveOrUpdate(@RequestBody MaterialUnitVO materialUnitVO){
        // The message is chosen from the id the client sent, not from what the service does. For
        // example, id 5 gives "修改成功", while null, 0 or a negative id gives "保存成功".
        boolean isEdit = materialUnitVO.getId() != null && materialUnitVO.getId() > 0L;
        // The VO returned by the service is discarded, so the client gets only the message and not
        // a stored id.
        materialUnitService.saveOrUpdate(materialUnitVO);
        return CommonResponse.success(isEdit ? "修改成功" : "保存成功");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> queryList(@RequestBody QueryParam queryParam){
        List<MaterialUnitVO> list = materialUnitService.queryList(queryParam);
        // The list is wrapped under the key "data", so the response body carries {"data": [...]}
        // instead of a bare array.
        JSONObject obj = new JSONObject();
        obj.put("data", list);
        return CommonResponse.success(obj);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<MaterialUnitVO> queryDetail(@RequestParam Long id){
        return CommonResponse.success(materialUnitService.queryDetail(id));
    }

    @RequestMapping(value = "/delete", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> delete(@RequestParam Long id){
        materialUnitService.delete(id);
        return CommonResponse.success("删除成功");
    }

}
