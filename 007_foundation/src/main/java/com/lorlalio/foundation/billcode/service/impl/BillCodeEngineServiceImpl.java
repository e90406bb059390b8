/*
 * Stores engine data through three services: last serials, returned serial numbers and pre-codes.
 * Every lookup and update filters on rule id, mark string and tenant id together. Values pass
 * between entities and VOs through BeanMapper, which copies matching properties. The serial
 * consumer calls querySNVO first and then chooses insertSNVO or updateSNVO.
 */
package com.lorlalio.foundation.billcode.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.foundation.billcode.engine.persistence.IBillCodeEngineService;
import com.lorlalio.foundation.billcode.engine.persistence.vo.BillCodeReternVO;
import com.lorlalio.foundation.billcode.engine.persistence.vo.BillCodeSNVO;
import com.lorlalio.foundation.billcode.engine.persistence.vo.PreCodeVO;
import com.lorlalio.foundation.billcode.entity.BillCodeReturnEntity;
import com.lorlalio.foundation.billcode.entity.BillCodeSNEntity;
import com.lorlalio.foundation.billcode.entity.PreCodeEntity;
import com.lorlalio.foundation.billcode.service.IBcrSnService;
import com.lorlalio.foundation.billcode.service.IBillCodeReturnService;
import com.lorlalio.foundation.billcode.service.IPreCodeService;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 编码引擎数据持久化：流水号、退回号、预编码，按规则、分组依据和租户存取
 */
@Service
public class BillCodeEngineServiceImpl implements IBillCodeEngineService {

    @Autowired
    private IBcrSnService bcrSnService;

    @Autowired
    private IBillCodeReturnService billCodeReturnService;

    @Autowired
    private IPreCodeService preCodeService;

    /**
     * The first parameter is the rule id and is matched against rule_id.
     */
    @Override
    public BillCodeSNVO querySNVO(String pk_bilcodebase, String markStrDesc, Long tenantId) {
        QueryWrapper<BillCodeSNEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("rule_id", pk_bilcodebase).eq("mark_str", markStrDesc).eq("tenant_id", tenantId);
        List<BillCodeSNEntity> list = bcrSnService.list(wrapper);
        // An empty result gives null, which the consumer takes as the signal to insert. If several
        // rows match, only the first is mapped and the rest are ignored.
        return list.isEmpty() ? null : BeanMapper.map(list.get(0), BillCodeSNVO.class);
    }

    @Override
    public void insertSNVO(BillCodeSNVO vo) {
        bcrSnService.save(BeanMapper.map(vo, BillCodeSNEntity.class));
    }

    @Override
    public void updateSNVO(String sn, String ruleId, String markStrDesc, Long tenantId) {
        UpdateWrapper<BillCodeSNEntity> wrapper = new UpdateWrapper<>();
        // Sets lastsn on every row matching rule, mark and tenant. When no row matches, nothing is
        // updated and no row is created.
        wrapper.set("lastsn", sn).eq("rule_id", ruleId).eq("mark_str", markStrDesc).eq("tenant_id", tenantId);
        bcrSnService.update(wrapper);
    }

    @Override
    public List<BillCodeReternVO> queryRtnVO(String ruleId, String markStrDesc, Long tenantId) {
        QueryWrapper<BillCodeReturnEntity> wrapper = new QueryWrapper<>();
        // Sorted ascending by rtnsn, so the first element is the smallest returned serial for this
        // group.
        wrapper.eq("rule_id", ruleId).eq("mark_str", markStrDesc).eq("tenant_id", tenantId).orderByAsc("rtnsn");
        return BeanMapper.mapList(billCodeReturnService.list(wrapper), BillCodeReternVO.class);
    }

    @Override
    public void insertPreCode(PreCodeVO preCodeVO) {
        // Maps the VO onto the pre-code entity and saves it as a new row.
        preCodeService.save(BeanMapper.map(preCodeVO, PreCodeEntity.class));
    }

    @Override
    public void deletRtnCodeBatch(List<BillCodeReternVO> rtnVOList) {
        // Deletes only by each VO's id; the VOs' other fields play no part.
        billCodeReturnService.removeByIds(rtnVOList.stream().map(BillCodeReternVO::getId).collect(Collectors.toList()));
    }
}
