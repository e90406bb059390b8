/*
 * Stand-in for the maker's framework (not served): written from its callers in this codebase.
 */
package com.lorlalio.framework.skeleton.refer.constants;

import com.lorlalio.framework.core.util.EnvironmentTools;

import org.springframework.stereotype.Component;

/**
 * Where the services that resolve references are reached: the common base host.
 */
@Component
public class MetaDataUrlconstants {

    public String getBaseHost() {
        return EnvironmentTools.getBaseHost();
    }
}
