/*
 * Stand-in for the Kingdee K3Cloud WebAPI (setting kingdee.url): the DynamicFormService Save,
 * UnAudit and Delete calls the share service makes. Loaded only under the Spring profile "stubs".
 */
package com.lorlalio.stubs.kingdee;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.springframework.context.annotation.Profile;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Requests are {"FormId": …, "Data": {…}} with the session in the header kdservice-sessionid;
 * answers are {"Result": {"ResponseStatus": {"IsSuccess": …, "Errors": […], "SuccessEntitys":
 * [{"Id", "Number"}]}}}. A save with the model's id field (FUNITID, FMATERIALID, FCUSTID, …) 0
 * creates a record, numbered by FNumber, which must be new in its form; a save with an id changes
 * that record. Records saved with IsAutoSubmitAndAudit "true" are audited, and an audited record is
 * neither changed nor deleted until it is un-audited. UnAudit and Delete take Ids or Numbers,
 * comma-separated.
 */
@RestController
@Profile("stubs")
@RequestMapping("/K3Cloud")
public class KingdeeFormController {

    private static final String SERVICE = "/Kingdee.BOS.WebApi.ServicesStub.DynamicFormService.";
    private static final List<String> ID_FIELDS = Arrays.asList("FUNITID", "FUNITGROUPID", "FMATERIALID", "FCUSTID", "FCONTACTID", "FID");

    private final KingdeeData data;

    public KingdeeFormController(KingdeeData data) {
        this.data = data;
    }

    /**
     * Unlike K3Cloud, which checks the required fields of each form, this stub's save checks only
     * that FNumber is given and new in its form, and then keeps whatever model it was sent.
     */
    @PostMapping(SERVICE + "Save.common.kdsvc")
    public JSONObject save(@RequestHeader(value = "kdservice-sessionid", required = false) String session,
                           @RequestBody JSONObject request) {
        // Sessions here last as long as the program runs and never time out. A real K3Cloud
        // session expires and then gets this same message.
        if (!data.validSession(session)) {
            return failure("会话信息已丢失，请重新登录");
        }
        JSONObject body = request.getJSONObject("Data");
        JSONObject model = body == null ? null : body.getJSONObject("Model");
        if (model == null) {
            return failure("Model 不能为空");
        }
        Map<Long, KingdeeData.Record> form = data.form(request.getString("FormId"));
        synchronized (form) {
            // The id is read from the first field of one fixed list that the model holds, whatever
            // the FormId, where K3Cloud reads the form's own key field. So a BD_Customer model
            // that carries FUNITID is matched by that value instead.
            long id = ID_FIELDS.stream().filter(model::containsKey).map(model::getLongValue).findFirst().orElse(0L);
            KingdeeData.Record record;
            if (id > 0) {
                record = form.get(id);
                if (record == null) {
                    return failure("内码为" + id + "的数据不存在");
                }
                if (record.audited) {
                    return failure("编码为" + record.number + "的数据已审核，不能修改");
                }
            } else {
                String number = model.getString("FNumber");
                if (number == null || number.isEmpty()) {
                    return failure("编码不能为空");
                }
                if (form.values().stream().anyMatch(r -> r.number.equals(number))) {
                    return failure("编码为" + number + "的数据已存在");
                }
                record = new KingdeeData.Record();
                record.id = data.nextId();
                record.number = number;
                form.put(record.id, record);
            }
            record.model = model;
            record.audited = "true".equals(body.getString("IsAutoSubmitAndAudit"))
                    || "true".equals(body.getString("isAutoSubmitAndAudit"));
            JSONObject entity = new JSONObject();
            entity.put("Id", record.id);
            entity.put("Number", record.number);
            entity.put("DIndex", 0);
            return success(entity);
        }
    }

    @PostMapping(SERVICE + "UnAudit.common.kdsvc")
    public JSONObject unAudit(@RequestHeader(value = "kdservice-sessionid", required = false) String session,
                              @RequestBody JSONObject request) {
        return apply(session, request, false);
    }

    @PostMapping(SERVICE + "Delete.common.kdsvc")
    public JSONObject delete(@RequestHeader(value = "kdservice-sessionid", required = false) String session,
                             @RequestBody JSONObject request) {
        return apply(session, request, true);
    }

    /** Un-audits or deletes the records named by Data.Ids or Data.Numbers; all must be there. */
    private JSONObject apply(String session, JSONObject request, boolean delete) {
        if (!data.validSession(session)) {
            return failure("会话信息已丢失，请重新登录");
        }
        JSONObject body = request.getJSONObject("Data");
        Map<Long, KingdeeData.Record> form = data.form(request.getString("FormId"));
        synchronized (form) {
            List<KingdeeData.Record> records = new ArrayList<>();
            for (String id : split(body == null ? null : body.getString("Ids"))) {
                KingdeeData.Record record = id.matches("\\d+") ? form.get(Long.valueOf(id)) : null;
                if (record == null) {
                    return failure("内码为" + id + "的数据不存在");
                }
                records.add(record);
            }
            for (String number : split(body == null ? null : body.getString("Numbers"))) {
                KingdeeData.Record record = form.values().stream().filter(r -> r.number.equals(number)).findFirst().orElse(null);
                if (record == null) {
                    return failure("编码为" + number + "的数据不存在");
                }
                records.add(record);
            }
            if (records.isEmpty()) {
                return failure("没有指定要操作的数据");
            }
            JSONArray entities = new JSONArray();
            for (KingdeeData.Record record : records) {
                if (delete && record.audited) {
                    return failure("编码为" + record.number + "的数据已审核，不能删除");
                }
            }
            for (KingdeeData.Record record : records) {
                if (delete) {
                    form.remove(record.id);
                } else {
                    record.audited = false;
                }
                JSONObject entity = new JSONObject();
                entity.put("Id", record.id);
                entity.put("Number", record.number);
                entities.add(entity);
            }
            return success(entities.toArray());
        }
    }

    private static List<String> split(String value) {
        List<String> parts = new ArrayList<>();
        if (value != null) {
            for (String part : value.split(",")) {
                if (!part.trim().isEmpty()) {
                    parts.add(part.trim());
                }
            }
        }
        return parts;
    }

    private static JSONObject success(Object... entities) {
        JSONObject status = new JSONObject();
        status.put("IsSuccess", true);
        status.put("Errors", new JSONArray());
        status.put("SuccessEntitys", Arrays.asList(entities));
        return answer(status);
    }

    private static JSONObject failure(String message) {
        JSONObject error = new JSONObject();
        error.put("Message", message);
        JSONObject status = new JSONObject();
        status.put("IsSuccess", false);
        status.put("Errors", Arrays.asList(error));
        status.put("SuccessEntitys", new JSONArray());
        return answer(status);
    }

    private static JSONObject answer(JSONObject status) {
        JSONObject result = new JSONObject();
        result.put("ResponseStatus", status);
        JSONObject answer = new JSONObject();
        answer.put("Result", result);
        return answer;
    }
}
