/*
 * Serves bill types in two ways. First, as a tree where every module is a parent node and each
 * bill type hangs under its module. Second, as a reference check: it asks the metadata relation
 * API which tables and columns point at the bill type's metadata, then counts matching rows for
 * each bill id. checkQuote and checkQuotes reuse checkQuotesAndReturnQuoteBillIds, only reshaping
 * its list and passing any failure message through unchanged. Both tree methods share toTree,
 * which always adds all modules whatever bill types are passed in.
 */
package com.lorlalio.foundation.support.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.metadata.api.IMdRelationApi;
import com.lorlalio.foundation.metadata.vo.MdQuoteVO;
import com.lorlalio.foundation.support.bean.BillTypeEntity;
import com.lorlalio.foundation.support.bean.ModuleEntity;
import com.lorlalio.foundation.support.mapper.BillTypeMapper;
import com.lorlalio.foundation.support.service.IBillTypeService;
import com.lorlalio.foundation.support.service.IModuleService;
import com.lorlalio.foundation.support.vo.BillTypeVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ResultAsTree;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 单据类型：模块和单据类型组成的树；单据是否被引用按元数据上登记的引用关系逐表查找
 */
@Service
public class BillTypeServiceImpl extends BaseServiceImpl<BillTypeMapper, BillTypeEntity> implements IBillTypeService {

    /**
     * Source of the module nodes that toTree places above the bill types.
     */
    @Autowired
    private IModuleService moduleService;

    @Autowired
    private IMdRelationApi mdRelationApi;

    @Override
    public BillTypeVO queryDetail(Long id) {
        return BeanMapper.map(selectById(id), BillTypeVO.class);
    }

    @Override
    public void delete(List<Long> ids) {
        removeByIds(ids);
    }

    @Override
    public List<Map<String, Object>> getBillTypeTree() {
        return toTree(baseMapper.queryAllBillTypeList());
    }

    @Override
    public List<Map<String, Object>> getBillTypeTreeByCodes(String codes) {
        // Codes are split on commas without trimming, so "A,B" matches codes A and B, but "A, B"
        // looks for " B"; codes must not be null.
        List<String> codeList = Arrays.asList(codes.split(","));
        // Loads every bill type and filters in memory; toTree still adds all modules, so a module
        // with no matching bill type still appears as a node.
        return toTree(baseMapper.queryAllBillTypeList().stream()
                .filter(billType -> codeList.contains(billType.getBillCode())).collect(Collectors.toList()));
    }

    @Override
    public CommonResponse<String> checkQuote(String billTypeCode, Long billId) {
        CommonResponse<List<Long>> response = checkQuotesAndReturnQuoteBillIds(billTypeCode, Arrays.asList(billId));
        if (!response.isSuccess()) {
            return CommonResponse.error(response.getMsg());
        }
        List<Long> quoted = response.getData();
        return quoted.isEmpty() ? CommonResponse.success("未被引用") : CommonResponse.error("该单据已被引用！");
    }

    @Override
    public CommonResponse<Map<String, String>> checkQuotes(String billTypeCode, List<Long> billIds) {
        Map<String, String> result = new HashMap<>();
        CommonResponse<List<Long>> response = checkQuotesAndReturnQuoteBillIds(billTypeCode, billIds);
        if (!response.isSuccess()) {
            return CommonResponse.error(response.getMsg());
        }
        // Only referenced ids get an entry, keyed by the id's decimal string, so an id missing
        // from the map was found in no referencing column.
        for (Long billId : response.getData()) {
            result.put(billId.toString(), "该单据已被引用！");
        }
        return CommonResponse.success(result);
    }

    @Override
    public CommonResponse<List<Long>> checkQuotesAndReturnQuoteBillIds(String billTypeCode, List<Long> billIds) {
        List<Long> quoted = new ArrayList<>();
        List<BillTypeEntity> billTypes = list(new QueryWrapper<BillTypeEntity>().eq("bill_code", billTypeCode));
        // Only the first bill type with this code is used; with none, or one lacking a metadata
        // id, nothing can refer to it and an empty success is returned.
        if (billTypes.isEmpty() || billTypes.get(0).getMetadataId() == null) {
            return CommonResponse.success(quoted);
        }
        CommonResponse<List<MdQuoteVO>> quotes = mdRelationApi.queryQuoteById(billTypes.get(0).getMetadataId());
        if (!quotes.isSuccess()) {
            return CommonResponse.error(quotes.getMsg());
        }
        // One countQuote query runs per bill id and reference pair until a hit, e.g. 3 ids and 4
        // referencing columns cost at most 12 queries; the break adds an id once per occurrence in
        // billIds.
        for (Long billId : billIds) {
            for (MdQuoteVO quote : quotes.getData()) {
                if (baseMapper.countQuote(quote.getTableName(), quote.getAttributeCode(), billId) > 0) {
                    quoted.add(billId);
                    break;
                }
            }
        }
        return CommonResponse.success(quoted);
    }

    @Override
    public BillTypeVO getByMetadataId(Long metadataId) {
        List<BillTypeEntity> billTypes = list(new QueryWrapper<BillTypeEntity>().eq("metadata_id", metadataId));
        // Returns null rather than throwing when no bill type carries this metadata id; with
        // several, the first listed wins.
        return billTypes.isEmpty() ? null : BeanMapper.map(billTypes.get(0), BillTypeVO.class);
    }

    /**
     * 模块为上级节点，单据类型挂在其模块下
     */
    @SuppressWarnings("rawtypes")
    private List<Map<String, Object>> toTree(List<BillTypeEntity> billTypes) {
        List<Map> nodes = new ArrayList<>();
        for (ModuleEntity module : moduleService.list()) {
            nodes.add(node(module.getId(), module.getModuleCode(), module.getModuleName(), module.getParentId(), "module"));
        }
        for (BillTypeEntity billType : billTypes) {
            nodes.add(node(billType.getId(), billType.getBillCode(), billType.getBillName(), billType.getModuleId(), "billtype"));
        }
        return ResultAsTree.createTreeData(nodes);
    }

    /**
     * Builds one flat node: parentId is the module's parent for module nodes and the owning module
     * id for bill types, and type tells the two apart.
     */
    private Map<String, Object> node(Long id, String code, String name, Long parentId, String type) {
        Map<String, Object> node = new LinkedHashMap<>();
        node.put("id", id);
        node.put("code", code);
        node.put("name", name);
        node.put("parentId", parentId);
        node.put("type", type);
        return node;
    }
}
