/*
 * Counts risk details per account, either all of them or only the finished ones, by turning the
 * mapper's rows of account id and count into a map.
 */
package com.lorlalio.foundation.honouragreement.service.impl;

import com.lorlalio.foundation.honouragreement.bean.MajorRiskAccountDetailEntity;
import com.lorlalio.foundation.honouragreement.mapper.MajorRiskAccountDetailMapper;
import com.lorlalio.foundation.honouragreement.service.IMajorRiskAccountDetailService;
import com.lorlalio.foundation.honouragreement.vo.MajorRiskAccountVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 重大风险管控台账明细的服务实现类
 */
@Service("honouragreementMajorRiskAccountDetailService")
public class MajorRiskAccountDetailServiceImpl extends BaseServiceImpl<MajorRiskAccountDetailMapper, MajorRiskAccountDetailEntity> implements IMajorRiskAccountDetailService {

    @Override
    public Map<Long, Long> queryDetailCount(List<Long> accountIds) {
        return toCountMap(baseMapper.queryDetailCount(accountIds));
    }

    @Override
    public Map<Long, Long> queryFinishDetailCount(List<Long> accountIds) {
        // Uses the same row shape as queryDetailCount, so both maps are keyed by account id.
        return toCountMap(baseMapper.queryFinishDetailCount(accountIds));
    }

    /**
     * 台账id到明细条数；没有明细的台账不在其中
     */
    private Map<Long, Long> toCountMap(List<MajorRiskAccountVO> counts) {
        // Because absent accounts are left out, map.get gives null, not 0, for them. For example,
        // ids [1, 2] where only account 1 has three details yields {1=3}.
        Map<Long, Long> map = new HashMap<>();
        for (MajorRiskAccountVO count : counts) {
            // A repeated account id keeps the later row's count.
            map.put(count.getId(), count.getDetailCount());
        }
        return map;
    }
}
