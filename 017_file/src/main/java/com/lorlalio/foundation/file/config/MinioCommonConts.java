/*
 * Spring-managed holder of a static default part size, 134217728 bytes, which fits an Integer.
 */
package com.lorlalio.foundation.file.config;

import org.springframework.stereotype.Component;

@Component
public class MinioCommonConts {
    /**
     * 默认切片大小 128M
     */
    public static final Integer DEFAULT_PART_SIZE = 128 * 1024 * 1024;

}
