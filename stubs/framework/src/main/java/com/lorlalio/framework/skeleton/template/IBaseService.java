/*
 * Stand-in for the maker's framework (not served): written from its callers in this codebase.
 */
package com.lorlalio.framework.skeleton.template;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.lorlalio.framework.core.response.QueryParam;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

/**
 * The service every table's service extends. The boolean isDataAuth limits a call to the rows of
 * the caller's tenant.
 */
public interface IBaseService<T> extends IService<T> {

    IPage<T> queryPage(QueryParam queryParam, boolean isDataAuth);

    List<T> queryList(QueryParam queryParam);

    List<T> queryList(QueryParam queryParam, boolean isDataAuth);

    T selectById(Serializable id);

    boolean saveOrUpdate(T entity, boolean isDataAuth);

    boolean saveOrUpdateBatch(Collection<T> entityList, int batchSize, boolean isDataAuth);

    boolean removeById(Serializable id, boolean isDataAuth);

    boolean removeByIds(Collection<? extends Serializable> idList, boolean isDataAuth);
}
