/*
 * Stand-in for ejc-idm-web, the identity service that this codebase calls but does not hold: as the
 * service that knows the tenants, it has each of them initialised in ejc-support-web at the program's
 * start. Loaded only under the Spring profile "stubs".
 */
package com.lorlalio.stubs.idm;

import com.lorlalio.foundation.init.service.InitService;
import com.lorlalio.foundation.initData.vo.EnterpriseInitVO;

import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.context.annotation.Profile;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;

/** Each valid tenant of {@link IdmData} that misses one of its three own tables gets them through InitService. */
@Component
@Profile("stubs")
public class IdmTenantTables implements ApplicationRunner {

    private static final String COUNT = "select count(*) from information_schema.tables where table_schema = database()"
            + " and table_name in (?, ?, ?)";

    private final IdmData data;
    private final InitService initService;
    private final JdbcTemplate jdbcTemplate;

    public IdmTenantTables(IdmData data, InitService initService, JdbcTemplate jdbcTemplate) {
        this.data = data;
        this.initService = initService;
        this.jdbcTemplate = jdbcTemplate;
    }

    @Override
    public void run(ApplicationArguments args) {
        for (Long tenantId : data.validTenantIds()) {
            String prefix = "ejc_support_" + tenantId;
            Integer tables = jdbcTemplate.queryForObject(COUNT, Integer.class,
                    prefix + "_defdoc_detail", prefix + "_items", prefix + "_items_category");
            if (tables == null || tables < 3) {
                EnterpriseInitVO tenant = new EnterpriseInitVO();
                tenant.setTenantId(tenantId);
                initService.initData(tenant);
            }
        }
    }
}
