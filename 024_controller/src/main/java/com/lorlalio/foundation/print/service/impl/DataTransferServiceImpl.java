/*
 * Runs a list of SQL statements in order through DataTransferMapper inside one transaction.
 */
package com.lorlalio.foundation.print.service.impl;

import com.lorlalio.foundation.print.mapper.DataTransferMapper;
import com.lorlalio.foundation.print.service.IDataTransferService;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 执行发布来的SQL语句
 */
@Service
public class DataTransferServiceImpl implements IDataTransferService {

    @Autowired
    private DataTransferMapper dataTransferMapper;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> executeSql(List<String> sqls) {
        // A null list throws here, before any statement runs; an empty list simply reports
        // success.
        for (String sql : sqls) {
            dataTransferMapper.executeSql(sql);
        }
        return CommonResponse.success("发布成功");
    }
}
