/*
 * Exposes HTTP endpoints under /api/supplierApi/ through which other services create suppliers,
 * check them for duplicates, look them up, and change their grade or exception state. Two stores
 * are involved: the base supplier library behind ISupplierService, and tenant-side supplier
 * records behind ITenantSupplierService, whose originId holds the id of a base supplier. The
 * grading and exception endpoints write to the tenant-side record when sourceType is "CG" and to
 * the base record otherwise. afterSupplierChangeToSave copies base changes into every linked
 * tenant-side record and renames the supplier's tenant through ITenantApi. Outcomes such as
 * not-found or duplicate are returned as a CommonResponse error or a boolean result.
 */
package com.lorlalio.foundation.supplier.controller.api;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.share.vo.dto.SupplierDTO;
import com.lorlalio.foundation.supplier.bean.BrandEntity;
import com.lorlalio.foundation.supplier.bean.SupplierEntity;
import com.lorlalio.foundation.supplier.bean.TenantSupplierEntity;
import com.lorlalio.foundation.supplier.service.ISupplierService;
import com.lorlalio.foundation.supplier.service.ITenantSupplierService;
import com.lorlalio.foundation.supplier.vo.PunishVO;
import com.lorlalio.foundation.supplier.vo.SupplierVO;
import com.lorlalio.foundation.tenant.api.ITenantApi;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/supplierApi/")
public class SupplierApi {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Base supplier library; used for creation, the duplicate checks, the id and name lookups, and
     * updates when sourceType is not "CG".
     */
    @Autowired
    private ISupplierService supplierService;
    /**
     * Tenant-side supplier records; each links back to a base supplier through originId, and "CG"
     * updates go here.
     */
    @Autowired
    private ITenantSupplierService tenantSupplierService;

    /**
     * Used to rename the supplier's tenant after a change and to list the users of that tenant.
     */
    @Autowired
    private ITenantApi tenantApi;

    /**
     * Creates a base supplier from a pushed VO, but only if no existing supplier shares its social
     * credit code or its name.
     */
    @PostMapping("pushSupplierToBaseStore")
    public CommonResponse<String> pushSupplierToBaseStore(@RequestBody SupplierVO supplierVO) {
        logger.info("推送，生成企业供应商pushSupplierToShare---{}", JSONObject.toJSONString(supplierVO));
        QueryParam param = new QueryParam();

        // The credit-code check runs before the name check. A request that duplicates both is
        // therefore reported as a credit-code clash, with ID-card wording when personal is "p".
        param.getParams().put("socialCreditCode", new Parameter("eq", supplierVO.getSocialCreditCode()));
        if(ListUtil.isNotEmpty(supplierService.queryList(param))){
            if("p".equals(supplierVO.getPersonal())){
                return CommonResponse.error("供应商库已存在身份证号为【"+supplierVO.getSocialCreditCode()+"】的供应商！");
            }
            return CommonResponse.error("供应商库已存在统一社会信用代码为【"+supplierVO.getSocialCreditCode()+"】的供应商！");
        }

        QueryParam paramName = new QueryParam();
        paramName.getParams().put("name", new Parameter("eq", supplierVO.getName()));
        if(ListUtil.isNotEmpty(supplierService.queryList(paramName))){
            return CommonResponse.error("供应商库已存在名称为【"+supplierVO.getName()+"】的供应商！");
        }

        // The duplicate checks have passed at this point, so every later step works on the mapped
        // entity rather than the request VO.
        SupplierEntity se = BeanMapper.map(supplierVO,SupplierEntity.class);

        // A null coordination flag is stored as false. Without this, unboxing it in the check
        // before supplierCollaboration would throw.
        Boolean coordination = se.getCoordination();
        if(coordination == null){
            se.setCoordination(false);
        }
        // A newly created supplier always starts outside the exception state, whatever the request
        // carried.
        se.setInException(false);
        // 处理品牌信息来源
        if(ListUtil.isNotEmpty(se.getBrandList())){
            // Each brand is stamped with the supplier's name and the origin "supplier" before the
            // save, so those values are on the entity when it is persisted.
            for (BrandEntity brand:se.getBrandList()){
                brand.setSupplierName(se.getName());
                brand.setOriginFrom("supplier");
            }
        }
        supplierService.saveOrUpdate(se,false);

        // Collaboration starts only after the save succeeds. It receives the saved entity mapped
        // back to a VO, so it sees the defaults set above.
        if( se.getCoordination() ){
            supplierService.supplierCollaboration(BeanMapper.map(se,SupplierVO.class));
        }

        return CommonResponse.success("保存成功！");
    }

    /**
     * Checks whether a credit code is already used by a supplier other than supplierId. The "ne"
     * id condition keeps an edited supplier from matching itself; for example, supplier 12
     * re-checking its own code with supplierId=12 gets success.
     */
    @GetMapping("judgeTaxpayerNumIsRepeat")
    public CommonResponse<String> judgeTaxpayerNumIsRepeat(@RequestParam String taxpayerNum,@RequestParam(required = false) Long supplierId, @RequestParam String personal) {
        logger.info("判重参数：socialCreditCode={},personal={}",taxpayerNum,personal);
        QueryParam param = new QueryParam();
        param.getParams().put("socialCreditCode", new Parameter("eq", taxpayerNum));
        param.getParams().put("id",new Parameter("ne",supplierId));
        List<SupplierEntity> supplierEntities = supplierService.queryList(param);
        if(ListUtil.isNotEmpty(supplierEntities)){
            if("p".equals(personal)){
                return CommonResponse.error("供应商库已存在身份证号为【"+taxpayerNum+"】的个人供应商！");
            }
            return CommonResponse.error("供应商库已存在统一社会信用代码为【"+taxpayerNum+"】的企业供应商！");

        }
        return CommonResponse.success("供应商不重复！");
    }
    
    /**
     * Returns base suppliers whose id is in ids and whose dr is 0, mapped to SupplierVO. Unlike
     * queryPostSupplierByIds, there is no early return for an empty id list.
     */
    @GetMapping("querySupplierByIds")
    public CommonResponse<List<SupplierVO>> querySupplierByIds(@RequestParam("ids") List<Long> ids){
    	logger.info("接受到的参数,ids:"+ids);
    	List<SupplierVO> vos = new ArrayList<>();
    	QueryWrapper<SupplierEntity> queryWrapper = new QueryWrapper<>();
    	queryWrapper.eq("dr", 0);
    	queryWrapper.in("id", ids);
    	List<SupplierEntity> entitys= supplierService.list(queryWrapper);
    	logger.info("条数:"+entitys.size());
    	if(entitys != null){
    		vos = BeanMapper.mapList(entitys, SupplierVO.class);
    	}
    	return CommonResponse.success("查询成功！", vos);
    }

    /**
     * Same query as querySupplierByIds, but the rows are mapped to SupplierDTO.
     */
    @GetMapping("querySupplierDTOByIds")
    public CommonResponse<List<SupplierDTO>> querySupplierDTOByIds(@RequestParam("ids") List<Long> ids){
        logger.info("接受到的参数,ids:"+ids);
        List<SupplierDTO> vos = new ArrayList<>();
        QueryWrapper<SupplierEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("dr", 0);
        queryWrapper.in("id", ids);
        List<SupplierEntity> entitys= supplierService.list(queryWrapper);
        logger.info("条数:"+entitys.size());
        if(entitys != null){
            vos = BeanMapper.mapList(entitys, SupplierDTO.class);
        }
        return CommonResponse.success("查询成功！", vos);
    }


    /**
     * POST form of querySupplierDTOByIds: the ids are read from the "ids" key of the JSON body.
     */
    @PostMapping("queryPostSupplierByIds")
    @ResponseBody
    public CommonResponse<List<SupplierDTO>> queryPostSupplierByIds(@RequestBody Map<String, List<Long>> map){
        List<Long> ids = map.get("ids");
        logger.info("接受到的参数,ids:"+ids);
        List<SupplierDTO> vos = new ArrayList<>();
        // A missing or empty "ids" entry returns an empty success list without querying the
        // database.
        if(ids == null || ids.isEmpty()){
            return CommonResponse.success("查询成功！！！！", vos);
        }
        QueryWrapper<SupplierEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("dr", 0);
        queryWrapper.in("id", ids);
        List<SupplierEntity> entitys= supplierService.list(queryWrapper);
        logger.info("条数:"+entitys.size());
        List<SupplierDTO> dtos = BeanMapper.mapList(entitys, SupplierDTO.class);
        return CommonResponse.success("查询成功！！！！", dtos);
    }


    /**
     * Exact-match lookup on supplier name with an IN condition, restricted to dr = 0; names that
     * match nothing are simply absent from the result.
     */
    @PostMapping("querySupplierByNames")
    @ResponseBody
    public CommonResponse<List<SupplierDTO>> querySupplierByNames(@RequestBody List<String> names){
        logger.info("根据供应商 名称 查询供应商信息 接受到的参数,names:"+names);
        List<SupplierDTO> vos = new ArrayList<>();
        QueryWrapper<SupplierEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("dr", 0);
        queryWrapper.in("name", names);
        List<SupplierEntity> entitys= supplierService.list(queryWrapper);
        logger.info("根据供应商 名称 查询供应商信息 条数:"+entitys.size());
        List<SupplierDTO> dtos = BeanMapper.mapList(entitys, SupplierDTO.class);
        return CommonResponse.success("查询成功！！！！", dtos);
    }

    /**
     * Applies a penalty to a supplier: grade, exception flag, punish date and type, exception end
     * date, and the penalty id taken from punishVO's own id.
     */
    @PostMapping("punishSupplier")
    public CommonResponse<String> punishSupplier(@RequestBody PunishVO punishVO){
        String  punishVOStr = JSONObject.toJSONString(punishVO);
        logger.info("供应商处置更新供应商库 ----- punishVOStr:" + punishVOStr);
        // A "CG" source updates the tenant-side record found by supplierId. Any other source,
        // including null, falls through to the base supplier below.
        if(Objects.equals(punishVO.getSourceType(),"CG")){
            TenantSupplierEntity supplierEntity = tenantSupplierService.selectById(punishVO.getSupplierId());
            if(supplierEntity == null){
                return CommonResponse.error("供应商未引入，不存在！");
            }
            boolean inException = true;
            // Both dates are compared as yyyy-MM-dd strings. If the exception end date is today,
            // inException becomes false; any other end date, earlier or later, leaves it true.
            if (DateFormatUtil.formatDate("yyyy-MM-dd", new Date()).equals(DateFormatUtil.formatDate("yyyy-MM-dd",punishVO.getExceptionEndDate()))){
                inException = false;
            }
            supplierEntity.setGradeId(punishVO.getPunishGradeId());
            supplierEntity.setInException(inException);
            supplierEntity.setGradeName(punishVO.getPunishGrade());
            supplierEntity.setPunishDate(punishVO.getPunishDate());
            supplierEntity.setExceptionEndDate(punishVO.getExceptionEndDate());
            supplierEntity.setPunishType(punishVO.getPunishType());
            supplierEntity.setPunishId(punishVO.getId());

            tenantSupplierService.saveOrUpdate(supplierEntity, false);
            return CommonResponse.success("处置成功！");
        }

        // Base-library branch; it writes the same fields as the "CG" branch.
        SupplierEntity supplierEntity = supplierService.selectById(punishVO.getSupplierId());
        if(supplierEntity == null){
            return CommonResponse.error("供应商不存在！");
        }
        boolean inException = true;
        if (DateFormatUtil.formatDate("yyyy-MM-dd", new Date()).equals(DateFormatUtil.formatDate("yyyy-MM-dd",punishVO.getExceptionEndDate()))){
            inException = false;
        }
        supplierEntity.setGradeId(punishVO.getPunishGradeId());
        supplierEntity.setGradeName(punishVO.getPunishGrade());
        supplierEntity.setInException(inException);
        supplierEntity.setPunishDate(punishVO.getPunishDate());
        supplierEntity.setPunishId(punishVO.getId());
        supplierEntity.setExceptionEndDate(punishVO.getExceptionEndDate());
        supplierEntity.setPunishType(punishVO.getPunishType());
        supplierService.saveOrUpdate(supplierEntity, false);
        return CommonResponse.success("处置成功！");
    }

    /**
     * Removes the exception state: sets the given grade, clears the flag, end date, punish type
     * and punish id. punishDate is left unchanged. A missing sourceType selects the base record.
     */
    @GetMapping("returnSupplierToNormal")
    public CommonResponse<String> returnSupplierToNormal(@RequestParam("supplierId") Long supplierId, @RequestParam("gradeId") Long gradeId
            , @RequestParam("gradeName") String gradeName, @RequestParam(value = "sourceType",required = false) String sourceType){
        if(Objects.equals(sourceType,"CG")){
            TenantSupplierEntity supplierEntity = tenantSupplierService.selectById(supplierId);
            if(supplierEntity == null){
                return CommonResponse.error("供应商未引入，不存在！");
            }
            supplierEntity.setGradeId(gradeId);
            supplierEntity.setGradeName(gradeName);
            supplierEntity.setExceptionEndDate(null);
            supplierEntity.setInException(false);
            supplierEntity.setPunishType(null);
            supplierEntity.setPunishId(null);

            tenantSupplierService.saveOrUpdate(supplierEntity, false);
            return CommonResponse.success("移除供应商异常标签成功！");
        }



        logger.info("移除供应商异常标签");
        SupplierEntity supplierEntity = supplierService.selectById(supplierId);
        if(supplierEntity == null){
            return CommonResponse.error("供应商不存在！");
        }
        supplierEntity.setGradeId(gradeId);
        supplierEntity.setGradeName(gradeName);
        supplierEntity.setInException(false);
        supplierEntity.setExceptionEndDate(null);
        supplierEntity.setPunishType(null);
        supplierEntity.setPunishId(null);
        supplierService.saveOrUpdate(supplierEntity, false);
        return CommonResponse.success("移除供应商异常标签成功！");
    }

    /**
     * Changes only the grade id and name; the exception and penalty fields are untouched. The "CG"
     * routing rule is the same as in punishSupplier.
     */
    @GetMapping("upgradeSupplier")
    public CommonResponse<String> upgradeSupplier(@RequestParam("supplierId") Long supplierId, @RequestParam("gradeId") Long gradeId
            , @RequestParam("gradeName") String gradeName, @RequestParam(value = "sourceType",required = false) String sourceType){
        logger.info("评级更新供应商库");
        if(Objects.equals(sourceType,"CG")){
            TenantSupplierEntity supplierEntity = tenantSupplierService.selectById(supplierId);
            if(supplierEntity == null){
                return CommonResponse.error("供应商未引入，不存在！");
            }
            supplierEntity.setGradeId(gradeId);
            supplierEntity.setGradeName(gradeName);
            tenantSupplierService.saveOrUpdate(supplierEntity, false);
            return CommonResponse.success("供应商评级设置成功！");
        }

        SupplierEntity supplierEntity = supplierService.selectById(supplierId);
        if(supplierEntity == null){
            return CommonResponse.error("供应商不存在！");
        }
        supplierEntity.setGradeId(gradeId);
        supplierEntity.setGradeName(gradeName);
        supplierService.saveOrUpdate(supplierEntity, false);
        return CommonResponse.success("供应商评级设置成功！");
    }

    /**
     * Returns the full base supplier as a SupplierVO, or an error when the id matches no record.
     */
    @GetMapping("getSupplierInfo")
    @ResponseBody
    public CommonResponse<SupplierVO> getSupplierInfo(@RequestParam("supplierId")Long supplierId){
        SupplierEntity supplierEntity = supplierService.selectById(supplierId);
        if(supplierEntity == null){
            return CommonResponse.error("供应商不存在！");
        }
        SupplierVO vo = BeanMapper.map(supplierEntity,SupplierVO.class);
        return CommonResponse.success("查询供应商信息成功！",vo);
    }

    /**
     * 根据供应商id，查询供应商是否真正协同成功
     * @param supplierId
     * @return
     */
    @GetMapping("whetherSupplierCoo")
    @ResponseBody
    public CommonResponse<Boolean> whetherSupplierCoo(@RequestParam("supplierId")Long supplierId){
        // The result is true only when systemId is non-empty and coordination is explicitly true.
        // A null coordination counts as false, and a missing supplier is an error rather than
        // false.
        boolean coo = false;
        SupplierEntity supplierEntity = supplierService.selectById(supplierId);
        if(supplierEntity == null){
            return CommonResponse.error("供应商不存在！");
        }
        if(StringUtils.isNotEmpty(supplierEntity.getSystemId()) && supplierEntity.getCoordination() != null && supplierEntity.getCoordination() ){
            coo = true;
        }
        logger.info("根据供应商id，查询供应商是否真正协同成功{}===>>{}",coo,JSONObject.toJSONString(supplierEntity));
        return CommonResponse.success("查询成功！",coo);
    }

    /**
     * Checks a credit-code and name pair against the library. It returns false only when one value
     * matches an existing supplier and the other does not. When neither value is found, it returns
     * true.
     */
    @GetMapping("checkTaxpayerNumOrNameIsSame")
    public CommonResponse<Boolean> checkTaxpayerNumOrNameIsSame(@RequestParam("taxpayerNum") String taxpayerNum, @RequestParam("name") String name) {
        QueryParam param = new QueryParam();
        param.getParams().put("socialCreditCode", new Parameter("eq", taxpayerNum));
        List<SupplierEntity> supplierEntities = supplierService.queryList(param);
        // Only the first supplier with this code is compared. For example, if code X belongs to
        // "A" and the request sends name "B", the result is false and the name lookup never runs.
        if(ListUtil.isNotEmpty(supplierEntities)){
            if(supplierEntities.get(0).getName().equals(name)){
                return CommonResponse.success("统一社会信用代码和名称一致",true);
            }
            return CommonResponse.success("供应商库存在统一社会信用代码一致，但是名称不一致的供应商,请检查数据是否正确！",false);
        }

        // Reached only when no supplier has the code; the name match is then checked against the
        // first supplier's credit code.
        param =  new QueryParam();
        param.getParams().put("name", new Parameter("eq", name));
        supplierEntities = supplierService.queryList(param);
        if(ListUtil.isNotEmpty(supplierEntities)){
            if(supplierEntities.get(0).getSocialCreditCode().equals(taxpayerNum)){
                return CommonResponse.success("统一社会信用代码和名称一致",true);
            }
            return CommonResponse.success("供应商库存在名称一致，但是统一社会信用代码不一致的供应商,请检查数据是否正确！",false);
        }
        return CommonResponse.success("没有找到相关供应商，认为一致",true);
    }

    //根据租户id查询唯一一条关联供应商数据
    @GetMapping("getSupplierBySupplierTenantId")
    @ResponseBody
    public CommonResponse<SupplierDTO> getSupplierBySupplierTenantId(@RequestParam Long supplierTenantId) {
        // The filter is on the supplier's "tenant" column. If several rows match, the first one
        // returned is used; no rows is an error.
        QueryParam param = new QueryParam();
        param.getParams().put("tenant", Parameter.getEqInstance(supplierTenantId));
        List<SupplierEntity> list = supplierService.queryList(param,false);
        SupplierDTO res = null;
        if(ListUtil.isNotEmpty(list)){
            res = BeanMapper.map(list.get(0), SupplierDTO.class);
            return CommonResponse.success("查询成功！", res);
        }else{
            return CommonResponse.error("供应商不存在");
        }
    }

    //根据当前租户id获取被引入的供应商ids
    @GetMapping("getBaseSupplierIdByTenantId")
    @ResponseBody
    public CommonResponse<List<Long>> getBaseSupplierIdByTenantId(@RequestParam Long tenantId) {
        // Collects the originId of every tenant-side record belonging to tenantId, giving the base
        // supplier ids imported into that tenant. When there are none, it returns success with an
        // empty list.
        QueryParam param = new QueryParam();
        param.getParams().put("tenantId", Parameter.getEqInstance(tenantId));
        List<TenantSupplierEntity> list = tenantSupplierService.queryList(param,false);
        List<Long> supplierIds = new ArrayList<>();
        if(ListUtil.isNotEmpty(list)){
            supplierIds =  list.stream().map(TenantSupplierEntity::getOriginId).collect(Collectors.toList());
            return CommonResponse.success("查询成功！", supplierIds);
        }else{
            return CommonResponse.success("查询成功！", supplierIds);
        }
    }

    //根据基础供应商id获取引入的供应商ids
    @GetMapping("getReferSupplierIdsBySupplierId")
    @ResponseBody
    public CommonResponse<List<Long>> getReferSupplierIdsBySupplierId(@RequestParam("supplierId") Long supplierId) {
        // Reverse of getBaseSupplierIdByTenantId: the ids of all tenant-side records whose
        // originId is this base supplier, or success with an empty list.
        QueryParam param = new QueryParam();
        param.getParams().put("originId", Parameter.getEqInstance(supplierId));
        List<Long> supplierIds = new ArrayList<>();
        List<TenantSupplierEntity> list = tenantSupplierService.queryList(param,false);
        if(ListUtil.isNotEmpty(list)){
            supplierIds =  list.stream().map(TenantSupplierEntity::getId).collect(Collectors.toList());
            return CommonResponse.success("查询成功！", supplierIds);
        }else{
            return CommonResponse.success("查询成功！", supplierIds);
        }
    }

    /**
     * Saves an edited base supplier, then pushes the change outward. It overwrites the tenant-side
     * copies and renames the supplier's own tenant.
     */
    @PostMapping("afterSupplierChangeToSave")
    @ResponseBody
    public CommonResponse<String> afterSupplierChangeToSave(@RequestBody SupplierVO supplierVO) {
        SupplierEntity entity = BeanMapper.map(supplierVO,SupplierEntity.class);
        supplierService.saveOrUpdate(entity, false);
        //同步更新租户共享信息
        QueryParam param = new QueryParam();
        // Tenant-side copies are found by originId equal to the saved entity's id, so the base
        // save happens first.
        param.getParams().put("originId", Parameter.getEqInstance(entity.getId()));
        List<TenantSupplierEntity> list = tenantSupplierService.queryList(param,false);
        if(ListUtil.isNotEmpty(list)){
            // Each linked copy gets the base identity, contact, registration, financial and
            // banking fields; fields not listed here keep their tenant-side values. All copies are
            // saved in one batch call.
            for (TenantSupplierEntity tenantSupplier : list) {
                tenantSupplier.setName(entity.getName());
                tenantSupplier.setEnterpriseNature(entity.getEnterpriseNature());
                tenantSupplier.setEnterpriseNatureName(entity.getEnterpriseNatureName());
                tenantSupplier.setEnterpriseType(entity.getEnterpriseType());
                tenantSupplier.setSocialCreditCode(entity.getSocialCreditCode());
                tenantSupplier.setAddress(entity.getAddress()); //公司住址
                tenantSupplier.setRegisterTime(entity.getRegisterTime()); //注册时间
                tenantSupplier.setRegisterCountryId(entity.getRegisterCountryId()); //注册区域id
                tenantSupplier.setRegisterCountryName(entity.getRegisterCountryName()); //注册区域名称
                tenantSupplier.setLegal(entity.getLegal());    //企业法人
                tenantSupplier.setLegalPhone(entity.getLegalPhone());    //法人电话
                tenantSupplier.setBusinessPerson(entity.getBusinessPerson());  //业务联系人
                tenantSupplier.setBusinessPhone(entity.getBusinessPhone());    //业务联系人电话
                tenantSupplier.setTurnover(entity.getTurnover());    //年营业额
                tenantSupplier.setRegisteredCapital(entity.getRegisteredCapital()); //注册金额
                tenantSupplier.setSupplyContentId(entity.getSupplyContentId());   //供货内容id
                tenantSupplier.setSupplyContent(entity.getSupplyContent());   //供货内容
                tenantSupplier.setBusinessScope(entity.getBusinessScope());      //经营范围
                tenantSupplier.setBlTime(entity.getBlTime()); //成立时间
                tenantSupplier.setTaxPayerType(entity.getTaxPayerType());     //纳税人类型
                tenantSupplier.setBillingAddress(entity.getBillingAddress());     //开票地址
                tenantSupplier.setBillingPhone(entity.getBillingPhone());     //开票电话
                tenantSupplier.setBankName(entity.getBankName());         //开户行
                tenantSupplier.setBankAccount(entity.getBankAccount());
            }
            tenantSupplierService.saveOrUpdateBatch(list);
        }

        if(entity.getTenant() != null){
            // The tenant is renamed only when the supplier has one. The third argument is the
            // tenant id followed directly by the name; for example, tenant 7 and name "Acme" give
            // "7Acme".
            tenantApi.updateTenantName(entity.getTenant().toString(),entity.getName(),entity.getTenant().toString() + entity.getName());
        }

        return CommonResponse.success("更新成功！");
    }

    /**
     * Resolves a supplier's login users: supplier detail, then its tenant, then that tenant's
     * users, then their ids.
     */
    @GetMapping("queryUserListBySupplierId")
    @ResponseBody
    public CommonResponse<List<Long>> queryUserListBySupplierId(@RequestParam Long supplierId) {
        SupplierVO supplierVO = supplierService.queryDetail(supplierId);
        logger.info("查询供应商信息---" + JSONObject.toJSONString(supplierVO));
        if(supplierVO == null){
            return CommonResponse.error("供应商不存在！");
        }

        // A supplier without a tenant has no users to list, so this is reported as an error before
        // calling the tenant service.
        if(supplierVO.getTenant() == null){
            return CommonResponse.error("供应商未协同租户！");
        }
        CommonResponse<List<UserVO>> response = tenantApi.queryUserListByTenantId(supplierVO.getTenant().toString());

        logger.info("查询供应商用户信息---" + response.isSuccess());

        // Both a failed tenant call and a successful call with no users end in the same "查询失败"
        // error.
        if(response.isSuccess()){
            List<UserVO> list = response.getData();
            logger.info("查询供应商用户信息22---" + JSONObject.toJSONString(list));
            if(ListUtil.isNotEmpty(list)){
                List<Long> userIds = list.stream().map(UserVO::getId).collect(Collectors.toList());
                return CommonResponse.success("查询成功！", userIds);
            }
        }
        return CommonResponse.error("查询失败！");
    }


}
