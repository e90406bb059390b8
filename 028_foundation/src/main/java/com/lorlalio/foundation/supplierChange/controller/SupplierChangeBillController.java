/*
 * Serves the HTTP endpoints for supplier change bills: saving, reading, listing and deleting
 * bills, and reading a supplier's current data shaped as a change bill. Requests arrive as VOs,
 * are mapped to entities with BeanMapper, and pass through ISupplierChangeBillService; results are
 * mapped back to VOs. Each handler that returns a single bill or supplier calls setFilesList,
 * which fills the base and major file lists from ISupplierFileService by parent id. Those lists
 * therefore come from storage rather than echoing what the client sent.
 */
package com.lorlalio.foundation.supplierChange.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.share.bean.SupplierEntity;
import com.lorlalio.foundation.share.bean.SupplierFileEntity;
import com.lorlalio.foundation.share.service.ISupplierFileService;
import com.lorlalio.foundation.share.service.ISupplierService;
import com.lorlalio.foundation.share.vo.SupplierFileVO;
import com.lorlalio.foundation.supplierChange.bean.SupplierChangeBillEntity;
import com.lorlalio.foundation.supplierChange.service.ISupplierChangeBillService;
import com.lorlalio.foundation.supplierChange.vo.SupplierChangeBillVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/supplierChange/")
public class SupplierChangeBillController {

    @Autowired
    private ISupplierChangeBillService service;

    @Autowired
    private ISupplierService supplierService;

    /**
     * Reads the base and major file rows in setFilesList.
     */
    @Autowired
    private ISupplierFileService supplierFileService;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<SupplierChangeBillVO> saveOrUpdate(@RequestBody SupplierChangeBillVO supplierVo) {
        SupplierChangeBillEntity entity = BeanMapper.map(supplierVo, SupplierChangeBillEntity.class);
        // An id of null or 0 marks a new bill. Only then is a bill code assigned and the
        // supplier's current record captured as JSON in supplierOldData, so editing an existing
        // bill does not retake that snapshot.
        if(entity.getId() == null || entity.getId() == 0L){
            entity.setBillCode("CHANGE-" + IdWorker.getId()); //TODO 编码生成规则，目前为流水码。
            SupplierEntity supplierEntity = supplierService.selectById(entity.getSupplierId());
            entity.setSupplierOldData(JSONObject.toJSONString(supplierEntity));
        }
        // The VO keeps base and major files apart, but the entity holds them in one canInFileList.
        // Both groups are appended after whatever the mapping already put in that list.
        entity.getCanInFileList().addAll(BeanMapper.mapList(supplierVo.getCanInBaseFileList(), SupplierFileEntity.class));
        entity.getCanInFileList().addAll(BeanMapper.mapList(supplierVo.getCanInMajorFileList(), SupplierFileEntity.class));
        for(int i = 0; i < entity.getCanInFileList().size(); i++){
            System.out.println(entity.getCanInFileList().get(i).getId());
        }
        service.saveOrUpdate(entity, false);
        // The response is rebuilt from the saved entity, and its file lists are reread by the id
        // the entity holds after saving.
        SupplierChangeBillVO vo = BeanMapper.map(entity, SupplierChangeBillVO.class);
        setFilesList(vo);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SupplierChangeBillVO> queryDetail(@RequestParam Long id) {
        SupplierChangeBillEntity entity = service.selectById(id);
        SupplierChangeBillVO vo = BeanMapper.map(entity, SupplierChangeBillVO.class);
        setFilesList(vo);
        return CommonResponse.success("查询单据详情成功！", vo);
    }

    @RequestMapping(value = "/querySupplierDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SupplierChangeBillVO> querySupplierDetail(@RequestParam Long id) {
        // The supplier master record is mapped onto the change bill VO, so the VO id is the
        // supplier's id and setFilesList loads files whose parent is the supplier. processSubs
        // then runs on the filled VO and its return value is what gets sent.
        SupplierEntity entity = supplierService.selectById(id);
        SupplierChangeBillVO vo = BeanMapper.map(entity, SupplierChangeBillVO.class);
        setFilesList(vo);
        vo = service.processSubs(vo);
        return CommonResponse.success("查询单据详情成功！", vo);
    }


    /**
     * Loads both file groups for vo's id. One QueryParam serves both queries, with pid equal to
     * that id and ascending sequence order.
     */
    private void setFilesList(SupplierChangeBillVO vo){
        QueryParam params = new QueryParam();
        params.getParams().put("pid", new Parameter("eq", vo.getId()));
        params.getParams().put("fileType", new Parameter("eq", "base"));
        params.getOrderMap().put("sequence", "asc");
        vo.setCanInBaseFileList(BeanMapper.mapList(supplierFileService.queryList(params, false), SupplierFileVO.class));
        // Putting fileType again replaces the base filter under the same key, while the pid filter
        // and order carry over. The base query must therefore run before this line.
        params.getParams().put("fileType", new Parameter("eq", "major"));
        vo.setCanInMajorFileList(BeanMapper.mapList(supplierFileService.queryList(params, false), SupplierFileVO.class));
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<SupplierChangeBillVO> vos){
        if(ListUtil.isNotEmpty(vos)){
            // 限制删除条件实现
        }
        // Only the ids of the posted VOs reach removeByIds; their other fields are ignored.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<SupplierChangeBillVO>> queryList(@RequestBody QueryParam param) {
        // The request's own fuzzy field list is extended in place, so any fields the client sent
        // stay and these four are added after them.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("code");
        fuzzyFields.add("name");
        fuzzyFields.add("socialCreditCode");
        // 默认只查询当前租户的数据
        param.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<SupplierChangeBillEntity> page = service.queryPage(param, false);
        // The paging numbers are copied into a new Page and the records are mapped to VOs. For
        // example, current 2, size 10 and total 35 yield a VO page with those same three values
        // holding up to 10 mapped records.
        IPage<SupplierChangeBillVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SupplierChangeBillVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    @RequestMapping(value = "/TYCDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SupplierChangeBillVO> TYCDetail(@RequestParam("supplierName") String supplierName, @RequestParam("tempSupplier") String tempSupplier,
                                                          @RequestParam(value = "oldSoc", required = false) String oldSoc, @RequestParam(value = "id", required = false) Long id) {
        // Only supplierName is passed to the service, and its VO is returned unchanged.
        SupplierChangeBillVO vo = service.TYCDetail(supplierName);
        return CommonResponse.success("查询详情数据成功！", vo);
    }
}
