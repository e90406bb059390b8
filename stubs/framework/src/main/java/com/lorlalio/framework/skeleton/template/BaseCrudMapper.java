/*
 * Stand-in for the maker's framework (not served): written from its callers in this codebase.
 */
package com.lorlalio.framework.skeleton.template;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * The mapper every table's mapper extends.
 */
public interface BaseCrudMapper<T> extends BaseMapper<T> {
}
