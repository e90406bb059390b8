/*
 * Stand-in for ejc-idm-web, the identity service that this codebase calls but does not hold:
 * the org routes its IOrgApi client calls. Loaded only under the Spring profile "stubs".
 */
package com.lorlalio.stubs.idm;

import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.context.annotation.Profile;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Org lookups over the org tree of {@link IdmData}. Lists come back empty for unknown ids; a single
 * org that is not there is an error answer.
 */
@RestController
@Profile("stubs")
@RequestMapping("/ejc-idm-web/api/org")
public class IdmOrgController {

    private final IdmData data;

    public IdmOrgController(IdmData data) {
        this.data = data;
    }

    /** The org and all orgs below it (callers use it as "this org and below"). */
    @GetMapping("/getChildrenByPid")
    public CommonResponse<List<IdmData.Org>> getChildrenByPid(@RequestParam("orgId") Long orgId) {
        return CommonResponse.success(data.subtree(orgId));
    }

    /** The subtrees of several orgs, each org once. */
    @PostMapping("/findChildrenByParentIds")
    public CommonResponse<List<IdmData.Org>> findChildrenByParentIds(@RequestBody List<Long> parentIds) {
        return CommonResponse.success(data.subtrees(parentIds));
    }

    /** The orgs directly under parentId (the current tenant's top orgs without one), by name if searchText is given. */
    @GetMapping("/getDirectChildrenByPid")
    public CommonResponse<List<IdmData.Org>> getDirectChildrenByPid(
            @RequestParam(value = "parentId", required = false) Long parentId,
            @RequestParam(value = "searchText", required = false) String searchText) {
        List<IdmData.Org> orgs = parentId == null ? data.roots(InvocationInfoProxy.getTenantid()) : data.children(parentId);
        if (searchText != null && !searchText.isEmpty()) {
            orgs = orgs.stream().filter(o -> o.name != null && o.name.contains(searchText)).collect(Collectors.toList());
        }
        return CommonResponse.success(orgs);
    }

    /** The chain of orgs from the tenant root down to the org itself. */
    @GetMapping("/getParentsByOrgId")
    public CommonResponse<List<IdmData.Org>> getParentsByOrgId(@RequestParam("orgId") Long orgId) {
        return CommonResponse.success(data.parents(orgId));
    }

    /** The top org of a tenant (the caller's tenant when none is given). */
    @GetMapping("/findOrgByTenantId")
    public CommonResponse<IdmData.Org> findOrgByTenantId(@RequestParam(value = "tenantId", required = false) Long tenantId) {
        Long tenant = tenantId != null ? tenantId : InvocationInfoProxy.getTenantid();
        List<IdmData.Org> roots = data.roots(tenant);
        return roots.isEmpty() ? CommonResponse.error("租户" + tenant + "没有组织") : CommonResponse.success(roots.get(0));
    }

    @GetMapping("/detailById")
    public CommonResponse<IdmData.Org> detailById(@RequestParam("id") Long id) {
        return one(id);
    }

    @GetMapping("/getOneById")
    public CommonResponse<IdmData.Org> getOneById(@RequestParam("id") Long id) {
        return one(id);
    }

    @PostMapping("/findAllByIds")
    public CommonResponse<List<IdmData.Org>> findAllByIds(@RequestBody List<Long> ids) {
        return CommonResponse.success(data.orgs(ids));
    }

    private CommonResponse<IdmData.Org> one(Long id) {
        IdmData.Org org = data.org(id);
        return org == null ? CommonResponse.error("组织" + id + "不存在") : CommonResponse.success(org);
    }
}
