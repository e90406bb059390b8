/*
 * Record service that fetches a contract record together with its review content items. It also
 * builds a paged list of declared contracts from two IncontractMapper queries driven by the same
 * parameter map. Review contents are reached through the separate content service and matched on
 * review_id against the record's id.
 */
package com.lorlalio.foundation.incontract.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.incontract.bean.RecordIncontractEntity;
import com.lorlalio.foundation.incontract.bean.RecordIncontractReviewContentEntity;
import com.lorlalio.foundation.incontract.mapper.IncontractMapper;
import com.lorlalio.foundation.incontract.mapper.RecordIncontractMapper;
import com.lorlalio.foundation.incontract.service.IRecordIncontractReviewContentService;
import com.lorlalio.foundation.incontract.service.IRecordIncontractService;
import com.lorlalio.foundation.incontract.vo.RecordIncontractVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 合同备案表服务实现类
 *
 */
@Service("recordIncontractService")
public class RecordIncontractServiceImpl extends BaseServiceImpl<RecordIncontractMapper, RecordIncontractEntity> implements IRecordIncontractService {

    /**
     * Supplies both the total count and the rows for queryAllList.
     */
    @Autowired
    private IncontractMapper incontractMapper;

    /**
     * Used by selectById to list the review content rows belonging to a record.
     */
    @Autowired
    private IRecordIncontractReviewContentService recordIncontractReviewContentService;

    /**
     * 备案详情：备案连同其评审内容
     */
    @Override
    public RecordIncontractEntity selectById(Serializable id) {
        RecordIncontractEntity entity = super.selectById(id);
        // A missing record returns null, and the contents are never queried.
        if (entity != null) {
            QueryWrapper<RecordIncontractReviewContentEntity> wrapper = new QueryWrapper<>();
            wrapper.eq("review_id", id);
            entity.setRecordIncontractReviewContentList(recordIncontractReviewContentService.list(wrapper));
        }
        return entity;
    }

    /**
     * 查询申报合同列表：合同与其补充协议，有 pageSize 时分页
     */
    @Override
    public IPage<RecordIncontractVO> queryAllList(Map<String, Object> paramMap) {
        // Count and rows come from separate queries on the same map. This method does not cut the
        // row list down to one page, so any paging happens inside the mapper's query.
        Long total = incontractMapper.countAll(paramMap);
        List<RecordIncontractVO> records = incontractMapper.queryAllList(paramMap);
        // pageIndex and pageSize must be Number instances when present, or the casts fail;
        // pageIndex defaults to 1.
        long current = paramMap.get("pageIndex") != null ? ((Number) paramMap.get("pageIndex")).longValue() : 1;
        // Without pageSize the size equals the total: a total of 35 gives one page of 35. With
        // pageIndex 2, pageSize 10 and a total of 35, the page reports 4 pages.
        long size = paramMap.get("pageSize") != null ? ((Number) paramMap.get("pageSize")).longValue() : total;
        IPage<RecordIncontractVO> page = new Page<>(current, size, total);
        page.setRecords(records);
        return page;
    }
}
