package com.lorlalio.foundation.print.service;

import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

/**
 * 执行发布来的SQL语句
 */
public interface IDataTransferService {

    /**
     * 在一个事务中依次执行，一句失败则全部回滚
     */
    CommonResponse<String> executeSql(List<String> sqls);
}
