/*
 * Stand-in for the maker's framework (not served): written from its callers in this codebase.
 */
package com.lorlalio.framework.core.util;

import org.springframework.context.EnvironmentAware;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/**
 * The base address that calls between services start from (setting {@code common.env.base-host}),
 * always ending with "/" so that a service path such as "ejc-xxx-web/..." can be appended.
 * The setting is read on each call, so a port known only once the server runs is seen too.
 */
@Component
public class EnvironmentTools implements EnvironmentAware {

    private static Environment environment;

    @Override
    public void setEnvironment(Environment env) {
        environment = env;
    }

    public static String getBaseHost() {
        if (environment == null) {
            return null;
        }
        String host = environment.getProperty("common.env.base-host");
        if (host == null || host.isEmpty() || host.endsWith("/")) {
            return host;
        }
        return host + "/";
    }

    /** Every tenant is served by the same program, so the host does not depend on the tenant. */
    public static String getBaseHost(Long tenantId) {
        return getBaseHost();
    }
}
