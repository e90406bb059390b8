/*
 * REST endpoints under /billcoderule/ for listing, viewing, saving, deleting, duplicate-checking,
 * publishing and exporting bill code rules together with their attribute rows. Listing is pinned
 * to the tenant configured in oms.tenantid, and delete and publish refuse any caller whose
 * invocation tenant differs from it. Publish and exportSQL share one path: pick rules by bill type
 * or by chosen ids, collect their ids and codes, load their attribute rows in elem_order, then
 * build delete statements followed by insert statements. Publish posts that statement list as JSON
 * to a configured target environment and relays its reply, while exportSQL streams it as a file
 * download. Most endpoints catch exceptions and answer with an error response carrying the
 * exception message when there is one.
 */
package com.lorlalio.foundation.support.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.support.bean.BillCodeRuleAttrEntity;
import com.lorlalio.foundation.support.bean.BillCodeRuleEntity;
import com.lorlalio.foundation.support.service.IBillCodeRuleAttrService;
import com.lorlalio.foundation.support.service.IBillCodeRuleService;
import com.lorlalio.foundation.support.vo.BillCodeRuleAttrVO;
import com.lorlalio.foundation.support.vo.BillCodeRuleVO;
import com.lorlalio.foundation.support.vo.PublishVO;
import com.lorlalio.foundation.util.DataTransferUtil;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.refer.util.ReferHttpClientUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/billcoderule/")
public class BillCodeRuleController {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Replaced inside publish by an instance with HTML escaping disabled, so quotes and angle
     * brackets in the generated SQL reach the target unchanged instead of as unicode escapes.
     */
    private Gson gson = new Gson();

    @Autowired
    private IBillCodeRuleService billTypeRuleService;

    @Autowired
    private IBillCodeRuleAttrService billCodeRuleAttrService;

    /**
     * The tenant that listing is always filtered to, and the only tenant allowed to delete or
     * publish rules.
     */
    @Value("${oms.tenantid}")
    private Long omTenantId;

    /** 可发布的目标环境 */
    @Value("${publishTargets}")
    private List<String> publishTargets;

    /**
     * 获取单据编码规则列表
     *
     * @param queryParam
     * @return
     */
    @PostMapping("pageList")
    public CommonResponse<JSONObject> pageList(@RequestBody QueryParam queryParam) {
        // Putting tenantId into the params map replaces any tenantId filter the client sent, so
        // callers cannot list another tenant's rules through this endpoint.
        try {
            //所有情况，全是查询运营平台租户下的数据
            queryParam.getParams().put("tenantId", new Parameter("eq", omTenantId));
            IPage<BillCodeRuleEntity> pageData = billTypeRuleService.queryPage(queryParam, false);
            JSONObject jsonObject = new JSONObject();
            // The page object is wrapped under the key "data" rather than returned directly.
            jsonObject.put("data", pageData);
            return CommonResponse.success(jsonObject);
        } catch (Exception e) {
            logger.error("查询单据编码规则列表异常，", e);
            return CommonResponse.error(null != e.getMessage() ? e.getMessage() : "查询单据编码规则列表失败，");
        }
    }

    /**
     * 删除单据编码规则
     *
     * @param ids
     * @return
     */
    @PostMapping("delete")
    public CommonResponse<String> delete(@RequestBody List<Long> ids) {
        try {
            // The tenant comes from the current invocation context, not from the request body.
            Long curTenantId = InvocationInfoProxy.getTenantid();
            //校验权限
            if (!omTenantId.equals(curTenantId)) {
                logger.error("非运营平台租户-【tenantId-{},userId-{}】进行编码规则删除操作", curTenantId, InvocationInfoProxy.getUserid());
                return CommonResponse.error("非运营人员无法进行编码规则删除操作！");
            }

            //判断编码规则是否被使用
            QueryParam param = new QueryParam();
            // Looks for attribute rows that point at any of the given rules but belong to a tenant
            // other than omTenantId; rows owned by omTenantId itself do not block deletion.
            param.getParams().put("billcodeRuleId", new Parameter("in", ids));
            param.getParams().put("tenantId", new Parameter("ne", omTenantId));
            List<BillCodeRuleAttrEntity> attrList = billCodeRuleAttrService.queryList(param, false);
            // One match blocks the whole batch: for ids [1, 2] with an attribute row for rule 2
            // under tenant 9, neither rule 1 nor rule 2 is deleted.
            if (CollectionUtils.isNotEmpty(attrList)) {
                return CommonResponse.error("该编码规则已被租户使用，不允许删除！");
            } else {
                billTypeRuleService.delete(ids);
                return CommonResponse.success("删除成功");
            }
        } catch (Exception e) {
            logger.error("批量删除单据编码规则异常: ", e);
            return CommonResponse.error(null != e.getMessage() ? e.getMessage() : "删除失败, ");
        }
    }

    /**
     * 根据id查询单据编码详情
     *
     * @param id
     * @return
     */
    @GetMapping("queryDetail")
    public CommonResponse<BillCodeRuleVO> queryDetail(@RequestParam Long id) {
        try {
            BillCodeRuleVO billCodeRuleVo = billTypeRuleService.queryDetail(id);
            return CommonResponse.success(billCodeRuleVo);
        } catch (Exception e) {
            logger.error("查询单据编码规则异常，", e);
            return CommonResponse.error(null != e.getMessage() ? e.getMessage() : "查询单据编码规则失败,");
        }
    }

    /**
     * 保存编码规则
     *
     * @param billCodeRuleVo
     * @return
     */
    @PostMapping("save")
    public CommonResponse<String> saveOrUpdate(@RequestBody BillCodeRuleVO billCodeRuleVo) {
        try {
            billTypeRuleService.save(billCodeRuleVo);
            return CommonResponse.success("保存成功！");
        } catch (Exception e) {
            logger.error("保存单据编码规则异常,", e);
            return CommonResponse.error(null != e.getMessage() ? e.getMessage() : "保存单据编码规则失败");
        }
    }

    /**
     * 校验编码是否重复
     *
     * @param param
     * @return
     */
    @PostMapping("checkCode")
    public CommonResponse<Boolean> checkCode(@RequestBody QueryParam param) {
        // Adds a tenant_id filter for the caller's tenant on top of whatever filters the client
        // sent, so a code only counts as taken within the same tenant; this endpoint has no
        // try/catch, so failures reach the framework's own handling.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        List<BillCodeRuleEntity> list = billTypeRuleService.queryList(param, false);
        if (CollectionUtils.isNotEmpty(list)) {
            return CommonResponse.error("编码重复！");
        } else {
            return CommonResponse.success("编码可以使用！");
        }
    }

    /**
     * 单据编码规则发布
     *
     * @param publishVO
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "publish")
    public CommonResponse<String> publish(@RequestBody PublishVO publishVO) {
        try {
            // Publishing is limited to omTenantId, so the attribute query below, which filters on
            // the current tenant, effectively reads omTenantId's rows.
            Long curTenantId = InvocationInfoProxy.getTenantid();
            //校验权限
            if (!omTenantId.equals(curTenantId)) {
                logger.error("非运营平台租户-【tenantId-{},userId-{}】进行编码规则发布操作", curTenantId, InvocationInfoProxy.getUserid());
                return CommonResponse.error("非运营人员无法进行编码规则发布操作！");
            }
            String targetEnv = publishVO.getTarget();
            if (StringUtils.isBlank(targetEnv))
                return CommonResponse.error("发布数据失败:目标环境域名不能为空!");
            // The target must exactly equal one entry of publishTargets, because it becomes the
            // prefix of the outgoing URL.
            if (!publishTargets.contains(targetEnv))
                return CommonResponse.error("发布数据失败:目标环境未配置!");
            String scope = publishVO.getScope();
            if (StringUtils.isBlank(scope))
                return CommonResponse.error("发布数据失败:数据范围不能为空!");
            List<Long> ids = null;
            List<String> codes = null;
            List<BillCodeRuleEntity> baseEntities = null;
            List<BillCodeRuleAttrEntity> ruleAttrEntities = null;
            //表示全部数据发布的场景
            if ("all".equalsIgnoreCase(scope)) {
                QueryParam queryParam = new QueryParam();
                Map<String, Parameter> params = new HashMap<>();
                //根据单据类型id进行查询
                params.put("billtypeId", new Parameter("eq", publishVO.getModuleId()));
                queryParam.setParams(params);
                //取出当前单据下的所有数据
                baseEntities = billTypeRuleService.queryList(queryParam, false);
            } else if ("select".equalsIgnoreCase(scope)) {
                //表示选择的数据发布场景，此时idList必须传递
                if (publishVO.getIdList() == null || publishVO.getIdList().size() <= 0)
                    return CommonResponse.error("未选中要发布的数据");
                // Scope "select" loads only the ids the client listed; ids that no longer exist
                // are simply missing from the result.
                baseEntities = (List<BillCodeRuleEntity>) billTypeRuleService.listByIds(publishVO.getIdList());
            }
            //取id list
            if (ids == null || ids.isEmpty() || codes == null || codes.isEmpty()) {
                ids = new ArrayList<>(baseEntities.size());
                codes = new ArrayList<>(baseEntities.size());
                for (BillCodeRuleEntity entity : baseEntities) {
                    if (entity.getId() != null)
                        ids.add(entity.getId());
                    if (StringUtils.isNotBlank(entity.getRuleCode()))
                        codes.add(entity.getRuleCode());
                }
            }
            //查询当前ids的元素
            if (ids != null && ids.size() > 0) {
                QueryParam q = new QueryParam();
                q.getParams().put("billcode_rule_id", new Parameter("in", ids));
                q.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
                // Ordering by elem_order ascending makes the attribute inserts reproduce the
                // element order of each rule.
                q.getOrderMap().put("elem_order", "asc");
                // When no attribute rows come back, ruleAttrEntities stays null and no attribute
                // inserts are generated from it.
                List<BillCodeRuleAttrVO> attrs = billCodeRuleAttrService.getListByProperties(q, false);
                if (attrs != null && attrs.size() > 0)
                    ruleAttrEntities = BeanMapper.mapList(attrs, BillCodeRuleAttrEntity.class);
            }
            //生成删除sql
            List<String> sqls = new ArrayList<>();
            // Deletes are placed before inserts so the target first clears the old copies of these
            // rules and their attributes and then receives the fresh rows.
            List<String> deleteSql = getDeleteSql(ids, codes);
            List<String> insertSql = getInsertSql(baseEntities, ruleAttrEntities);
            if (deleteSql != null && !deleteSql.isEmpty())
                sqls.addAll(deleteSql);
            if (insertSql != null && !insertSql.isEmpty())
                sqls.addAll(insertSql);
            //发送http请求至目标环境
            // 通过refer方式调用
            String url = publishVO.getTarget() + "/ejc-support-web/dataTransfer/transferBySql";
            //发送Json Body
            Map<String, Object> params = new HashMap<>();
            params.put("sql", sqls);
            // A fresh Gson without HTML escaping is built on each publish and also used to parse
            // the reply.
            gson = new GsonBuilder().disableHtmlEscaping().create();
            String paramterStr = gson.toJson(params);
            logger.info("发布数据的url：---------------" + url);
            try {
                // The target is expected to return a JSON body in CommonResponse shape, which is
                // parsed and passed straight back to the caller.
                String result = ReferHttpClientUtils.postByJson(url, paramterStr);
                logger.info("发布数据返回的结果：---------------" + result);
                return gson.fromJson(result, CommonResponse.class);
            } catch (Exception e) {
                e.printStackTrace();
                return CommonResponse.error("发布参照数据失败");
            }
        } catch (Exception e) {
            return CommonResponse.error("发布参照数据失败:" + e.getMessage());
        }
    }

    /**
     * 生成delete sql
     *
     * @param ids
     * @param codes
     * @return
     */
    private List<String> getDeleteSql(List<Long> ids, List<String> codes) {
        // With no ids there is nothing to replace, so null is returned and the caller adds no
        // delete statements.
        if (ids == null || ids.isEmpty())
            return null;
        List<String> sqlList = new ArrayList<>();
        String idStr = "";
        for (Long id : ids) {
            // Each id is quoted and followed by a comma; for ids [5, 7] this gives "'5','7',".
            idStr += "'" + id + "'" + ",";
        }
        String codeStr = "";
        for (String code : codes) {
            // Single quotes inside a code are doubled so the literal stays intact: code A'B
            // becomes 'A''B'.
            codeStr += "'" + code.replace("'", "''") + "'" + ",";
        }
        // Cutting at the last comma drops the trailing separator, turning "'5','7'," into
        // "('5','7')"; ids is non-empty here, so a comma always exists.
        idStr = "(" + idStr.substring(0, idStr.lastIndexOf(",")) + ")";
        // codes can be empty while ids are not, when every selected rule has a blank code; codeStr
        // then stays empty and the by-code delete is skipped.
        if (!codes.isEmpty())
            codeStr = "(" + codeStr.substring(0, codeStr.lastIndexOf(",")) + ")";
        String baseTableName = "ejc_support_billcode_rule";
        String ruleAttrTableName = "ejc_support_billcode_rule_attr";
        String deleteRuleAttrSql = " delete from " + ruleAttrTableName + " where billcode_rule_Id in " + idStr + ";";
        String deleteBaseSql = " delete from " + baseTableName + " where id in " + idStr + ";";
        // Removes base rows with dr = 1 that share a code with the published rules, whatever their
        // id, in addition to deleting by id.
        String deleteByCodeSql = " delete from " + baseTableName + " where dr =1 and rule_code in " + codeStr + ";";
        //同时删除已逻辑删除的同编码数据
        sqlList.add(deleteRuleAttrSql);
        sqlList.add(deleteBaseSql);
        if (!codes.isEmpty())
            sqlList.add(deleteByCodeSql);
        return sqlList;
    }

    /**
     * 取insert sql
     *
     * @param baseEntityList
     * @return
     */
    private List<String> getInsertSql(List<BillCodeRuleEntity> baseEntityList,
                                      List<BillCodeRuleAttrEntity> ruleAttrEntities) throws Exception {
        // Base rule inserts come before attribute inserts so parent rows exist on the target
        // before the rows that refer to them.
        List<String> retList = new ArrayList<>();
        List<String> baseInsertSql = DataTransferUtil.getInsertSql(baseEntityList);
        // ruleAttrEntities may be null when no attributes were found and is passed on unchanged.
        List<String> ruleAttrInsertSql = DataTransferUtil.getInsertSql(ruleAttrEntities);
        if (baseInsertSql != null && !baseInsertSql.isEmpty())
            retList.addAll(baseInsertSql);
        if (ruleAttrInsertSql != null && !ruleAttrInsertSql.isEmpty())
            retList.addAll(ruleAttrInsertSql);
        return retList;
    }

    /**
     * 单据编码规则导出
     *
     * @param req
     * @param response
     * @param publishVO
     */
    @ResponseBody
    @RequestMapping(value = "/exportSQL")
    public void exportSQL(HttpServletRequest req, HttpServletResponse response, @RequestBody PublishVO publishVO) {
        // Same selection and SQL building as publish, but with no tenant check and no target
        // validation, since the result is written to the response instead of sent elsewhere.
        try {
            String scope = publishVO.getScope();
            if (StringUtils.isBlank(scope))
                throw new BusinessException("导出脚本失败:数据范围不能为空!");
            List<Long> ids = null;
            List<String> codes = null;
            List<BillCodeRuleEntity> baseEntities = null;
            List<BillCodeRuleAttrEntity> ruleAttrEntities = null;
            //表示全部数据导出的场景
            if ("all".equalsIgnoreCase(scope)) {
                QueryParam queryParam = new QueryParam();
                Map<String, Parameter> params = new HashMap<>();
                //根据单据类型id进行查询
                params.put("billtypeId", new Parameter("eq", publishVO.getModuleId()));
                queryParam.setParams(params);
                //取出当前单据下的所有数据
                baseEntities = billTypeRuleService.queryList(queryParam, false);
            } else if ("select".equalsIgnoreCase(scope)) {
                //表示选择的数据导出场景，此时idList必须传递
                if (publishVO.getIdList() == null || publishVO.getIdList().size() <= 0)
                    throw new BusinessException("未选中要导出脚本的数据!");
                baseEntities = (List<BillCodeRuleEntity>) billTypeRuleService.listByIds(publishVO.getIdList());
            }
            //取id list
            if (ids == null || ids.isEmpty() || codes == null || codes.isEmpty()) {
                ids = new ArrayList<>(baseEntities.size());
                codes = new ArrayList<>(baseEntities.size());
                for (BillCodeRuleEntity entity : baseEntities) {
                    if (entity.getId() != null)
                        ids.add(entity.getId());
                    if (StringUtils.isNotBlank(entity.getRuleCode()))
                        codes.add(entity.getRuleCode());
                }
            }
            //查询当前ids的元素
            if (ids != null && ids.size() > 0) {
                QueryParam q = new QueryParam();
                q.getParams().put("billcode_rule_id", new Parameter("in", ids));
                q.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
                q.getOrderMap().put("elem_order", "asc");
                List<BillCodeRuleAttrVO> attrs = billCodeRuleAttrService.getListByProperties(q, false);
                if (attrs != null && attrs.size() > 0)
                    ruleAttrEntities = BeanMapper.mapList(attrs, BillCodeRuleAttrEntity.class);
            }
            //生成删除sql
            List<String> sqls = new ArrayList<>();
            List<String> deleteSql = getDeleteSql(ids, codes);
            List<String> insertSql = getInsertSql(baseEntities, ruleAttrEntities);
            if (deleteSql != null && !deleteSql.isEmpty())
                sqls.addAll(deleteSql);
            if (insertSql != null && !insertSql.isEmpty())
                sqls.addAll(insertSql);
            StringBuffer fileName = new StringBuffer();
            // The download name is fixed to billType.sql whatever scope or module was chosen.
            fileName.append("billType.sql");
            response.setContentType("application/octet-stream; charset=utf-8");
            // The name is URL-encoded so the Content-Disposition header carries only safe
            // characters.
            response.setHeader("Content-Disposition", "attachment; filename=" + URLEncoder.encode(fileName.toString(), "UTF-8"));
            OutputStream out = response.getOutputStream();
            // Statements are joined with CRLF and encoded as UTF-8, matching the charset declared
            // in the content type.
            out.write(String.join("\r\n", sqls).getBytes("UTF-8"));
            out.flush();
            out.close();
        } catch (Exception e) {
            // Only the message is logged, without the stack trace, before the status is set to
            // 400.
            logger.error(e.getMessage());
            response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
        }
    }

}
