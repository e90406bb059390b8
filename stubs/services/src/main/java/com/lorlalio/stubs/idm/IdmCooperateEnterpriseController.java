/*
 * Stand-in for ejc-idm-web, the identity service that this codebase calls but does not hold:
 * the cooperation route its ICooperateEnterpriseApi client calls when a tenant takes in suppliers.
 * Loaded only under the Spring profile "stubs".
 */
package com.lorlalio.stubs.idm;

import com.lorlalio.foundation.usercenter.vo.CooperateEnterpriseVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.springframework.context.annotation.Profile;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/** Cooperations between enterprises, held for as long as the program runs. */
@RestController
@Profile("stubs")
@RequestMapping("/ejc-idm-web/api/cooperateEnterprise")
public class IdmCooperateEnterpriseController {

    private final List<CooperateEnterpriseVO> cooperations = new CopyOnWriteArrayList<>();

    /** Records the cooperations: each a supplier's tenant (tenantId) and the tenant that took it in. */
    @PostMapping("/createCooperate")
    public CommonResponse<String> createCooperate(@RequestBody List<CooperateEnterpriseVO> cooperateEnterpriseVOs) {
        cooperations.addAll(cooperateEnterpriseVOs);
        return CommonResponse.success("生成合作企业信息成功");
    }

    /** The cooperations recorded so far. */
    public List<CooperateEnterpriseVO> cooperations() {
        return new ArrayList<>(cooperations);
    }
}
