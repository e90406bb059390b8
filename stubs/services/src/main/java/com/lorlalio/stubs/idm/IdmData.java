/*
 * Stand-in for ejc-idm-web, the identity service (orgs, users, employees, roles, resource quotas)
 * that this codebase calls but does not hold. Loaded only under the Spring profile "stubs".
 */
package com.lorlalio.stubs.idm;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lorlalio.framework.core.util.CamelAndUnderLineConverter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.context.annotation.Profile;
import org.springframework.core.io.ClassPathResource;
import org.springframework.stereotype.Component;

/**
 * What the stand-in holds, read once from {@code stubs/idm.json}, and the lookups its routes make
 * over it: the org tree (children, subtree, parents chain), users, employees, roles and resource
 * quotas. The field names are those of the service's value objects (OrgVO, UserVO, EmployeeVO,
 * RoleVO), so objects are written back to callers as they are.
 */
@Component
@Profile("stubs")
public class IdmData {

    public static final String FILE = "stubs/idm.json";

    /** An org or department; departments (orgType 4) and project departments (5) sit in the same tree. */
    public static class Org {
        public Long id;
        public Long tenantId;
        public Long parentId;
        public String code;
        public String name;
        public String shortName;
        public Integer orgType;
        public Integer dr = 0;
        /** Path of ids from the tenant root down to this org, joined by '|'; set on loading. */
        public String innerCode;
        /** Whether the org has children; set on loading. */
        public Boolean isParent;
    }

    public static class User {
        public Long id;
        public Long tenantId;
        public String userCode;
        public String userName;
        public String userMobile;
        public Long orgId;
        public Integer dr = 0;
        public String orgName;
    }

    public static class Employee {
        public Long id;
        public Long tenantId;
        public Long userId;
        public String code;
        public String name;
        public String mobilePhone;
        public Long orgId;
        public Long deptId;
        public Integer dr = 0;
        public String userCode;
        public String orgName;
        public String deptName;
    }

    public static class Role {
        public Long id;
        public Long tenantId;
        public String code;
        public String name;
        public Integer dr = 0;
        @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
        public List<Long> userIds = new ArrayList<>();
        @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
        public List<Long> billTypeIds = new ArrayList<>();
    }

    /** A tenant's quota of one resource. */
    public static class Resource {
        public Long tenantId;
        public String resourceCode;
        public long total;
        public long used;
    }

    /** A tenant; one with dr 1 is no longer valid. */
    public static class Tenant {
        public Long id;
        public String code;
        public String name;
        public Integer dr = 0;
    }

    /** An outside system the platform is linked to; configInfo is its settings as JSON text. */
    public static class ThirdSystem {
        public Long id;
        public String code;
        public String name;
        public String configInfo;
    }

    /** The data file's shape. */
    public static class Content {
        public List<Org> orgs = new ArrayList<>();
        public List<User> users = new ArrayList<>();
        public List<Employee> employees = new ArrayList<>();
        public List<Role> roles = new ArrayList<>();
        public List<Resource> resources = new ArrayList<>();
        public List<Tenant> tenants = new ArrayList<>();
        public List<ThirdSystem> thirdSystems = new ArrayList<>();
    }

    private final Content data;

    public IdmData() throws IOException {
        try (InputStream in = new ClassPathResource(FILE).getInputStream()) {
            data = new ObjectMapper().readValue(in, Content.class);
        }
        for (Org org : data.orgs) {
            if (org.parentId != null && org(org.parentId) == null) {
                throw new IllegalStateException(FILE + ": org " + org.id + " has unknown parent " + org.parentId);
            }
        }
        for (Org org : data.orgs) {
            org.innerCode = parents(org.id).stream().map(o -> String.valueOf(o.id)).collect(Collectors.joining("|"));
            org.isParent = !children(org.id).isEmpty();
        }
        for (User user : data.users) {
            user.orgName = orgName(user.orgId);
        }
        for (Employee employee : data.employees) {
            User user = user(employee.userId);
            employee.userCode = user == null ? null : user.userCode;
            employee.orgName = orgName(employee.orgId);
            employee.deptName = orgName(employee.deptId);
        }
    }

    private String orgName(Long id) {
        Org org = org(id);
        return org == null ? null : org.name;
    }

    // ---- orgs

    public Org org(Long id) {
        return data.orgs.stream().filter(o -> Objects.equals(o.id, id)).findFirst().orElse(null);
    }

    /** The orgs with these ids, in the data file's order. */
    public List<Org> orgs(Collection<Long> ids) {
        return data.orgs.stream().filter(o -> ids.contains(o.id)).collect(Collectors.toList());
    }

    /** The orgs directly under one org. */
    public List<Org> children(Long parentId) {
        return data.orgs.stream().filter(o -> Objects.equals(o.parentId, parentId)).collect(Collectors.toList());
    }

    /** An org and everything below it, each parent before its children; empty for an unknown id. */
    public List<Org> subtree(Long id) {
        List<Org> result = new ArrayList<>();
        Org org = org(id);
        if (org != null) {
            addSubtree(org, result);
        }
        return result;
    }

    private void addSubtree(Org org, List<Org> result) {
        result.add(org);
        for (Org child : children(org.id)) {
            addSubtree(child, result);
        }
    }

    /** The subtrees of several orgs, each org once. */
    public List<Org> subtrees(Collection<Long> ids) {
        Set<Org> result = new LinkedHashSet<>();
        for (Long id : ids) {
            result.addAll(subtree(id));
        }
        return new ArrayList<>(result);
    }

    /** The chain from the tenant root down to the org itself; empty for an unknown id. */
    public List<Org> parents(Long id) {
        List<Org> chain = new ArrayList<>();
        for (Org org = org(id); org != null && !chain.contains(org); org = org.parentId == null ? null : org(org.parentId)) {
            chain.add(org);
        }
        Collections.reverse(chain);
        return chain;
    }

    /** The top orgs (no parent) of a tenant. */
    public List<Org> roots(Long tenantId) {
        return data.orgs.stream().filter(o -> o.parentId == null && Objects.equals(o.tenantId, tenantId))
                .collect(Collectors.toList());
    }

    // ---- users and employees

    public User user(Long id) {
        return data.users.stream().filter(u -> Objects.equals(u.id, id)).findFirst().orElse(null);
    }

    public User userByCode(String userCode) {
        return data.users.stream().filter(u -> Objects.equals(u.userCode, userCode)).findFirst().orElse(null);
    }

    /** The users with these ids, in the data file's order. */
    public List<User> users(Collection<Long> ids) {
        return data.users.stream().filter(u -> ids.contains(u.id)).collect(Collectors.toList());
    }

    public Employee employeeByUserId(Long userId) {
        return data.employees.stream().filter(e -> Objects.equals(e.userId, userId)).findFirst().orElse(null);
    }

    /** The employees with these ids, in the data file's order. */
    public List<Employee> employees(Collection<Long> ids) {
        return data.employees.stream().filter(e -> ids.contains(e.id)).collect(Collectors.toList());
    }

    // ---- roles and resources

    public List<Role> rolesOfUser(Long userId) {
        return data.roles.stream().filter(r -> r.userIds.contains(userId)).collect(Collectors.toList());
    }

    public Resource resource(Long tenantId, String resourceCode) {
        return data.resources.stream()
                .filter(r -> Objects.equals(r.tenantId, tenantId) && Objects.equals(r.resourceCode, resourceCode))
                .findFirst().orElse(null);
    }

    // ---- tenants

    public Tenant tenant(Long id) {
        return data.tenants.stream().filter(t -> Objects.equals(t.id, id)).findFirst().orElse(null);
    }

    /** The ids of the tenants that are still valid (dr 0), in the data file's order. */
    public List<Long> validTenantIds() {
        return data.tenants.stream().filter(t -> Objects.equals(t.dr, 0)).map(t -> t.id).collect(Collectors.toList());
    }

    // ---- outside systems

    public ThirdSystem thirdSystem(String code) {
        return data.thirdSystems.stream().filter(t -> Objects.equals(t.code, code)).findFirst().orElse(null);
    }

    // ---- tables

    /**
     * The rows of one of the service's tables that refer codes name (ejc_idm_user, _org, _role,
     * _enterprise, which holds the tenants, and _employee), each keyed by column (user_name ...);
     * null for another name.
     */
    public List<Map<String, Object>> table(String name) {
        List<?> objects = "ejc_idm_user".equals(name) ? data.users : "ejc_idm_org".equals(name) ? data.orgs
                : "ejc_idm_role".equals(name) ? data.roles : "ejc_idm_enterprise".equals(name) ? data.tenants
                : "ejc_idm_employee".equals(name) ? data.employees : null;
        if (objects == null) {
            return null;
        }
        ObjectMapper mapper = new ObjectMapper();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Object object : objects) {
            Map<String, Object> row = new LinkedHashMap<>();
            mapper.convertValue(object, Map.class).forEach((k, v) -> row.put(CamelAndUnderLineConverter.humpToLine((String) k), v));
            rows.add(row);
        }
        return rows;
    }

    /** The users of a tenant, in the data file's order. */
    public List<User> usersOfTenant(Long tenantId) {
        return data.users.stream().filter(u -> Objects.equals(u.tenantId, tenantId)).collect(Collectors.toList());
    }
}
