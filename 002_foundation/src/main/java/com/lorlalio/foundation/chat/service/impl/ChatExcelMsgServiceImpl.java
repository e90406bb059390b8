/*
 * Runs the spreadsheet chat assistant for report tables, plus two report export helpers.
 * sendChatExcel saves the user's question. It asks an AI agent to write a single-table MySQL
 * SELECT, adds the report's fixed filter conditions to it, runs it, and streams the progress steps
 * and the result to the browser over a Server-Sent Events emitter. The agent call and the
 * streaming each run on their own new thread, and they meet at a FutureTask. The streaming thread
 * chooses a card, bar-chart or table display and saves an answer row whose parent is the question
 * row. sendChatText sends the question to a conversation helper and expects a JSON block back.
 * getExcelFile and getRecords query report rows and run script formatters over them before writing
 * a file or returning text.
 */
package com.lorlalio.foundation.chat.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.ai.api.IAgentApi;
import com.lorlalio.foundation.ai.api.param.ChatParam;
import com.lorlalio.foundation.chat.bean.ChatExcelMsgEntity;
import com.lorlalio.foundation.chat.controller.param.ChatExcelParam;
import com.lorlalio.foundation.chat.helper.SSEEmitterHelper;
import com.lorlalio.foundation.chat.mapper.ChatExcelMsgMapper;
import com.lorlalio.foundation.chat.service.IChatExcelMsgService;
import com.lorlalio.foundation.chat.utils.BaiduQianfanUtils;
import com.lorlalio.foundation.report.bean.ColumnEntity;
import com.lorlalio.foundation.report.bean.TableEntity;
import com.lorlalio.foundation.report.controller.param.GridHeader;
import com.lorlalio.foundation.report.mapper.ColumnMapper;
import com.lorlalio.foundation.report.service.IColumnService;
import com.lorlalio.foundation.report.service.ITableService;
import com.lorlalio.foundation.report.util.EasyExcelUtil;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.CookieUtil;
import com.lorlalio.framework.core.util.EnvironmentTools;
import com.lorlalio.framework.core.util.HttpTookit;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.support.idworker.util.IdWorker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.stream.Collectors;

import javax.script.Invocable;
import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.servlet.mvc.method.annotation.SseEmitter;

/**
 * 智能助手-电子表格配置消息问答记录表服务实现类
 */
@Service("chatExcelMsgService")
public class ChatExcelMsgServiceImpl extends BaseServiceImpl<ChatExcelMsgMapper, ChatExcelMsgEntity> implements IChatExcelMsgService {

    private final Logger logger = LoggerFactory.getLogger(getClass());
    /**
     * Every message this class writes to an emitter goes through this helper's sendComplete.
     */
    @Autowired
    private SSEEmitterHelper sseEmitterHelper;
    /**
     * Supplies grid headers, the CREATE TABLE text placed in the AI prompt, and the paged row
     * queries used by the export methods.
     */
    @Autowired
    private IColumnService columnService;
    /**
     * Resolves a report code into its TableEntity. The chat methods treat a null result as "report
     * not found" and answer at once.
     */
    @Autowired
    private ITableService tableService;
    /**
     * Called once per sendChatExcel, on the agent thread. Its response data is taken as the raw
     * SQL text to run.
     */
    @Autowired
    private IAgentApi aiAgent;
    /**
     * Runs the final generated SQL through queryDatas and deletes a user's messages for a report.
     */
    @Autowired
    private  ChatExcelMsgMapper chatExcelMsgMapper;
    /**
     * Provides the base host that is prefixed to a relative parameter URL in getQueryParamSql.
     */
    @Autowired
    private  EnvironmentTools environmentTools;
    /**
     * Used only to fetch a column's type by property and table id, which decides whether "in" and
     * "between" values are written quoted or unquoted.
     */
    @Autowired
    private ColumnMapper columnMapper;


    /**
     * Taken from the chat.agent.code property; if that property is unset, Spring injects the
     * default after the colon.
     */
    @Value("${chat.agent.code:Yql_ChatReport}")
    private String chatExcelAgentCode;//跟AI生成SQL的AgentCode

    /**
     * 设置请求参数
     * @param authority
     */
    private void setInvocation(String authority){
        // Rebuilds the caller's identity on a worker thread from a cookie-style header such as
        // "token=abc; tenantid=7". A blank header leaves the context exactly as the caller set it.
        if(StringUtils.isNotBlank(authority)){
            Set<Cookie> cookieSet = new HashSet<>();
            // Pairs are split on ';', and each pair is split only at its first '=' (limit 2), so a
            // value that contains '=' stays whole. A pair with no '=' gives a one-element array,
            // and reading cookieArr[1] then throws.
            String[] ac = authority.split(";");
            for (String s : ac) {
                String[] cookieArr = s.split("=", 2);
                String key = StringUtils.trim(cookieArr[0]);
                String value = StringUtils.trim(cookieArr[1]);
                Cookie cookie = new Cookie(key, value);
                cookieSet.add(cookie);
            }
            // The four identity values are looked up by cookie name in the collected array. The
            // order of the cookies in the header does not matter.
            Cookie[] cookies = cookieSet.toArray(new Cookie[0]);
            InvocationInfoProxy.setToken(CookieUtil.findCookieValue(cookies, "token"));
            // Both numeric cookies go through Long.parseLong. Inside the agent task this runs
            // before its try block, so a parse failure fails the FutureTask, and the streaming
            // thread reports that as a general failure.
            InvocationInfoProxy.setUserid(Long.parseLong(CookieUtil.findCookieValue(cookies, "u_usercode")));
            InvocationInfoProxy.setUsercode(CookieUtil.findCookieValue(cookies, "userCode"));
            InvocationInfoProxy.setTenantid(Long.parseLong(CookieUtil.findCookieValue(cookies, "tenantid")));
        }
    }

    /**
     *  获取固定参数条件
     * @param tenantId
     * @param authority
     * @param tableEntity
     * @return
     */
    private String getQueryParamSql(Long tenantId,String authority,TableEntity tableEntity){
        // The tenant condition comes first and is always returned, even when the parameter request
        // fails. With tenantId 5 the result starts as " `creator_space` =  5", and each extra
        // condition is added with a leading " AND ".
        String whereSQL = " `creator_space` =  "+tenantId;
        //获取报表页面已经配置好的查询条件
        String url = tableEntity.getParamUrl();
        // Any exception here (HTTP, JSON, a missing column row, too few "between" parts) is
        // logged, and the conditions built so far are returned. The caller may therefore get only
        // part of the conditions.
        try{
            if(StringUtils.isNotBlank(url)){
                // A URL without "http" is treated as relative: its leading slash is removed and
                // the base host is prefixed by plain string concatenation, so "/p/q" becomes base
                // host + "p/q".
                if(!url.contains("http")){
                    if(url.startsWith("/")){
                        url = url.substring(1);
                    }
                    url = environmentTools.getBaseHost() + url;
                }
                Map<String, String> header = new HashMap<>();
                // Sends the caller's authority header on, so the parameter service answers for the
                // same user.
                header.put("authority",authority);
                header.put("content-type","application/json;charset=UTF-8");
                String respStr = HttpTookit.get(url, new HashMap<>(), header);
                CommonResponse<JSONObject> params = JSONObject.parseObject(respStr,CommonResponse.class);
                // A failed response is only logged. Processing goes on, and if the data cannot be
                // turned into a QueryParam, the resulting exception is caught below.
                if(!params.isSuccess()){
                    logger.error("请求服务-【{}】获取报表参数失败，{}",url,params.getMsg());
                }
                // Converts the generic response data into QueryParam by turning it into a JSON
                // string and parsing that string again.
                QueryParam queryParam = JSONObject.parseObject(JSONObject.toJSONString(params.getData()),QueryParam.class);
                //参数的类型，eq ,like,in ,between
                for (Map.Entry<String, Parameter> entry : queryParam.getParams().entrySet()) {
                    String key = entry.getKey();
                    Parameter param = entry.getValue();
                    // An "eq" value is turned into text with +"" and is skipped only when the
                    // result is blank.
                    if("eq".equals(param.getType())){
                        String paramValue = param.getValue()+"";
                        if(StringUtils.isNotBlank(paramValue)){

                            // The same strip chain appears in every text branch: it removes double
                            // and single quotes, brackets, backslashes, newlines, tabs and carets,
                            // turns ';' into '；' and turns "--" into '―'. For example, the value
                            // ["A'B"] becomes AB, which gives " AND `key` = 'AB' ".
                            paramValue = paramValue.replace("\"", "");
                            paramValue = paramValue.replace("'", "");
                            paramValue = paramValue.replace("[", "");
                            paramValue = paramValue.replace("]", "");
                            paramValue = paramValue.replace("\\", "");
                            paramValue = paramValue.replace("\n", "");
                            paramValue = paramValue.replace("\t", "");
                            paramValue = paramValue.replace(";", "；");
                            paramValue = paramValue.replace("^", "");
                            paramValue = paramValue.replace("--", "―");

                            // The stripped value goes inside single quotes. Since single quotes
                            // were removed above, the value cannot close this literal early.
                            whereSQL += " AND `" + key +"` = '"+paramValue+"' ";
                        }

                    }
                    else if("like".equals(param.getType())){
                        // "like" uses the same stripping as "eq" and wraps the value in % on both
                        // sides, so "abc" gives LIKE '%abc%'.
                        String paramValue = param.getValue()+"";
                        if(StringUtils.isNotBlank(paramValue)){

                            paramValue = paramValue.replace("\"", "");
                            paramValue = paramValue.replace("'", "");
                            paramValue = paramValue.replace("[", "");
                            paramValue = paramValue.replace("]", "");
                            paramValue = paramValue.replace("\\", "");
                            paramValue = paramValue.replace("\n", "");
                            paramValue = paramValue.replace("\t", "");
                            paramValue = paramValue.replace(";", "；");
                            paramValue = paramValue.replace("^", "");
                            paramValue = paramValue.replace("--", "―");

                            whereSQL += " AND `" + key +"` LIKE '%"+paramValue+"%' ";
                        }
                    }else if("in".equals(param.getType())){

                        // For "in", the column's type is looked up by property and table id.
                        // selectOne expects at most one matching row, and a missing row gives a
                        // null that fails at getType and ends up in the catch below.
                        QueryWrapper<ColumnEntity> columnWrapper = new QueryWrapper<>();
                        columnWrapper.eq("property",key);
                        columnWrapper.eq("table_id",tableEntity.getId());
                        ColumnEntity columnEntity = columnMapper.selectOne(columnWrapper);

                        // For number or decimal columns, the whole value is stripped and placed
                        // unquoted, so a JSON array [1,2] turns into IN (1,2).
                        if("number".equals(columnEntity.getType()) || "decimal".equals(columnEntity.getType())){
                            String paramValue = param.getValue()+"";
                            if(StringUtils.isNotBlank(paramValue)){

                                paramValue = paramValue.replace("\"", "");
                                paramValue = paramValue.replace("'", "");
                                paramValue = paramValue.replace("[", "");
                                paramValue = paramValue.replace("]", "");
                                paramValue = paramValue.replace("\\", "");
                                paramValue = paramValue.replace("\n", "");
                                paramValue = paramValue.replace("\t", "");
                                paramValue = paramValue.replace(";", "；");
                                paramValue = paramValue.replace("^", "");
                                paramValue = paramValue.replace("--", "―");

                                // The blank check is repeated after stripping, because a value
                                // like "[]" only becomes empty once the brackets are removed.
                                if(org.apache.commons.lang.StringUtils.isNotBlank(paramValue)){
                                    whereSQL += " AND `" + key +"` IN (" + paramValue + ") ";
                                }
                            }
                        }else{
                            // Any other column type is split on commas first, and each part is
                            // stripped and quoted. ["a","b"] gives IN ('a','b'), and an empty
                            // value gives IN ('').
                            String[] dataArr = param.getValue().toString().split(",");
                            String paramValue = "";
                            for (String str : dataArr){

                                str = str.replace("\"", "");
                                str = str.replace("'", "");
                                str = str.replace("[", "");
                                str = str.replace("]", "");
                                str = str.replace("\\", "");
                                str = str.replace("\n", "");
                                str = str.replace("\t", "");
                                str = str.replace(";", "；");
                                str = str.replace("^", "");
                                str = str.replace("--", "―");

                                paramValue += "'" +str + "',";
                            }
                            if(StringUtils.isNotBlank(paramValue)){
                                // Removes the trailing comma left by the loop above.
                                paramValue = paramValue.substring(0,paramValue.length() - 1);
                                whereSQL += " AND `" + key +"` IN (" + paramValue + ") ";
                            }
                        }

                    }
                    else if("between".equals(param.getType())){

                        // "between" expects at least two comma-separated parts. Only the first two
                        // are used, and fewer than two throws into the catch below.
                        QueryWrapper<ColumnEntity> columnWrapper = new QueryWrapper<>();
                        columnWrapper.eq("property",key);
                        columnWrapper.eq("table_id",tableEntity.getId());
                        ColumnEntity columnEntity = columnMapper.selectOne(columnWrapper);

                        if("number".equals(columnEntity.getType()) || "decimal".equals(columnEntity.getType())){
                            String[] dataArr = param.getValue().toString().split(",");
                            // For number or decimal columns, the two parts are placed unquoted
                            // around BETWEEN.
                            whereSQL += " AND ( `" + key +"` BETWEEN " + dataArr[0] + " AND " +dataArr[1] +" )";
                        }else{
                            // For other column types, each bound gets the usual stripping and is
                            // quoted, so ["a","m"] gives ( `key` BETWEEN 'a'  AND 'm' ).
                            String[] dataArr = param.getValue().toString().split(",");
                            String data0 = dataArr[0];
                            data0 = data0.replace("\"", "");
                            data0 = data0.replace("'", "");
                            data0 = data0.replace("[", "");
                            data0 = data0.replace("]", "");
                            data0 = data0.replace("\\", "");
                            data0 = data0.replace("\n", "");
                            data0 = data0.replace("\t", "");
                            data0 = data0.replace(";", "；");
                            data0 = data0.replace("^", "");
                            data0 = data0.replace("--", "―");

                            String data1 = dataArr[1];
                            data1 = data1.replace("\"", "");
                            data1 = data1.replace("'", "");
                            data1 = data1.replace("[", "");
                            data1 = data1.replace("]", "");
                            data1 = data1.replace("\\", "");
                            data1 = data1.replace("\n", "");
                            data1 = data1.replace("\t", "");
                            data1 = data1.replace(";", "；");
                            data1 = data1.replace("^", "");
                            data1 = data1.replace("--", "―");

                            whereSQL += " AND ( `" +key+"` BETWEEN '" +data0+"' " +" AND '"+data1+"' ) ";
                        }
                    }else if("gt".equals(param.getType())){
                        // The gt, ge, lt and le branches share one pattern: a value that
                        // commons-lang NumberUtils.isNumber accepts is appended unquoted (10 gives
                        // > 10); anything else is stripped and quoted (abc gives > 'abc').
                        if(NumberUtils.isNumber(param.getValue()+"")){
                            whereSQL += " AND `" + key +"` > " + param.getValue() + " ";
                        }else{
                            String paramValue = param.getValue()+"";
                            if(StringUtils.isNotBlank(paramValue)){

                                paramValue = paramValue.replace("\"", "");
                                paramValue = paramValue.replace("'", "");
                                paramValue = paramValue.replace("[", "");
                                paramValue = paramValue.replace("]", "");
                                paramValue = paramValue.replace("\\", "");
                                paramValue = paramValue.replace("\n", "");
                                paramValue = paramValue.replace("\t", "");
                                paramValue = paramValue.replace(";", "；");
                                paramValue = paramValue.replace("^", "");
                                paramValue = paramValue.replace("--", "―");

                                whereSQL += " AND `" + key +"` > '"+paramValue+"' ";
                            }
                        }
                    }else if("ge".equals(param.getType())){
                        if(NumberUtils.isNumber(param.getValue()+"")){
                            whereSQL += " AND `" + key +"` >= " + param.getValue() + " ";
                        }else{
                            String paramValue = param.getValue()+"";
                            if(StringUtils.isNotBlank(paramValue)){

                                paramValue = paramValue.replace("\"", "");
                                paramValue = paramValue.replace("'", "");
                                paramValue = paramValue.replace("[", "");
                                paramValue = paramValue.replace("]", "");
                                paramValue = paramValue.replace("\\", "");
                                paramValue = paramValue.replace("\n", "");
                                paramValue = paramValue.replace("\t", "");
                                paramValue = paramValue.replace(";", "；");
                                paramValue = paramValue.replace("^", "");
                                paramValue = paramValue.replace("--", "―");

                                whereSQL += " AND `" + key +"` >= '"+paramValue+"' ";
                            }
                        }
                    }else if("lt".equals(param.getType())){
                        if(NumberUtils.isNumber(param.getValue()+"")){
                            whereSQL += " AND `" + key +"` < " + param.getValue() + " ";
                        }else{
                            String paramValue = param.getValue()+"";
                            if(StringUtils.isNotBlank(paramValue)){

                                paramValue = paramValue.replace("\"", "");
                                paramValue = paramValue.replace("'", "");
                                paramValue = paramValue.replace("[", "");
                                paramValue = paramValue.replace("]", "");
                                paramValue = paramValue.replace("\\", "");
                                paramValue = paramValue.replace("\n", "");
                                paramValue = paramValue.replace("\t", "");
                                paramValue = paramValue.replace(";", "；");
                                paramValue = paramValue.replace("^", "");
                                paramValue = paramValue.replace("--", "―");

                                whereSQL += " AND `" + key +"` < '"+paramValue+"' ";
                            }
                        }
                    }else if("le".equals(param.getType())){
                        if(NumberUtils.isNumber(param.getValue()+"")){
                            whereSQL += " AND `" + key +"` <= " + param.getValue() + " ";
                        }else{
                            String paramValue = param.getValue()+"";
                            if(StringUtils.isNotBlank(paramValue)){

                                paramValue = paramValue.replace("\"", "");
                                paramValue = paramValue.replace("'", "");
                                paramValue = paramValue.replace("[", "");
                                paramValue = paramValue.replace("]", "");
                                paramValue = paramValue.replace("\\", "");
                                paramValue = paramValue.replace("\n", "");
                                paramValue = paramValue.replace("\t", "");
                                paramValue = paramValue.replace(";", "；");
                                paramValue = paramValue.replace("^", "");
                                paramValue = paramValue.replace("--", "―");

                                whereSQL += " AND `" + key +"` <= '"+paramValue+"' ";
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            logger.error("请求服务-【{}】获取报表参数失败，",url , e);
        }
        return whereSQL;
    }

    /**
     * Sets up the question row and the report lookup on the request thread, then starts the agent
     * thread and the streaming thread and returns the emitter straight away. Everything the client
     * sees after the "report not found" case is sent from the streaming thread.
     */
    @Override
    public SseEmitter sendChatExcel(ChatExcelParam chatExcelParam, HttpServletRequest request) {

        // The timeout is 6,000,000 ms, which is 100 minutes, and covers the AI call plus the
        // one-second pauses between steps.
        SseEmitter sseEmitter = new SseEmitter(6000000L);
        // User and tenant are read here on the request thread and captured by the inner classes.
        // The agent task sets them again on its own thread.
        Long userId = InvocationInfoProxy.getUserid();
        Long tenantId = InvocationInfoProxy.getTenantid();
        // One JSONObject is shared by every message of this request. Each step overwrites botMsg
        // and sends the whole object, so keys set earlier, such as chatExcelId, dataContent and
        // id, stay in later messages.
        JSONObject res = new JSONObject();
        //查询该设计报表是否存在

        TableEntity tableEntity = tableService.getByCode(chatExcelParam.getChatExcelId());
        Long chatExcelMsgId = null;
        ChatExcelMsgEntity chatExcelQuestionMsgEntity = null;
        // Without a session id, a new question row is created with a fresh id and becomes the
        // parent of the answers. With a session id, the existing row is loaded and only its id is
        // used; the new question text is not stored.
        if(chatExcelParam.getChatExcelSessionId() == null){
            chatExcelMsgId = IdWorker.getId();

            chatExcelQuestionMsgEntity = new ChatExcelMsgEntity();
            chatExcelQuestionMsgEntity.setId(chatExcelMsgId);
            if(tableEntity !=null){
                chatExcelQuestionMsgEntity.setChatExcelId(tableEntity.getId());//对话报表对象
            }
            chatExcelQuestionMsgEntity.setUserId(userId); //用户
            chatExcelQuestionMsgEntity.setContent(chatExcelParam.getContent());//对话问题内容
            this.saveOrUpdate(chatExcelQuestionMsgEntity,false);
        }else{
            chatExcelQuestionMsgEntity = this.selectById(chatExcelParam.getChatExcelSessionId());
            if(chatExcelQuestionMsgEntity == null){
                // An unknown session id throws on the request thread before any streaming starts,
                // so the caller gets the exception instead of an emitter.
                throw new BusinessException("找不到对应的会话记录！");
            }
            chatExcelMsgId = chatExcelQuestionMsgEntity.getId();
        }

        String resStr = "";
        // When the report code matches nothing, an answer row with a null report id is saved under
        // the question, and one message is sent before the emitter is completed. The question row
        // from above is still kept.
        if(tableEntity == null){
            resStr = "找不到对应的报表！";
            Long pkId = IdWorker.getId();
            this.saveChatExcelAnswer(pkId,chatExcelMsgId,null,userId,tenantId,resStr);
            res.put("botMsg",resStr);
            res.put("chatExcelId",chatExcelParam.getChatExcelId()); //对话的报表对象
            res.put("chatExcelSessionId",chatExcelMsgId);//对话一来一回消息的父ID
            res.put("currentAnswerId",pkId);//对话id
            String respKey = "RESP_ANSWER:" + pkId;
            sseEmitterHelper.sendComplete(sseEmitter,res);
            sseEmitter.complete();//结束
            return sseEmitter;
        }

        // The authority header is needed later on two threads: by setInvocation in the agent task,
        // and as a forwarded header in getQueryParamSql.
        String authority = request.getHeader("authority");
        // These request attributes are handed to the agent thread through
        // RequestContextHolder.setRequestAttributes, so code on that thread that reads request
        // attributes sees the same "authority" value.
        RequestAttributes context = RequestContextHolder.getRequestAttributes();
        context.setAttribute("authority",authority,RequestAttributes.SCOPE_REQUEST);

        // The grid headers are loaded once, here, and used by the streaming thread to decide which
        // result columns keep their names and raw values.
        List<GridHeader> gridHeaders = columnService.queryGridHeadList(tableEntity.getId(), tenantId);

        // Returns a map: code "success" with sqlContent, or code "failed" with errorMsg. The
        // streaming thread reads only code and sqlContent.
        FutureTask<Map<String, String>> futureTask = new FutureTask<Map<String, String>>(new Callable<Map<String, String>>() {
            @Override
            public Map<String,String> call() throws Exception {
                // The ids captured on the request thread are set first. setInvocation then
                // overwrites them from the cookies when the authority header is present.
                InvocationInfoProxy.setUserid(userId);
                InvocationInfoProxy.setTenantid(tenantId);
                RequestContextHolder.setRequestAttributes(context);
                ChatExcelMsgServiceImpl.this.setInvocation(authority);

                Map<String, String> respMap = new HashMap<>();

                // The prompt tells the model to give bare lowercase SQL with no aliases and no
                // trailing semicolon. With no aliases, plain result keys match the grid header
                // codes that the streaming thread passes through unchanged.
                try{
                    //发送ai大模型请求数据

                    String promptQuestion = "### 角色设定 \n" +
                            "你是一名资深数据库管理专家，拥有丰富的SQL知识功底，你的任务将自然语言转换成符合Mysql数据库语法的SQL查询语句。\n"+
                            "### 注意事项 \n" +
                            "1、返回内容仅仅是SQL语句即可,不需要分析性语句，以便我直接执行SQL；\n"+
                            "2、SQL末尾的分号去掉，不需要SQL末尾的分号；\n"+
                            "3、如果SQL条件判断语句中涉及到名称字段，要使用LIKE关键词查询；如果SQL条件判断语句中涉及到名称字段，那么查询结果也要包含名称类型字段，且放在第一位；\n" +
                            "4、查出的字段不要用 as 别名包装，确保字段在表中存在，不要臆造字段；\n" +
                            "5、特别注意，请确保在构建SQL查询时，不要使用AS语句来给结果列命名，不需要任何别名。\n" +
                            "6、字段名称使用`引起来，如：`name`,`code`等等。\n"+
                            "7、生成的SQL语句的关键字都需要小写字母；" +
                            " \n" +
                            "### 基于以下创建表语句进行回答：\n" +
                            ChatExcelMsgServiceImpl.this.columnService.getCurrentTableCreateSqlByAiPromt(tableEntity.getId())+
                            "\n"+
                            "### 提问内容:\n"+
                            chatExcelParam.getContent();


                    // The agent code picks the configured agent, and the whole prompt, with the
                    // table definition and the question, goes out as a single prompt content.
                    ChatParam chatParam = new ChatParam();
                    chatParam.setAgentCode(chatExcelAgentCode);
                    chatParam.setPromptContent(promptQuestion);
                    CommonResponse<String> response = ChatExcelMsgServiceImpl.this.aiAgent.chatWithAgentByApi(chatParam);
                    logger.info("请求参数：{}\r\n 响应数据：{}",JSONObject.toJSONString(chatParam),JSONObject.toJSONString(response));
                    // Only a successful response returns early with the SQL. A failed response and
                    // a caught exception both end in the generic failure entry below, which
                    // replaces errorMsg.
                    if (response.isSuccess()) {
                        //大模型生成的SQL语句
                        String sqlContent = response.getData();
                        respMap.put("code","success");
                        respMap.put("sqlContent",sqlContent);
                        return respMap;
                    }
                    respMap.put("code","failed");
                    respMap.put("errorMsg",response.getMsg());
                }catch (Exception e){
                    e.printStackTrace();
                }

                respMap.put("code","failed");
                respMap.put("errorMsg","AI大模型调用失败");
                return respMap;
            }

        });

        // Started before the streaming thread, so the AI call runs while the introduction messages
        // and their one-second pauses are being sent.
        new Thread(futureTask).start();

        // This id is reported as currentAnswerId in the early messages. The answer row saved at
        // the end uses a separate msgId.
        Long pkId = IdWorker.getId();
        final Long fChatExcelMsgId = chatExcelMsgId;

        IChatExcelMsgService chatExcelMsgService = this;
        new Thread(new Runnable() {
            @Override
            public void run() {
                //第一步，开始对内容进行对应报表的数据查询和大模型分析
                //随机选取3条语句
                Random random = new Random();
                // nextInt(3) gives 0, 1 or 2. Values 1 and 2 pick the first two wordings, and 0
                // picks the last. Each wording opens an outer div that the closing step message
                // closes later.
                int randomNum = random.nextInt(3); //随机选取0到2之间的数
                if (randomNum == 1) {
                    res.put("botMsg", "<div class=\"t-t-c\" >" +
                            "<div class=\"intr\">您好，我明白您的需求。接下来的计划是根据您提供的“" + tableEntity.getTableName() + "”表格，提取出相关数据，并展示出来；</div>");
                } else if (randomNum == 2) {
                    res.put("botMsg", "<div class=\"t-t-c\" >" +
                            "<div class=\"intr\">好的，接下来我会根据您提供的“" + tableEntity.getTableName() + "”表格，提取出相关数据，并展示出来；</div>");
                } else {
                    res.put("botMsg", "<div class=\"t-t-c\" >" +
                            "<div class=\"intr\">好的，我已了解您的需求。接下来我会根据您提供的“" + tableEntity.getTableName() + "”表格，提取出相关数据，并展示出来；</div>");
                }
                res.put("chatExcelId",tableEntity.getId()); //对话的报表对象
                res.put("chatExcelSessionId",fChatExcelMsgId);//对话一来一回消息的父ID
                res.put("currentAnswerId",pkId);//AI第一次返回的进行分析信息的id

                // resStr gathers every botMsg shown in this thread and becomes the content of the
                // saved answer row.
                String resStr = res.getString("botMsg");
                sseEmitterHelper.sendComplete(sseEmitter,res);
                // Each stage pauses one second. An interrupt becomes a RuntimeException, which the
                // catch below turns into the failure message.
                ChatExcelMsgServiceImpl.this.sleepThread();
                res.put("botMsg", "<div class=\"think-step first\"><i class=\"anticon anticon-check-circle\">" +
                        "</i>提取报表：“" + tableEntity.getTableName() + "”中相关数据。</div>");
                resStr += res.getString("botMsg");
                sseEmitterHelper.sendComplete(sseEmitter,res);

                try{
                    // Blocks until the agent task finishes. If that task threw, for example in
                    // setInvocation, get throws ExecutionException into the failure path.
                    Map<String,String> sqlMap = futureTask.get();
                    if("success".equals(sqlMap.get("code"))){
                        res.put("botMsg", "<div class=\"think-step second\"><i class=\"anticon anticon-check-circle\">" +
                                "</i>数据提取完成，分析相关数据。</div>");
                        resStr += res.getString("botMsg");
                        sseEmitterHelper.sendComplete(sseEmitter,res);

                        String sqlContent = sqlMap.get("sqlContent");
                        // Removes markdown fences, turns line breaks into spaces, drops the words
                        // 工程 and 项目 when they sit next to a % wildcard, and removes semicolons.
                        // "```sql\nselect `name` from t where `name` like '%工程A%';\n```" becomes "
                        // select `name` from t where `name` like '%A%' ".
                        if(org.apache.commons.lang.StringUtils.isNotBlank(sqlContent)){
                            sqlContent = sqlContent.replace("```sql","");
                            sqlContent = sqlContent.replace("```","");
                            sqlContent = sqlContent.replaceAll("[\\r\\n]+"," ");

                            sqlContent = sqlContent.replace("%工程","%");
                            sqlContent = sqlContent.replace("%项目","%");
                            sqlContent = sqlContent.replace("工程%","%");
                            sqlContent = sqlContent.replace("项目%","%");

                            sqlContent = sqlContent.replace(";","");
                            logger.info("new---sqlContent:{}",sqlContent);
                        }

                        // The fixed report conditions are fetched over HTTP on this thread, using
                        // the caller's forwarded authority header.
                        String queryParamSql = ChatExcelMsgServiceImpl.this.getQueryParamSql(tenantId,authority,tableEntity);
                        // A null SQL from the agent fails here with a NullPointerException, and a
                        // blank one fails the single-table check. Both end in the failure message.
                        String lowerSqlContent = sqlContent.toLowerCase();
                        // The line breaks were already turned into spaces, so the check's .*
                        // pattern covers the whole statement.
                        if(!ChatExcelMsgServiceImpl.this.isSelectOnSingleTable(lowerSqlContent)){
                            throw new BusinessException("生成的SQL不是合法的查询语句");
                        }
                        // Searches a lowercase copy, so "WHERE" and "where" are both found. The
                        // later clauses are looked for only after the last " where ", so clauses
                        // inside earlier text are ignored.
                        int lastWhereIndex = lowerSqlContent.lastIndexOf(" where "); // 最后一个 WHERE
                        int groupByIndex = lowerSqlContent.indexOf("group by", Math.max(lastWhereIndex, 0));
                        int havingIndex = lowerSqlContent.indexOf("having", Math.max(lastWhereIndex, 0));
                        int orderByIndex = lowerSqlContent.indexOf("order by", Math.max(lastWhereIndex, 0));
                        // 有 WHERE 子句
                        if (lastWhereIndex != -1) {
                            // The insertion point is the earliest of group by, having and order by
                            // found after WHERE, or the end of the SQL if none is found.
                            int insertPosition = sqlContent.length(); // 默认插入到末尾

                            // 检查 GROUP BY、HAVING 和 ORDER BY 的位置
                            if (groupByIndex != -1) {
                                insertPosition = Math.min(insertPosition, groupByIndex);
                            }
                            if (havingIndex != -1) {
                                insertPosition = Math.min(insertPosition, havingIndex);
                            }
                            if (orderByIndex != -1) {
                                insertPosition = Math.min(insertPosition, orderByIndex);
                            }

                            // 直接定位到最后的 WHERE 子句
                            String beforeWhere = sqlContent.substring(0, lastWhereIndex + 6); // 包含 "WHERE"
                            // For "select a from t where b = 1", beforeWhere is "select a from t
                            // where" and the clause text is "b = 1".
                            String whereClause = sqlContent.substring(lastWhereIndex + 6, insertPosition).trim();
                            String afterClause = sqlContent.substring(insertPosition);

                            // The model's condition is put in parentheses so that an OR inside it
                            // cannot bypass the added tenant and report conditions. "b = 1"
                            // becomes "(b = 1) AND" followed by the tenant condition.
                            if (!whereClause.isEmpty()) {
                                // 在现有 WHERE 条件后新增固定参数条件
                                sqlContent = beforeWhere + " (" + whereClause + ") AND " + queryParamSql + afterClause;
                            } else {
                                // 如果 WHERE 后为空，直接添加固定参数条件
                                sqlContent = beforeWhere + " " + queryParamSql + afterClause;
                            }
                        } else {
                            // 没有 WHERE 子句，需要新增
                            int insertPosition = sqlContent.length(); // 默认插入到末尾

                            // 检查 GROUP BY、HAVING 和 ORDER BY 的位置
                            if (groupByIndex != -1) {
                                insertPosition = Math.min(insertPosition, groupByIndex);
                            }
                            if (havingIndex != -1) {
                                insertPosition = Math.min(insertPosition, havingIndex);
                            }
                            if (orderByIndex != -1) {
                                insertPosition = Math.min(insertPosition, orderByIndex);
                            }

                            // 在适当位置插入 WHERE 子句
                            String beforeInsert = sqlContent.substring(0, insertPosition);
                            String afterInsert = sqlContent.substring(insertPosition);
                            sqlContent = beforeInsert + " WHERE " + queryParamSql + afterInsert;
                        }
                        logger.info("new---sqlContent1 最终执行sql:{}",sqlContent);

                        // Each row comes back as an ordered map of column label to value, and the
                        // order of columns is kept in the output.
                        List<LinkedHashMap<String,Object>> resultList = chatExcelMsgMapper.queryDatas(sqlContent);
                        List<LinkedHashMap<String,Object>> resultDatas = new ArrayList<>();
                        if(ListUtil.isNotEmpty(resultList)){
                            logger.info("resultList:{}",JSON.toJSONString(resultList));
                            // A key that equals a grid header code keeps its raw value and type.
                            // Any other key, such as an aggregate, may be renamed by its prefix,
                            // and its value is turned into a string.
                            for (LinkedHashMap<String,Object> jsonObject : resultList){
                                LinkedHashMap<String,Object> newJsonObject = new LinkedHashMap<>();
                                jsonObject.keySet().forEach(key1 -> {
                                    boolean isTranslated = false;
                                    for (GridHeader column : gridHeaders){
                                        if(key1.equals(column.getCode())){
                                            isTranslated = true;
                                            newJsonObject.put(key1, jsonObject.get(key1));
                                        }
                                    }
                                    if(!isTranslated){
                                        // 如果没有翻译，则添加原始字段
                                        Object value = jsonObject.get(key1);

                                        //数据库返回的原始字段中是count开头，则修改为“数量”，是sum开头，则修改为“合计”；avg、max、min则修改为平均值、最大值、最小值
                                        if(key1.toUpperCase().startsWith("COUNT")){
                                            // The prefix checks are case-insensitive. A key like
                                            // sum(`amount`) becomes 合计, and a value of 1234.5 is
                                            // written with String.format("%,.2f") as "1,234.50".
                                            key1 = "数量";
                                        }
                                        if(key1.toUpperCase().startsWith("SUM")){
                                            key1 = "合计";
                                        }
                                        if(key1.toUpperCase().startsWith("AVG")){
                                            key1 = "平均值";
                                        }
                                        if(key1.toUpperCase().startsWith("MAX")){
                                            key1 = "最大值";
                                        }
                                        if(key1.toUpperCase().startsWith("MIN")){
                                            key1 = "最小值";
                                        }
                                        //判空
                                        if(value == null){
                                            value = "";
                                        }else if (value instanceof Number){
                                            //小数点位数保留2位
                                            double doubleValue = ((Number) value).doubleValue();
                                            value = String.format("%,.2f", doubleValue);
                                        }else{
                                            value = value.toString();
                                        }
                                        newJsonObject.put(key1, value);
                                    }
                                });
                                resultDatas.add(newJsonObject);
                            }


                            //第二步，判断数据结构规则来判断展示卡片、柱状图或表格，并传分析比对数据

                            Long msgId = IdWorker.getId();
                            //AI返回数据的类型
                            String dataType = "";
                            // The plain row JSON is the default payload. A bar chart replaces it
                            // with a dimensions/source dataset, and the multi-row table case sends
                            // "to-query".
                            String dataContent = JSON.toJSONString(resultDatas);
                            logger.info("dataContent:{}",dataContent);

                            res.put("dataContent",dataContent);

                            //如果只有一条数据，判断数据的key长度是否大于2，不大于2则是single类型，否则是柱状图或table类型
                            if(resultDatas.size() == 1){
                                LinkedHashMap<String,Object> jsonObject = resultDatas.get(0);
                                if(jsonObject.size() <= 2){
                                    dataType = "single";
                                    ChatExcelMsgServiceImpl.this.sleepThread();
                                    res.put("botMsg", "<div class=\"think-step third\"><i class=\"anticon anticon-check-circle\">" +
                                            "</i>数据将以卡片形式进行展示。</div></div>");
                                    resStr += res.getString("botMsg");
                                    sseEmitterHelper.sendComplete(sseEmitter,res);
                                }else{ //如果大于2，则尝试柱状图类型

                                    boolean passFlag = true;

                                    //如果判断最外层第一位是String类型，且后续的值都是数字或者数字字符串，则用Map结构
                                    Map<String, Object> dataset = new HashMap<>();

                                    // The key list is the union of the keys of all rows, in the
                                    // order they first appear. The first key is taken as the
                                    // category column.
                                    Set<String> allKeys = new LinkedHashSet<>();
                                    for (LinkedHashMap<String, Object> row : resultDatas) {
                                        allKeys.addAll(row.keySet());
                                    }
                                    List<String> keys = new ArrayList<>(allKeys);

                                    // The bar test needs the first key to hold a String in every
                                    // row, and every later key to hold a Number or a numeric
                                    // string. Rows {name:"A", amt:10} pass and give dimensions
                                    // [name, amt] and source [{name:A, amt:10}].
                                    boolean validStructure = resultDatas.stream().allMatch(row -> {
                                        Object firstValue = row.get(keys.get(0));
                                        return firstValue != null && firstValue instanceof String;
                                    });
                                    if (validStructure) {
                                        for (int i = 1; i < keys.size(); i++) {
                                            int idx = i;
                                            boolean numericValid = resultDatas.stream().allMatch(row -> {
                                                Object value = row.get(keys.get(idx));
                                                if (value instanceof Number) return true;
                                                if (value instanceof String) {
                                                    return org.apache.commons.lang3.math.NumberUtils.isCreatable((String) value);
                                                }
                                                return false;
                                            });

                                            if (!numericValid) {
                                                passFlag = false;
                                                break;
                                            }
                                        }
                                        if (passFlag) {
                                            //放入规则的type数据格式
                                            dataset.put("dimensions", keys);
                                            List<Map<String, Object>> source = new ArrayList<>();
                                            for (LinkedHashMap<String, Object> row : resultDatas) {
                                                Map<String, Object> rowData = new LinkedHashMap<>();
                                                for (String key : keys) {
                                                    rowData.put(key, row.get(key));
                                                }
                                                source.add(rowData);
                                            }
                                            dataset.put("source", source);
                                        }
                                    }else{
                                        passFlag = false;
                                    }

                                    // A chart sends the dataset as dataContent, and that dataset
                                    // is also what is saved for the answer.
                                    if(passFlag){
                                        dataType = "bar";
                                        ChatExcelMsgServiceImpl.this.sleepThread();
                                        res.put("botMsg", "<div class=\"think-step third\"><i class=\"anticon anticon-check-circle\">" +
                                                "</i>使用柱状图进行展示。</div></div>");
                                        resStr += res.getString("botMsg");
                                        dataContent = JSON.toJSONString(dataset);
                                        res.put("dataContent",dataContent);//转换成规定格式
                                        res.put("id",msgId);//分析的msgId
                                        sseEmitterHelper.sendComplete(sseEmitter,res);
                                    }else{
                                        // In the single-row table case, dataContent stays as the
                                        // row JSON, unlike the multi-row table, which sends
                                        // "to-query".
                                        dataType = "table";
                                        ChatExcelMsgServiceImpl.this.sleepThread();
                                        res.put("botMsg", "<div class=\"think-step third\"><i class=\"anticon anticon-check-circle\">" +
                                                "</i>使用表格进行展示。</div></div>");
                                        resStr += res.getString("botMsg");
                                        sseEmitterHelper.sendComplete(sseEmitter,res);
                                    }

                                }
                            }else{
                                Map<String, Object> dataset = new HashMap<>();
                                boolean passFlag = true;
                                //如果数据大于1，这里判断数据的格式是否符合柱状图（少于9条数据并且不超过4个字段），否则就转table；
                                if(resultDatas.size() < 9){
                                    LinkedHashMap<String,Object> firstRow = resultDatas.get(0);
                                    if(firstRow.size() <=4){
                                        //如果判断最外层第一位是String类型，且后续的值都是数字或者数字字符串，则用Map结构
                                        Set<String> allKeys = new LinkedHashSet<>();
                                        for (LinkedHashMap<String, Object> row : resultDatas) {
                                            allKeys.addAll(row.keySet());
                                        }

                                        List<String> keys = new ArrayList<>(allKeys);

                                        boolean validStructure = resultDatas.stream().allMatch(row -> {
                                            Object firstValue = row.get(keys.get(0));
                                            return firstValue != null && firstValue instanceof String;
                                        });
                                        if (validStructure) {

                                            for (int i = 1; i < keys.size(); i++) {
                                                int idx = i;
                                                boolean numericValid = resultDatas.stream().allMatch(row -> {
                                                    Object value = row.get(keys.get(idx));
                                                    if (value instanceof Number) return true;
                                                    if (value instanceof String) {
                                                        return org.apache.commons.lang3.math.NumberUtils.isCreatable((String) value);
                                                    }
                                                    return false;
                                                });

                                                if (!numericValid) {
                                                    passFlag = false;
                                                    break;
                                                }
                                            }
                                            if (passFlag) {
                                                //放入规则的type数据格式
                                                dataset.put("dimensions", keys);
                                                List<Map<String, Object>> source = new ArrayList<>();
                                                for (LinkedHashMap<String, Object> row : resultDatas) {
                                                    Map<String, Object> rowData = new LinkedHashMap<>();
                                                    for (String key : keys) {
                                                        rowData.put(key, row.get(key));
                                                    }
                                                    source.add(rowData);
                                                }
                                                dataset.put("source", source);
                                            }
                                        }else {
                                            passFlag = false;
                                        }
                                    }else{
                                        passFlag = false;
                                    }
                                }else{
                                    passFlag = false;
                                }
                                if (passFlag) {
                                    dataType = "bar";
                                    ChatExcelMsgServiceImpl.this.sleepThread();
                                    res.put("botMsg", "<div class=\"think-step third\"><i class=\"anticon anticon-check-circle\">" +
                                            "</i>使用柱状图进行展示。</div></div>");
                                    resStr += res.getString("botMsg");
                                    dataContent = JSON.toJSONString(dataset);
                                    res.put("dataContent",dataContent);//转换成规定格式
                                    res.put("id",msgId);//分析的msgId
                                    sseEmitterHelper.sendComplete(sseEmitter,res);
                                }else{
                                    dataType = "table";
                                    ChatExcelMsgServiceImpl.this.sleepThread();
                                    // For multi-row tables the message carries "to-query" in place
                                    // of the rows. The saved dataContent still holds the row JSON
                                    // from above.
                                    res.put("dataContent","to-query");

                                    res.put("botMsg", "<div class=\"think-step third\"><i class=\"anticon anticon-check-circle\">" +
                                            "</i>使用表格进行展示。</div></div>");
                                    resStr += res.getString("botMsg");
                                    sseEmitterHelper.sendComplete(sseEmitter,res);
                                }
                            }


                            // The closing message clears botMsg so the client stops adding step
                            // text, and it sends the final dataType and the answer id. The saved
                            // row links to the question row through parentId.
                            ChatExcelMsgServiceImpl.this.sleepThread();
                            res.put("botMsg", "");//保存回数据库，botMsg主要用于显示思考过程，
                            res.put("dataType",dataType);//返回字段和大模型返回的给前端
                            res.put("id",msgId);//分析的msgId
                            ChatExcelMsgEntity chatExcelAnswerMsgEntity = new ChatExcelMsgEntity();
                            chatExcelAnswerMsgEntity.setId(msgId);
                            chatExcelAnswerMsgEntity.setParentId(fChatExcelMsgId);
                            chatExcelAnswerMsgEntity.setChatExcelId(tableEntity.getId());
                            chatExcelAnswerMsgEntity.setUserId(userId);
                            chatExcelAnswerMsgEntity.setContent(resStr);
                            chatExcelAnswerMsgEntity.setDataType(dataType);
                            chatExcelAnswerMsgEntity.setDataContent(dataContent);
                            chatExcelMsgService.saveOrUpdate(chatExcelAnswerMsgEntity,false);
                            sseEmitterHelper.sendComplete(sseEmitter,res);
                            sseEmitter.complete();

                        }else{
                            // The SQL ran but returned no rows. The leading </div> closes the
                            // introduction block, and the answer is saved with no dataType or
                            // dataContent.
                            res.put("botMsg", "</div><div class=\"process-result\"> 根据报表，没有找到您提问的数据，请再明确您的问题。</div>");
                            resStr += res.getString("botMsg");

                            //保存对话记录
                            ChatExcelMsgEntity chatExcelAnswerMsgEntity = new ChatExcelMsgEntity();
                            chatExcelAnswerMsgEntity.setId(IdWorker.getId());
                            chatExcelAnswerMsgEntity.setParentId(fChatExcelMsgId);
                            chatExcelAnswerMsgEntity.setChatExcelId(tableEntity.getId());
                            chatExcelAnswerMsgEntity.setUserId(userId);
                            chatExcelAnswerMsgEntity.setContent(resStr);
                            chatExcelMsgService.saveOrUpdate(chatExcelAnswerMsgEntity,false);
                            sseEmitterHelper.sendComplete(sseEmitter,res);
                            sseEmitter.complete();
                        }
                    }else{
                        // Reached when the agent task returned code "failed". The failure answer
                        // is saved under the question with a fresh id.
                        res.put("botMsg", "</div><div class=\"process-result\"><i class=\"anticon anticon-cross-circle\">" +
                                "</i>数据展示失败，可能表格文档中没有您提问的数据，请再明确您的问题。</div>");
                        resStr += res.getString("botMsg");

                        //保存对话记录
                        ChatExcelMsgEntity chatExcelAnswerMsgEntity = new ChatExcelMsgEntity();
                        chatExcelAnswerMsgEntity.setId(IdWorker.getId());
                        chatExcelAnswerMsgEntity.setParentId(fChatExcelMsgId);
                        chatExcelAnswerMsgEntity.setChatExcelId(tableEntity.getId());
                        chatExcelAnswerMsgEntity.setUserId(userId);
                        chatExcelAnswerMsgEntity.setContent(resStr);
                        chatExcelMsgService.saveOrUpdate(chatExcelAnswerMsgEntity,false);
                        sseEmitterHelper.sendComplete(sseEmitter,res);
                        sseEmitter.complete();
                    }
                }catch (Exception e){
                    // Catches any failure after the introduction: the SQL check, the HTTP fetch,
                    // the query, an interrupted pause. resStr still holds the steps already shown,
                    // so the saved content ends with this failure text.
                    res.put("botMsg", "</div><div class=\"process-result\"><i class=\"anticon anticon-cross-circle\">" +
                            "</i>数据展示失败，可能表格文档中没有您提问的数据，请再明确您的问题。</div>");
                    resStr += res.getString("botMsg");

                    //保存对话记录
                    ChatExcelMsgEntity chatExcelAnswerMsgEntity = new ChatExcelMsgEntity();
                    chatExcelAnswerMsgEntity.setId(IdWorker.getId());
                    chatExcelAnswerMsgEntity.setParentId(fChatExcelMsgId);
                    chatExcelAnswerMsgEntity.setChatExcelId(tableEntity.getId());
                    chatExcelAnswerMsgEntity.setUserId(userId);
                    chatExcelAnswerMsgEntity.setContent(resStr);
                    chatExcelMsgService.saveOrUpdate(chatExcelAnswerMsgEntity,false);
                    sseEmitterHelper.sendComplete(sseEmitter,res);
                    sseEmitter.complete();
                }
            }
        }).start();

        return sseEmitter;
    }

    /***
     * 文本对话,直接将文本数据生成表格， 并返回对话数据
     * @param chatExcelParam
     * @param request
     * @return
     */
    @Override
    public SseEmitter sendChatText(ChatExcelParam chatExcelParam, HttpServletRequest request) {
        SseEmitter sseEmitter = new SseEmitter(6000000L);
        Long userId = InvocationInfoProxy.getUserid();
        Long tenantId = InvocationInfoProxy.getTenantid();
        JSONObject res = new JSONObject();
        //查询该设计报表是否存在

        TableEntity tableEntity = tableService.getByCode(chatExcelParam.getChatExcelId());
        Long chatExcelMsgId = null;
        ChatExcelMsgEntity chatExcelQuestionMsgEntity = null;
        if(chatExcelParam.getChatExcelSessionId() == null){
            chatExcelMsgId = IdWorker.getId();

            chatExcelQuestionMsgEntity = new ChatExcelMsgEntity();
            chatExcelQuestionMsgEntity.setId(chatExcelMsgId);
            if(tableEntity !=null){
                chatExcelQuestionMsgEntity.setChatExcelId(tableEntity.getId());//对话报表对象
            }
            chatExcelQuestionMsgEntity.setUserId(userId); //用户
            chatExcelQuestionMsgEntity.setContent(chatExcelParam.getContent());//对话问题内容
            this.saveOrUpdate(chatExcelQuestionMsgEntity,false);
        }else{
            chatExcelQuestionMsgEntity = this.selectById(chatExcelParam.getChatExcelSessionId());
            if(chatExcelQuestionMsgEntity == null){
                throw new BusinessException("找不到对应的会话记录！");
            }
            chatExcelMsgId = chatExcelQuestionMsgEntity.getId();
        }

        String resStr = "";
        if(tableEntity == null){
            resStr = "找不到对应的报表！";
            Long pkId = IdWorker.getId();
            this.saveChatExcelAnswer(pkId,chatExcelMsgId,null,userId,tenantId,resStr);
            res.put("botMsg",resStr);
            res.put("chatExcelId",chatExcelParam.getChatExcelId()); //对话的报表对象
            res.put("chatExcelSessionId",chatExcelMsgId);//对话一来一回消息的父ID
            res.put("currentAnswerId",pkId);//对话id
            String respKey = "RESP_ANSWER:" + pkId;
            sseEmitterHelper.sendComplete(sseEmitter,res);
            sseEmitter.complete();//结束
            return sseEmitter;
        }

        Long pkId = IdWorker.getId();
        final Long fChatExcelMsgId = chatExcelMsgId;

        IChatExcelMsgService chatExcelMsgService = this;
        new Thread(new Runnable() {
            @Override
            public void run() {
                //第一步，开始对内容进行对应报表的数据查询和大模型分析
                String resStr = "";
                try{
                    res.put("chatExcelId",tableEntity.getId()); //对话的报表对象
                    res.put("chatExcelSessionId",fChatExcelMsgId);//对话一来一回消息的父ID
                    res.put("currentAnswerId",pkId);//AI第一次返回的进行分析信息的id

                    res.put("botMsg", "<div class=\"t-t-c\" >" +
                            "<div class=\"intr\">您好，我明白您的需求。接下来的计划是根据您提供的“" + tableEntity.getTableName() + "”表格，提取出相关数据，并展示出来；</div>");
                    resStr += res.getString("botMsg");
                    sseEmitterHelper.sendComplete(sseEmitter,res);
                    ChatExcelMsgServiceImpl.this.sleepThread();
                    res.put("botMsg", "<div class=\"think-step first\"><i class=\"anticon anticon-check-circle\">" +
                            "</i>成功提取报表：“" + tableEntity.getTableName() + "”中相关数据，开始发送到AI。</div>");
                    resStr += res.getString("botMsg");
                    sseEmitterHelper.sendComplete(sseEmitter,res);

                    // A new helper and a new conversation id are created for each question, so no
                    // earlier question is carried into the conversation.
                    BaiduQianfanUtils baiduQianfanUtils = new BaiduQianfanUtils();
                    //调用AI大模型返回对话
                    String newConversationId = baiduQianfanUtils.getNewConversationId();

                    res.put("botMsg", "<div class=\"think-step second\"><i class=\"anticon anticon-check-circle\">" +
                            "</i>AI接收数据完成，开始分析相关数据。</div>");
                    resStr += res.getString("botMsg");
                    sseEmitterHelper.sendComplete(sseEmitter,res);

                    String answer = baiduQianfanUtils.postChatMsg(chatExcelParam.getContent(),newConversationId);
                    Long msgId = IdWorker.getId();
                    // Only the text between the first ```json fence and the next ``` is kept.
                    // Newlines are removed, and the keys projectName and money are renamed. A lone
                    // object is wrapped in brackets, so {"projectName":"A","money":5} gives
                    // [{"项目名称":"A","合同额":5}].
                    if(answer.contains("```json")){
                        answer = answer.split("```json")[1];
                        answer = answer.split("```")[0];
                        answer = answer.replaceAll("\n","");
                        answer = answer.replaceAll("projectName","项目名称");
                        answer = answer.replaceAll("money","合同额");
                        if(answer.startsWith("{")){
                            answer = "["+answer+"]";
                        }
                        // Four characters or fewer counts as no data, so "[]" and "[{}]" both take
                        // the failure message.
                        if(answer.length()>4){
                            res.put("botMsg", "<div class=\"think-step third\"><i class=\"anticon anticon-check-circle\">" +
                                    "</i>分析完成，数据将以表格形式进行展示。</div></div>");
                            resStr += res.getString("botMsg");
                            res.put("dataContent",answer);//转换成规定格式
                            res.put("id",msgId);//分析的msgId
                            sseEmitterHelper.sendComplete(sseEmitter,res);
                        }else{
                            res.put("botMsg", "</div><div class=\"process-result\"><i class=\"anticon anticon-cross-circle\">" +
                                    "</i>数据展示失败，可能表格文档中没有您提问的数据，请再明确您的问题。</div>");
                            resStr += res.getString("botMsg");

                            res.put("id",msgId);//分析的msgId，为程序自动生成的id
                            sseEmitterHelper.sendComplete(sseEmitter,res);
                        }
                    }else{
                        res.put("botMsg", "</div><div class=\"process-result\"><i class=\"anticon anticon-cross-circle\">" +
                                "</i>数据展示失败，可能表格文档中没有您提问的数据，请再明确您的问题。</div>");
                        resStr += res.getString("botMsg");

                        res.put("id",msgId);//分析的msgId，为程序自动生成的id
                        sseEmitterHelper.sendComplete(sseEmitter,res);
                    }

                    // The answer row is always saved as a table. When no JSON block was found,
                    // dataContent holds the full reply text.
                    ChatExcelMsgServiceImpl.this.sleepThread();
                    res.put("botMsg", "");//保存回数据库，botMsg主要用于显示思考过程，
                    res.put("dataType","table");//返回字段和大模型返回的给前端
                    res.put("id",msgId);//分析的msgId
                    ChatExcelMsgEntity chatExcelAnswerMsgEntity = new ChatExcelMsgEntity();
                    chatExcelAnswerMsgEntity.setId(msgId);
                    chatExcelAnswerMsgEntity.setParentId(fChatExcelMsgId);
                    chatExcelAnswerMsgEntity.setChatExcelId(tableEntity.getId());
                    chatExcelAnswerMsgEntity.setUserId(userId);
                    chatExcelAnswerMsgEntity.setContent(resStr);
                    chatExcelAnswerMsgEntity.setDataType("table");
                    chatExcelAnswerMsgEntity.setDataContent(answer);

                    chatExcelMsgService.saveOrUpdate(chatExcelAnswerMsgEntity,false);
                    sseEmitterHelper.sendComplete(sseEmitter,res);
                    sseEmitter.complete();

                }catch (Exception e){
                    // Any failure, including a null reply from the helper, saves a failure answer
                    // under the question with a fresh id and completes the emitter.
                    logger.error("数据展示失败",e.getMessage());
                    res.put("botMsg", "</div><div class=\"process-result\"><i class=\"anticon anticon-cross-circle\">" +
                            "</i>数据展示失败，可能表格文档中没有您提问的数据，请再明确您的问题。</div>");
                    resStr += res.getString("botMsg");

                    //保存对话记录
                    ChatExcelMsgEntity chatExcelAnswerMsgEntity = new ChatExcelMsgEntity();
                    chatExcelAnswerMsgEntity.setId(IdWorker.getId());
                    chatExcelAnswerMsgEntity.setParentId(fChatExcelMsgId);
                    chatExcelAnswerMsgEntity.setChatExcelId(tableEntity.getId());
                    chatExcelAnswerMsgEntity.setUserId(userId);
                    chatExcelAnswerMsgEntity.setContent(resStr);
                    chatExcelMsgService.saveOrUpdate(chatExcelAnswerMsgEntity,false);
                    sseEmitterHelper.sendComplete(sseEmitter,res);
                    sseEmitter.complete();
                }
            }
        }).start();

        return sseEmitter;
    }

    @Override
    public void clearCurrentUserMessages(Long userId, String chatExcelId) {
        // Deletes the messages for the given user and report id; this passes straight through to
        // the mapper.
        chatExcelMsgMapper.clearCurrentUserMessages(userId,chatExcelId);
    }

    /**
     * Accepts text that starts with "select", contains exactly one standalone "from" (the split
     * with limit -1 gives two parts), and contains no join, union or into word. A name like
     * `from_date` does not count as a from, and a subquery with a second from is rejected.
     */
    private boolean isSelectOnSingleTable(String lowerSql){
        String sql = lowerSql.trim();
        return sql.startsWith("select") && sql.split("\\bfrom\\b", -1).length == 2
                && !sql.matches(".*\\b(join|union|into)\\b.*");
    }

    /**
     * Paces the streamed steps at one second each. An interrupt is rethrown unchecked, so the
     * calling thread's catch turns it into a failure message.
     */
    private void sleepThread(){
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Saves an answer row under the given question id. It is used for the "report not found" reply
     * and is the only save in this class that sets tenantId explicitly.
     */
    private void saveChatExcelAnswer(Long pkId, Long chatExcelMsgId, Long chatExcelId,Long userId,Long tenantId,String resStr){
        ChatExcelMsgEntity chatExcelAnswerMsgEntity = new ChatExcelMsgEntity();
        chatExcelAnswerMsgEntity.setId(pkId);
        chatExcelAnswerMsgEntity.setParentId(chatExcelMsgId);
        chatExcelAnswerMsgEntity.setChatExcelId(chatExcelId);
        chatExcelAnswerMsgEntity.setUserId(userId);
        chatExcelAnswerMsgEntity.setTenantId(tenantId);
        chatExcelAnswerMsgEntity.setContent(resStr);
        this.saveOrUpdate(chatExcelAnswerMsgEntity,false);
    }

    /**
     * Exports the report's rows to a file through EasyExcelUtil and returns the name from
     * fileWrite. It returns an empty string when no header is visible with a code, and throws for
     * a blank or unknown code.
     */
    @Override
    public String getExcelFile(String tableCode) throws IOException {
        String fileName = "";

        QueryParam queryParam = new QueryParam();

        Long tenantId = InvocationInfoProxy.getTenantid();

        Map<String,GridHeader> exportHeaderMap = new HashMap<>();

        TableEntity tableEntity = null;
        if(StringUtils.isNotBlank(tableCode)){
            tableEntity = tableService.getByCode(tableCode);
            if(tableEntity == null){
                throw new BusinessException("报表导出失败，找不到对应的报表！");
            }
            List<GridHeader> gridHeaders = columnService.queryGridHeadList(tableEntity.getId(), tenantId);

            List<String> titleList = new ArrayList<>();
            List<String> properties = new ArrayList<>();
            List<String> heightFields = new ArrayList<>();
            List<String> fieldFormat = new ArrayList<>();
            List<String> fieldSuffix = new ArrayList<>();
            Map<String, String> filedTypeMap = new HashMap<>();
            Map<String, String> headerMap = new HashMap<>();
            //如果有导出表头过滤，取导出的表头
            if (!exportHeaderMap.isEmpty()) {
                gridHeaders = gridHeaders.stream()
                        .filter(h -> exportHeaderMap.containsKey(h.getCode()))
                        .sorted(Comparator.comparingInt(h -> exportHeaderMap.get(h.getCode()).getShowOrder()))
                        .collect(Collectors.toList());
            }

            // Every header adds its type and alignment. Only visible headers with a code add a
            // title, property, export format and suffix, and those lists stay in header order.
            for (int i = 0; i < gridHeaders.size(); i++) {
                GridHeader gridHeader = gridHeaders.get(i);
                if (gridHeader.getVisible() && StringUtils.isNotEmpty(gridHeader.getCode())) {
                    //如果有导出表头过滤，取导出的表头
                    if (!exportHeaderMap.isEmpty()) {
                        titleList.add(exportHeaderMap.get(gridHeader.getCode()).getName());
                    } else {
                        titleList.add(gridHeader.getName());
                    }
                    properties.add(gridHeader.getCode());
                    fieldFormat.add(gridHeader.getExportFormat());
                    fieldSuffix.add(gridHeader.getSuffixStr());
                    if (StringUtils.isNotBlank(gridHeader.getCode())) {
                        heightFields.add(gridHeader.getCode());
                    }
                }
                filedTypeMap.put(gridHeader.getCode(), gridHeader.getType());
                // Alignment keys are the column code plus the suffix "AlignType"; for example, the
                // code amt gives amtAlignType.
                headerMap.put(gridHeader.getCode() + "AlignType", gridHeader.getAlignType());
            }
            EasyExcelUtil excelExport = new EasyExcelUtil();
            queryParam.setPageIndex(1);
            // The query asks for page 1 with a page size of -1 and an "eq" filter on
            // creator_space. getRecords uses the same filter but a page size of 10.
            queryParam.getParams().put("creator_space",new Parameter("eq",999999));
            queryParam.setPageSize(-1);

            IPage<JSONObject> pageData = columnService.queryPageList(tableEntity, queryParam, heightFields,filedTypeMap,false);
            List<JSONObject> records = pageData.getRecords();
            // Script formatters run before the rows reach the writer, so the file holds the
            // formatted values.
            records = processFormat(records, gridHeaders);
            excelExport.setData(records);
            excelExport.setHeaderMap(headerMap);

            // Sheet name and title both use the report's table name. The header array follows the
            // order of properties.
            if (ListUtil.isNotEmpty(properties)) {
                excelExport.setHeardKey(properties);
                excelExport.setFontSize(12);
                excelExport.setFieldFormat(fieldFormat);
                excelExport.setFieldSuffix(fieldSuffix);
                excelExport.setSheetName(tableEntity.getTableName());
                excelExport.setTitle(tableEntity.getTableName());
                String[] array = titleList.toArray(new String[titleList.size()]);
                excelExport.setHeardList(array);
                fileName = excelExport.fileWrite();
            }
        }else{
            throw new BusinessException("报表导出失败，导出参数[tableCode]不能都为空！");
        }
        return fileName;
    }

    /**
     * Builds the header lists the same way as getExcelFile, but reads only the first ten rows and
     * returns them as text from the list's toString, after the formatters run.
     */
    public String getRecords(String tableCode) {

        QueryParam queryParam = new QueryParam();

        Long tenantId = InvocationInfoProxy.getTenantid();

        Map<String,GridHeader> exportHeaderMap = new HashMap<>();

        TableEntity tableEntity = null;
        if(StringUtils.isNotBlank(tableCode)){
            tableEntity = tableService.getByCode(tableCode);
            if(tableEntity == null){
                throw new BusinessException("报表导出失败，找不到对应的报表！");
            }
            List<GridHeader> gridHeaders = columnService.queryGridHeadList(tableEntity.getId(), tenantId);

            List<String> titleList = new ArrayList<>();
            List<String> properties = new ArrayList<>();
            List<String> heightFields = new ArrayList<>();
            List<String> fieldFormat = new ArrayList<>();
            List<String> fieldSuffix = new ArrayList<>();
            Map<String, String> filedTypeMap = new HashMap<>();
            Map<String, String> headerMap = new HashMap<>();
            //如果有导出表头过滤，取导出的表头
            if (!exportHeaderMap.isEmpty()) {
                gridHeaders = gridHeaders.stream()
                        .filter(h -> exportHeaderMap.containsKey(h.getCode()))
                        .sorted(Comparator.comparingInt(h -> exportHeaderMap.get(h.getCode()).getShowOrder()))
                        .collect(Collectors.toList());
            }

            for (int i = 0; i < gridHeaders.size(); i++) {
                GridHeader gridHeader = gridHeaders.get(i);
                if (gridHeader.getVisible() && StringUtils.isNotEmpty(gridHeader.getCode())) {
                    //如果有导出表头过滤，取导出的表头
                    if (!exportHeaderMap.isEmpty()) {
                        titleList.add(exportHeaderMap.get(gridHeader.getCode()).getName());
                    } else {
                        titleList.add(gridHeader.getName());
                    }
                    properties.add(gridHeader.getCode());
                    fieldFormat.add(gridHeader.getExportFormat());
                    fieldSuffix.add(gridHeader.getSuffixStr());
                    if (StringUtils.isNotBlank(gridHeader.getCode())) {
                        heightFields.add(gridHeader.getCode());
                    }
                }
                filedTypeMap.put(gridHeader.getCode(), gridHeader.getType());
                headerMap.put(gridHeader.getCode() + "AlignType", gridHeader.getAlignType());
            }
            queryParam.setPageIndex(1);
            queryParam.getParams().put("creator_space",new Parameter("eq",999999));
            queryParam.setPageSize(10);

            IPage<JSONObject> pageData = columnService.queryPageList(tableEntity, queryParam, heightFields,filedTypeMap,false);
            List<JSONObject> records = pageData.getRecords();
            records = processFormat(records, gridHeaders);
            return records.toString();

        }else{
            throw new BusinessException("报表导出失败，导出参数[tableCode]不能都为空！");
        }
    }

    /**
     *@Description 对导出的数据进行格式化
     *@param records
     *@param gridHeaders
     *@return java.util.List<com.alibaba.fastjson.JSONObject>
     */
    private List<JSONObject> processFormat(List<JSONObject> records, List<GridHeader> gridHeaders) {
        ScriptEngineManager manager = new ScriptEngineManager();
        // 得到脚本引擎
        ScriptEngine engine = manager.getEngineByName("js");
        // Empty records are returned unchanged, so no script is evaluated for them.
        if(ListUtil.isEmpty(records)){
            return records;
        }
        // Headers are processed in order, so a later formatter receives a row in which earlier
        // columns already hold their formatted values.
        for (GridHeader header : gridHeaders) {
            if (StringUtils.isNotEmpty(header.getFormatter()) && header.getFormatter().contains("formatFun")
                    && StringUtils.isNotEmpty(header.getCode())) {
                try {
                    // Each eval defines formatFun again in the shared engine, so the call below
                    // always uses the current header's function.
                    engine.eval(header.getFormatter());
                    if (engine instanceof Invocable) {
                        Invocable invoke = (Invocable) engine;
                        for (JSONObject rowData : records) {
                            Object r = invoke.invokeFunction("formatFun", rowData.get(header.getCode()), null, rowData);
                            rowData.put(header.getCode(), r);
                        }
                    }
                } catch (Exception e) {
                    // A failing script, or a missing "js" engine that leaves the engine null, is
                    // logged for that header alone. The columns already formatted keep their new
                    // values.
                    logger.error("js格式化异常", e);
                }
            }
        }
        return records;
    }

}
