/*
 * Stand-in for the building-material site (筑材网), the outside site that the master data's orgs are
 * synced to as departments (001 OrgService through ISystemRequestService, setting buildMaterial.url).
 * Loaded only under the Spring profile "stubs".
 */
package com.lorlalio.stubs.buildmaterial;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.springframework.context.annotation.Profile;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * The site's departments, kept while the program runs (ids given out from 1 on): department/add
 * {departmentName, parentId?} answers the new id as object, department/update {departmentId,
 * departmentName, parentId?} and department/delete {departmentId} change and remove one. Answers
 * {"code": 0, "object": …}; a missing name, an unknown department or parent gives code 1 with the message.
 */
@RestController
@Profile("stubs")
@RequestMapping("/buildmaterial/department")
public class BuildMaterialSiteController {

    /** A department of the site. */
    public static class Department {
        public int id;
        public String name;
        public Integer parentId;
    }

    private final AtomicInteger ids = new AtomicInteger();
    private final Map<Integer, Department> departments = Collections.synchronizedMap(new LinkedHashMap<>());

    @PostMapping("/add")
    public JSONObject add(@RequestBody JSONObject param) {
        String name = param.getString("departmentName");
        Integer parentId = param.getInteger("parentId");
        if (name == null || name.isEmpty()) {
            return error("部门名称不能为空");
        }
        if (parentId != null && !departments.containsKey(parentId)) {
            return error("上级部门不存在");
        }
        Department department = new Department();
        department.id = ids.incrementAndGet();
        department.name = name;
        department.parentId = parentId;
        departments.put(department.id, department);
        return ok(department.id);
    }

    @PostMapping("/update")
    public JSONObject update(@RequestBody JSONObject param) {
        Department department = departments.get(param.getInteger("departmentId"));
        Integer parentId = param.getInteger("parentId");
        if (department == null) {
            return error("部门不存在");
        }
        if (parentId != null && !departments.containsKey(parentId)) {
            return error("上级部门不存在");
        }
        department.name = param.getString("departmentName");
        department.parentId = parentId;
        return ok("修改成功");
    }

    @PostMapping("/delete")
    public JSONObject delete(@RequestBody JSONObject param) {
        return departments.remove(param.getInteger("departmentId")) == null ? error("部门不存在") : ok("删除成功");
    }

    /** The department with this id, or null. */
    public Department department(Integer id) {
        return departments.get(id);
    }

    /** The departments held now, in the order they were added. */
    public List<Department> departments() {
        synchronized (departments) {
            return new ArrayList<>(departments.values());
        }
    }

    private static JSONObject ok(Object object) {
        JSONObject answer = new JSONObject(new LinkedHashMap<>());
        answer.put("code", 0);
        answer.put("object", object);
        return answer;
    }

    private static JSONObject error(String message) {
        JSONObject answer = new JSONObject(new LinkedHashMap<>());
        answer.put("code", 1);
        answer.put("message", message);
        return answer;
    }
}
