/*
 * Saves, loads, deletes and looks up a disclosure record whose data is split across one main table
 * and two extension tables. Each extension row uses the main row's id as its own id. That is why
 * saveDisclosure writes the main row first, learns the id, and only then writes both extension
 * rows. Reads fetch all three rows by that one id and merge them into a single DisclosureVO:
 * extension 1 is copied first, then extension 2, then the main row, so later copies overwrite
 * fields with the same name. A new record gets its bill code from the remote code service before
 * anything is written.
 */
package com.lorlalio.foundation.disclosure.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.disclosure.bean.DisclosureEntity;
import com.lorlalio.foundation.disclosure.bean.DisclosureExtend1Entity;
import com.lorlalio.foundation.disclosure.bean.DisclosureExtend2Entity;
import com.lorlalio.foundation.disclosure.mapper.DisclosureMapper;
import com.lorlalio.foundation.disclosure.service.IDisclosureExtend1Service;
import com.lorlalio.foundation.disclosure.service.IDisclosureExtend2Service;
import com.lorlalio.foundation.disclosure.service.IDisclosureService;
import com.lorlalio.foundation.disclosure.vo.DisclosureVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("disclosureService")
public class DisclosureServiceImpl extends BaseServiceImpl<DisclosureMapper, DisclosureEntity> implements IDisclosureService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Bill code rule keys sent to the code service; saveDisclosure picks one for each new record
     * based on its disclosure level.
     */
    private static final String ONE_BILL_CODE = "ZJKJ-ONELEVELDISCLOSURE";
    private static final String TWO_BILL_CODE = "ZJKJ-TWOLEVELDISCLOSURE";

    /**
     * Remote bill code generator; a failed response stops saveDisclosure before the main row is
     * written.
     */
    @Autowired
    private IBillCodeApi billCodeApi;
    /**
     * Extension table services; their rows are keyed by the main record's id, so every lookup in
     * this class passes the main id.
     */
    @Autowired
    private IDisclosureExtend1Service extend1Service;
    @Autowired
    private IDisclosureExtend2Service extend2Service;

    /**
     * Inserts or updates all three rows from one VO and returns the merged result. A missing or
     * zero id means insert: a bill code is generated, the main row is saved to get its id, and
     * both extension rows receive that id. Otherwise each extension row is matched to its stored
     * row by the main id, and a missing extension row is created under that id.
     */
    @Override
    public CommonResponse<DisclosureVO> saveDisclosure(DisclosureVO saveOrUpdateVO) {
        DisclosureEntity entity = (DisclosureEntity) BeanMapper.map(saveOrUpdateVO, DisclosureEntity.class);

        // Decided before saveOrUpdate runs, because once the main row is saved its id is set and a
        // new record could no longer be told apart from an existing one.
        boolean add = false;
        // 编码生成
        if (entity.getId() == null || entity.getId() == 0) {
            add = true;
            String billCodeRule = "";
            // The level must equal "一级交底" exactly to use ONE_BILL_CODE; any other value, including
            // null or a different spelling, falls through to TWO_BILL_CODE.
            if ("一级交底".equals(entity.getDisclosureLevel())) {
                billCodeRule = ONE_BILL_CODE;
            } else {
                billCodeRule = TWO_BILL_CODE;
            }
            // The tenant id comes from the current invocation context rather than from the VO, and
            // the whole VO is passed along with the rule.
            BillCodeParam billCodeParam = BillCodeParam.build(billCodeRule, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // Thrown before any save, so a failed code request leaves all three tables untouched.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        // 主表存储
        this.saveOrUpdate(entity, false);

        // Both extension entities are filled from the same VO, so any property whose name matches
        // lands in each of them.
        DisclosureExtend1Entity extend1Entity = (DisclosureExtend1Entity) BeanMapper.map(saveOrUpdateVO, DisclosureExtend1Entity.class);
        DisclosureExtend2Entity extend2Entity = (DisclosureExtend2Entity) BeanMapper.map(saveOrUpdateVO, DisclosureExtend2Entity.class);
        if (add) {
            /**
             * 扩展表的id 与主表id 相同，主表保存之后才有id,
             * 所以无法直接在map的时候就进行赋值
             * */
            extend1Entity.setId(entity.getId());
            extend1Entity.setDisclosureId(entity.getId());
            // 插入扩展表2 的 disclosureId、id
            extend2Entity.setId(entity.getId());
            extend2Entity.setDisclosureId(entity.getId());
        }else {
            // 获取原有数据
            DisclosureExtend1Entity old1Data = extend1Service.getById(entity.getId());
            if (old1Data != null){
                // 将原有关键: id、创建人、创建时间等等赋值给新数据
                extend1Entity.setId(old1Data.getId());
                extend1Entity.setCreateTime(old1Data.getCreateTime());
                extend1Entity.setCreateUserCode(old1Data.getCreateUserCode());
                extend1Entity.setUpdateTime(old1Data.getUpdateTime());
                extend1Entity.setUpdateUserCode(old1Data.getUpdateUserCode());
                extend1Entity.setVersion(old1Data.getVersion());
                extend1Entity.setTenantId(old1Data.getTenantId());
            }else {
                // No stored extension row yet, so one is created under the main id, as on insert.
                extend1Entity.setId(entity.getId());
                extend1Entity.setDisclosureId(entity.getId());
            }

            DisclosureExtend2Entity old2Data = extend2Service.getById(entity.getId());
            if (old2Data != null){
                // 将原有关键: id、创建人、创建时间等等赋值给新数据
                extend2Entity.setId(old2Data.getId());
                extend2Entity.setCreateTime(old2Data.getCreateTime());
                extend2Entity.setCreateUserCode(old2Data.getCreateUserCode());
                extend2Entity.setUpdateTime(old2Data.getUpdateTime());
                extend2Entity.setUpdateUserCode(old2Data.getUpdateUserCode());
                extend2Entity.setVersion(old2Data.getVersion());
                extend2Entity.setTenantId(old2Data.getTenantId());
            }else {
                extend2Entity.setId(entity.getId());
                extend2Entity.setDisclosureId(entity.getId());
            }

        }

        // Runs only after every id has been set on both extension entities.
        extend1Service.saveOrUpdate(extend1Entity, false);
        extend2Service.saveOrUpdate(extend2Entity, false);
        // Merge order matters: extension 1 is the base, extension 2 overwrites it, and the main
        // entity overwrites both. For a shared property such as id, the main entity's value is the
        // one returned.
        DisclosureVO vo = (DisclosureVO) BeanMapper.map(extend1Entity, DisclosureVO.class);

        // 将附表2与附表1和主表的数据封装成总表数据
        BeanUtils.copyProperties(extend2Entity, vo);
        BeanUtils.copyProperties(entity, vo);

        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * Loads the three rows by the same id and merges them in the same order as the save. A missing
     * row is skipped, so an unknown id still returns success with an empty DisclosureVO.
     */
    @Override
    public CommonResponse<DisclosureVO> queryDisclosureDetail(Long id) {

        DisclosureEntity entity = this.selectById(id);
        DisclosureExtend1Entity extend1Entity = extend1Service.selectById(id);
        DisclosureExtend2Entity extend2Entity = extend2Service.selectById(id);
        DisclosureVO vo = extend1Entity != null ? (DisclosureVO) BeanMapper.map(extend1Entity, DisclosureVO.class) : new DisclosureVO();

        // 将附表2与附表1和主表的数据封装成总表数据
        if (extend2Entity != null) {
            BeanUtils.copyProperties(extend2Entity, vo);
        }
        if (entity != null) {
            BeanUtils.copyProperties(entity, vo);
        }

        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * Deletes the given records from the main table and both extension tables, reading only each
     * VO's id. For example, VOs with ids 5 and 7 remove rows 5 and 7 from all three tables.
     */
    @Override
    public CommonResponse<String> deleteDisclosurePlan(List<DisclosureVO> vos) {
        this.removeByIds(vos.stream().map(e->e.getId()).collect(Collectors.toList()), true);
        extend1Service.removeByIds(vos.stream().map(e->e.getId()).collect(Collectors.toList()), true);
        extend2Service.removeByIds(vos.stream().map(e->e.getId()).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * Returns the newest main record for the contract whose bill_state is 1 or 3, merged with its
     * extension rows, or null when no record matches.
     */
    @Override
    public DisclosureVO queryOneByContractId(Long contractId) {
        DisclosureVO vo = null;
        QueryWrapper<DisclosureEntity> queryWrapper = new QueryWrapper<DisclosureEntity>();
        queryWrapper.eq("contract_id", contractId);
        queryWrapper.in("bill_state", 1, 3);
        // Sorting newest create_time first makes list.get(0) the most recent match.
        queryWrapper.orderByDesc("create_time");
        List<DisclosureEntity> list = this.list(queryWrapper);
        if(list != null && list.size()>0){
            DisclosureEntity entity = list.get(0);
            DisclosureExtend1Entity extend1Entity = extend1Service.selectById(entity.getId());
            DisclosureExtend2Entity extend2Entity = extend2Service.selectById(entity.getId());
            vo = extend1Entity != null ? (DisclosureVO)BeanMapper.map(extend1Entity, DisclosureVO.class) : new DisclosureVO();
            if (extend2Entity != null) {
                BeanUtils.copyProperties(extend2Entity, vo);
            }
            // Copied last so main-table values win, as in queryDisclosureDetail.
            BeanUtils.copyProperties(entity, vo);
            // Clears id, bill code, state, sync flag, version and audit fields, so the returned VO
            // carries only the record's content values.
            vo.setId(null);
            vo.setCreateTime(null);
            vo.setCreateUserCode(null);
            vo.setVersion(null);
            vo.setBillState(null);
            vo.setBillCode(null);
            vo.setSyncEsFlag(null);
            vo.setUpdateTime(null);
            vo.setUpdateUserCode(null);
        }
        return vo;
    }
}
