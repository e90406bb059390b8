/*
 * Hands out bill codes for one rule. getBillCode first loads the last serial for the rule, mark
 * and tenant, from the cache or else the persistence service. When autofill is on it reuses
 * returned serials first, then makes up any shortfall by advancing the serial through the
 * configured generator. Each code is the template with its first "##SN##" replaced by a serial.
 * lastsn is mutable state shared by setLastSN, getSequenceBillCode and getNextSNumber, so
 * concurrent calls on one instance would overwrite each other's value. After generation the
 * updated record is written to the cache and sent to a queue.
 */
package com.lorlalio.foundation.billcode.engine;

import com.alibaba.fastjson.JSONArray;
import com.lorlalio.foundation.billcode.BillCodeException;
import com.lorlalio.foundation.billcode.elemproc.result.BillCodeInfo;
import com.lorlalio.foundation.billcode.engine.persistence.IBillCodeEngineService;
import com.lorlalio.foundation.billcode.engine.persistence.vo.BillCodeReternVO;
import com.lorlalio.foundation.billcode.engine.persistence.vo.BillCodeSNVO;
import com.lorlalio.foundation.billcode.engine.persistence.vo.PreCodeVO;
import com.lorlalio.framework.cache.redis.CacheManager;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 单据号引擎
 */
public class BillCodeEngine {
    private static final Logger logger = LoggerFactory.getLogger(BillCodeEngine.class);
    /**
     * Cache keys are the prefix, ":" and then the rule key, mark and tenant id joined with no
     * separator between them.
     */
    private final String BILL_CODE_SN_REFER_CACHE_KEY_PREFIX = "ejcbillcode";
    private final String RETURN_BILL_CODE_CACHE_KEY_PREFIX = "returnejcbillcode";
    private final String CACHE_KEY_SEPERATOR = ":";
    /**
     * 编码规则信息
     */
    private BillCodeInfo info;
    private IBillCodeEngineService billCodeEngineService;
    /**
     * Holds the current serial in formatted form. setLastSN sets it and each generated code
     * advances it, so after getBillCode it is the last serial issued.
     */
    private String lastsn;

    private CacheManager cacheManager;

    private BillcodeSNReferProducer billcodeSNReferProducer;

    public BillCodeEngine(BillCodeInfo billCodeInfo, IBillCodeEngineService persisServ,
        CacheManager cacheManager, BillcodeSNReferProducer billcodeSNReferProducer) {
        info = billCodeInfo;
        billCodeEngineService = persisServ;
        this.billcodeSNReferProducer = billcodeSNReferProducer;
        this.cacheManager = cacheManager;
    }

    public String getLastsn() {
        return lastsn;
    }

    public void setLastsn(String lastsn) {
        this.lastsn = lastsn;
    }

    public CacheManager getCacheManager() {
        return cacheManager;
    }

    public void setCacheManager(CacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    public BillcodeSNReferProducer getBillcodeSNReferProducer() {
        return billcodeSNReferProducer;
    }

    public void setBillcodeSNReferProducer(BillcodeSNReferProducer billcodeSNReferProducer) {
        this.billcodeSNReferProducer = billcodeSNReferProducer;
    }

    /**
     * 新增初始化Sn
     * @param tenantId
     */
    public void insertInitSN(Long tenantId) throws BillCodeException {

        // The starting record holds serial "0", so the first generated code gets whatever the
        // generator returns after "0".
        BillCodeSNVO initvo = new BillCodeSNVO();
        initvo.setLastsn("0");
        initvo.setMarkStr(info.getBillCodeSNRefer());
        initvo.setMarkStrDesc(info.getBillCodeSNReferDesc());
        initvo.setRuleId(info.getPk_bilcodebase());
        initvo.setTenantId(tenantId);
        try {
            billCodeEngineService.insertSNVO(initvo);
        }catch (Exception e){
            logger.error("新增初始化SN异常，",e);
            // Any persistence failure is rethrown keeping only its message.
            throw new BillCodeException(e.getMessage());
        }

    }

    public IBillCodeEngineService getBillCodeEngineService() {
        return billCodeEngineService;
    }

    public void setBillCodeEngineService(IBillCodeEngineService billCodeEngineService) {
        this.billCodeEngineService = billCodeEngineService;
    }

    public BillCodeInfo getInfo() {
        return info;
    }

    public void setInfo(BillCodeInfo info) {
        this.info = info;
    }

    public String[] getBillCode(int num, Long tenantId) throws BillCodeException {

        // Must run first, because it sets lastsn, which getSequenceBillCode then advances.
        BillCodeSNVO billcodesnVO = setLastSN(tenantId);

        List<String> billcodes = new ArrayList<String>();
        // 先从已使用单号中查找退回的单号
        if (info.isautofill())
            getReturnedBillCode(num, billcodes, tenantId);
        // 如果退回的单号不足，则生成新单号
        num -= billcodes.size();
        // Example: num 5 with 2 returned codes leaves 3 to generate. With 5 or more returned
        // codes, none are generated and lastsn stays as loaded.
        if (num > 0)
            getSequenceBillCode(num, billcodes);

        // Writes the serial back onto the record that setLastSN loaded or created. The record is
        // cached and queued even when no new serial was generated.
        billcodesnVO.setLastsn(lastsn);

        //更新缓存中的单据号
        cacheManager.set(getBillcodeSnReferCacheKey(info.getPk_bilcodebase(),
            info.getBillCodeSNRefer(), tenantId), billcodesnVO);

        //发送到队列同步单据号
        billcodeSNReferProducer.sendQueue(billcodesnVO);

        return billcodes.toArray(new String[] {});
    }

    /**
     * The run-out check covers the whole batch before any serial is advanced, so this step either
     * adds all num codes or throws without adding any.
     */
    private void getSequenceBillCode(int num, List<String> billcodes) throws BillCodeException {
        // 单号是否用完
        if (info.getSerialNumInfo().getSnGenerator().isRunOutSNumber(lastsn, num,
            info.getSerialNumInfo().getSnLength()))
            throw new BillCodeException("没有多余的单据号可供分配");
        String codenosn = info.getBillCodeTemplte();
        for (int i = 0; i < num; i++) {
            getNextSNumber();
            // Only the first placeholder in the template is filled.
            String billcode = codenosn.replaceFirst("##SN##", lastsn);
            billcodes.add(billcode);
        }
    }

    /**
     * 下一个流水号，以当前流水号为基础， 逻辑上由流水号生成器实现
     * 
     */
    private void getNextSNumber() {
        // The generator's result replaces lastsn, so the next call builds on it.
        lastsn = info.getSerialNumInfo().getSnGenerator().getNextSNumber(lastsn,
            info.getSerialNumInfo().isAppendZero(), info.getSerialNumInfo().getSnLength());
    }

    /**
     * 匹配规则的退回单号
     */
    private void getReturnedBillCode(int num, List<String> billcodes, Long tenantId)
        throws BillCodeException {
        List<BillCodeReternVO> rtnvos = null;
        // Returned serials are cached as a JSON array. Only a blank or missing cache value
        // triggers the service query, whose result is stored back as JSON.
        String rtnvosJsonStr = (String) cacheManager.get(getReturnBillcodeSnReferCacheKey(
            info.getPk_bilcodebase(), info.getBillCodeSNRefer(), tenantId));
        if (StringUtils.isNotBlank(rtnvosJsonStr)) {
            rtnvos = JSONArray.parseArray(rtnvosJsonStr, BillCodeReternVO.class);
        }
        if (rtnvos == null) {
            rtnvos = billCodeEngineService.queryRtnVO(info.getPk_bilcodebase(),
                info.getBillCodeSNRefer(), tenantId);
            cacheManager.set(getReturnBillcodeSnReferCacheKey(info.getPk_bilcodebase(),
                info.getBillCodeSNRefer(), tenantId), JSONArray.toJSONString(rtnvos));
        }
        ArrayList<BillCodeReternVO> alReturn = new ArrayList<BillCodeReternVO>();
        String codenosn = info.getBillCodeTemplte();
        int sucNum = 0;

        // Uses returned serials in list order until num are taken: with num 2 and three returned,
        // the first two are used. The count is checked after adding, so num 0 still takes one when
        // any exist.
        if (CollectionUtils.isNotEmpty(rtnvos)) {
            for (BillCodeReternVO bcr : rtnvos) {
                String billcode = codenosn.replaceFirst("##SN##", bcr.getRtnsn());
                sucNum++;
                alReturn.add(bcr);
                billcodes.add(billcode);
                if (sucNum >= num)
                    break;
            }
        }
        try {
            if (alReturn.size() > 0) {
                List<String> rtnsns = alReturn.stream().map(BillCodeReternVO::getRtnsn)
                    .collect(Collectors.toList());
                // Drops the used serials from the list and writes the rest back to the cache, so
                // later calls reading the cache do not hand them out again.
                rtnvos = rtnvos.stream().filter(r -> !rtnsns.contains(r.getRtnsn()))
                    .collect(Collectors.toList());
                cacheManager.set(getReturnBillcodeSnReferCacheKey(info.getPk_bilcodebase(),
                    info.getBillCodeSNRefer(), tenantId), JSONArray.toJSONString(rtnvos));
                List<BillCodeReternVO> delList = new ArrayList<BillCodeReternVO>();
                delList.add(alReturn.get(0));
                billCodeEngineService.deletRtnCodeBatch(delList);
            }
        } catch (Exception e) {
            logger.error("异常: ", e);
            throw new BillCodeException(e.getMessage());
        }
    }

    private String getReturnBillcodeSnReferCacheKey(String pk_bilcodebase, String billCodeSNRefer,
        Long tenantId) {
        return RETURN_BILL_CODE_CACHE_KEY_PREFIX + CACHE_KEY_SEPERATOR + pk_bilcodebase
            + billCodeSNRefer + tenantId;
    }

    private BillCodeSNVO setLastSN(Long tenantId) throws BillCodeException {
        // Checks the cache first, then the persistence service. This cached value is cast straight
        // to BillCodeSNVO, unlike returned codes, which are stored as JSON.
        BillCodeSNVO billcodesnVO = (BillCodeSNVO) cacheManager.get(getBillcodeSnReferCacheKey(
            info.getPk_bilcodebase(), info.getBillCodeSNRefer(), tenantId));
        if (billcodesnVO == null) {
            billcodesnVO = billCodeEngineService.querySNVO(info.getPk_bilcodebase(),
                info.getBillCodeSNRefer(), tenantId);
        }

        // With no stored record, a fresh one starting at "0" is built in memory only. It is not
        // inserted here; getBillCode caches it and sends it to the queue.
        if (billcodesnVO == null) {
            // 新生成
            billcodesnVO = new BillCodeSNVO();
            billcodesnVO.setRuleId(info.getPk_bilcodebase());
            billcodesnVO.setMarkStr(info.getBillCodeSNRefer());
            billcodesnVO.setLastsn("0");
            billcodesnVO.setMarkStrDesc(info.getBillCodeSNReferDesc());
            billcodesnVO.setTenantId(tenantId);
            lastsn = "0";
        } else {
            // 判断上一个流水号是否有效
            Boolean isEffectiveSN = info.getSerialNumInfo().getSnGenerator()
                .isEffectiveSNumber(billcodesnVO.getLastsn());
            // A stored serial that the current generator rejects stops generation, rather than
            // continuing from a value the generator cannot advance.
            if (!isEffectiveSN) {
                throw new BillCodeException(
                    "编码生成失败，可能是因为修改了编码规则的流水号生成器，未重置流水号，请检查。");
            }
            // Reformats the stored serial with the current padding and length settings before it
            // is advanced.
            lastsn = info.getSerialNumInfo().getSnGenerator()
                .getFormatedSNumber(billcodesnVO.getLastsn(), info.getSerialNumInfo().isAppendZero(),
                    info.getSerialNumInfo().getSnLength());
        }
        return billcodesnVO;
    }

    private String getBillcodeSnReferCacheKey(String pk_bilcodebase, String billCodeSNRefer,
        Long tenantId) {
        return BILL_CODE_SN_REFER_CACHE_KEY_PREFIX + CACHE_KEY_SEPERATOR + pk_bilcodebase
            + billCodeSNRefer + tenantId;
    }

    /**
     * 记录预编码
     * @param billCode
     */
    public void insertPrecode(String billCode, Long tenantId) {
        // Without autofill, nothing is recorded.
        if (info.isautofill()) {// 是否自动编码
            String sn = getSNByBillCode(billCode);
            // 若找不到sn，则直接返回
            if (sn == null || sn.isEmpty())
                return;

            PreCodeVO precode = new PreCodeVO();
            precode.setPkRulebase(info.getPk_bilcodebase());
            precode.setMarkStr(info.getBillCodeSNRefer());
            precode.setMarkStrDesc(info.getBillCodeSNReferDesc());
            precode.setLastsn(sn);
            precode.setTenantId(tenantId);
            precode.setBillcode(billCode);
            billCodeEngineService.insertPreCode(precode);
        }
    }

    /**
     * 截取流水号
     */
    private String getSNByBillCode(String billCode) {
        if (billCode == null || billCode.length() == 0) {
            return null;
        }
        // 总长度不等于单据号引擎的长度，则返回null
        if (billCode.trim().length() != info.getBillcodeLength()) {
            return null;
        }
        // The placeholder's index in the template is taken as the start of the serial in the bill
        // code. This assumes everything before the placeholder has the same width in both.
        int i = info.getBillCodeTemplte().indexOf("##SN##");
        if (i == -1) {
            return null;
        }
        // Example: template "AB##SN##", snLength 4 and rule length 6 with bill code "AB0007" give
        // i 2, j 6 and serial "0007".
        int j = i + info.getSerialNumInfo().getSnLength();
        String sn = billCode.substring(i, j);
        // 判断截取的流水号是否合法
        return !info.getSerialNumInfo().getSnGenerator().isEffectiveSNumber(sn) ? null : sn;
    }

}
