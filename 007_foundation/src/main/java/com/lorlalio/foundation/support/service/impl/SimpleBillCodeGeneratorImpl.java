/*
 * Produces bill codes from numbering rules, found by code and tenant or by a BillCodeParam, and
 * leaves the code text itself to the IBillCodeProvider. Before each generation, checkIsBeyondMaxSn
 * builds the serial key from the rule's elements. It reads the last issued serial through the
 * Redis cache manager, falling back to the engine service and caching that result. It throws when
 * the requested count would pass the largest serial the rule's digit length allows. The id given
 * to the check is also given to the provider as its tenant argument.
 */
package com.lorlalio.foundation.support.service.impl;

import com.lorlalio.foundation.billcode.BillCodeException;
import com.lorlalio.foundation.billcode.engine.persistence.IBillCodeEngineService;
import com.lorlalio.foundation.billcode.engine.persistence.vo.BillCodeSNVO;
import com.lorlalio.foundation.billcode.model.BillCodeBillVO;
import com.lorlalio.foundation.billcode.service.IBillCodeProvider;
import com.lorlalio.foundation.support.service.IBillCodeGenerator;
import com.lorlalio.foundation.support.service.IBillCodeRuleService;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.foundation.support.vo.BillCodeRuleAttrVO;
import com.lorlalio.foundation.support.vo.BillCodeRuleVO;
import com.lorlalio.framework.cache.redis.CacheManager;
import com.lorlalio.framework.core.exception.BusinessException;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("generator")
public class SimpleBillCodeGeneratorImpl implements IBillCodeGenerator {
    private Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * Namespace for serial-record cache keys; a key is this prefix, the rule id, the date or
	 * custom marks and the tenant id, joined without separators.
	 */
	private final String BILL_CODE_PREFIX = "ejcbillcode:";
    @Autowired
    private IBillCodeRuleService billCodeRuleService;

    @Autowired
    private IBillCodeProvider provider;

    @Autowired
    private CacheManager cacheManager;
    
    @Autowired
    private IBillCodeEngineService billCodeEngineService;

    @Override
    public String generateBillCodeById(String code, Long tenantId) throws BillCodeException {
        // 查询内置的编码规则
        BillCodeRuleVO ruleVO = billCodeRuleService.queryDetailByCodeAndTenantId(code, tenantId);
        // A single code uses one serial, so the check runs with count 1 before any code is
        // produced.
        checkIsBeyondMaxSn(ruleVO, null, 1, tenantId);
        // 根据规则生成编码
        return provider.getBillCode(ruleVO, null, null, null, tenantId);
    }

    @Override
    public String generateBillCode(BillCodeParam billCodeParam) throws BillCodeException {
        // 查询内置的编码规则
        BillCodeRuleVO ruleVO = billCodeRuleService.queryBillCodeDetail(billCodeParam);
        Long waterBasicId = null;
        List<BillCodeRuleAttrVO> billCodeRuleAttrList = ruleVO.getAttrs();
        if (billCodeRuleAttrList != null && billCodeRuleAttrList.size() > 0) {
        	for(BillCodeRuleAttrVO billCodeRuleAttrVo : billCodeRuleAttrList) {
        		// A serial element (type 0) flagged as referring supplies the id that scopes the
        		// serial; each match overwrites the previous one, and a value that fails to parse
        		// resets it to null and is only logged.
        		if ("0".equals(billCodeRuleAttrVo.getElemType()) && "1".equals(billCodeRuleAttrVo.getElemIsRefer())) {
        			try {
        				waterBasicId = Long.parseLong(billCodeRuleAttrVo.getBillValue());
        			} catch(Exception e) {
        				waterBasicId = null;
        				logger.info("流水依据必须是Long类型的字段："+e);
        			}
        			
        		}
        	}
        	
        }
        if (waterBasicId != null) {
        	billCodeParam.setWaterBasicId(waterBasicId);
        }
        // With no referring element and no explicit id, the serial is scoped by tenant, so
        // waterBasicId is null past here only if the tenant id is null too.
        if (billCodeParam.getWaterBasicId()==null) {
        	billCodeParam.setWaterBasicId(billCodeParam.getTenantId());
        }
        checkIsBeyondMaxSn(ruleVO, null, 1, billCodeParam.getWaterBasicId());
        // 根据规则和单据生成编码
        BillCodeBillVO billvo = new BillCodeBillVO();
        billvo.setBillVO(billCodeParam.getBillVO());
        return provider.getBillCode(ruleVO, billvo, null, null, billCodeParam.getWaterBasicId());
    }

    @Override
    public List<String> generateBillCodeById(String code, Long tenantId, int count) throws BillCodeException {
        // 查询内置的编码规则
        BillCodeRuleVO ruleVO = billCodeRuleService.queryDetailByCodeAndTenantId(code, tenantId);
        // The whole batch is checked at once: with a 3-digit serial and last serial 995, asking
        // for 5 gives 1000 and throws before any code is issued.
        checkIsBeyondMaxSn(ruleVO, null, count, tenantId);

        String[] codes = provider.getBillCode(ruleVO, null, null, null, count, tenantId);
        return Arrays.asList(codes);
    }
    
    private void checkIsBeyondMaxSn(BillCodeRuleVO ruleVO, String customSnReferMark, int count, Long tenantId) {
        List<BillCodeRuleAttrVO> attrs = ruleVO.getAttrs();
        StringBuffer markstr = new StringBuffer();
        int maxSn = 0;
        // maxSn ends as the limit of the last serial element, while markstr collects the marks of
        // every element in order.
        for(BillCodeRuleAttrVO vo:attrs) {
        	maxSn=getMaxSn(maxSn, vo);
            markstr=getMarkstr(markstr, customSnReferMark, vo);
            
        }
        String cacheKey = getBillCodeSnReferCacheKey(ruleVO.getId().toString(), markstr.toString(),tenantId);
        //从redis缓存中取
        BillCodeSNVO billcodesnVO = (BillCodeSNVO)cacheManager.get(cacheKey);
        // On a cache miss the engine query result is stored under the key as returned, and later
        // calls read it from the cache.
        if (null==billcodesnVO) {
        	billcodesnVO = billCodeEngineService.querySNVO(ruleVO.getId().toString(), markstr.toString(),tenantId);
        	cacheManager.set(cacheKey, billcodesnVO);
        }
        cacheKey=null;
        // With no serial record for this key the limit check is skipped; lastsn is parsed as a
        // decimal int.
        if (null!=billcodesnVO) {
        	int lastSn = Integer.parseInt(billcodesnVO.getLastsn())+count;
        	if (lastSn>maxSn) {
        		throw new BusinessException("流水号超了可用流水号最大值:"+maxSn+",请重新调整单据编码规则");
        	}
        }
    }
    private String getBillCodeSnReferCacheKey(String ruleId,String billCodeSNRefer,Long tenantId) {
    	return BILL_CODE_PREFIX+ruleId+billCodeSNRefer+tenantId;
    }

    /**
     * Turns a serial element's digit length into its largest value: length 3 gives snNum
     * 1+10+100=111, times 9 is 999. Other element types return maxSn unchanged.
     */
    private int getMaxSn(int maxSn, BillCodeRuleAttrVO elemVO) {
    	if ("0".equals(elemVO.getElemType())) {
    		int snLength = elemVO.getElemLength();
    		int snNum = 1;
    		for (int i=0;i<snLength-1;i++) {
    			snNum+=Math.pow(10, i+1);
    		}
    		maxSn = snNum*9;
    	}
    	return maxSn;
    }
    /**
     * Date elements append ^sysdate^ plus the current year, year-month or year-month-day by refer
     * flag, so the key differs per period; other flags append nothing. Custom elements append
     * ^custom^ and the mark, which callers here pass as null, giving ^custom^null.
     */
    private StringBuffer getMarkstr(StringBuffer markstr, String customSnReferMark, BillCodeRuleAttrVO elemVO) {
    	if("2".equals(elemVO.getElemType())) {
    		Date currentTime = new Date();
    		switch(elemVO.getElemIsRefer()) {
    			case "1":
    						SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
    						markstr.append("^sysdate^"+yearFormat.format(currentTime));
    						break;	
    			case "2":
    						SimpleDateFormat monthFormat = new SimpleDateFormat("yyyyMM");
    						markstr.append("^sysdate^"+monthFormat.format(currentTime));
    						break;
    			case "3":
    						SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");
    						markstr.append("^sysdate^"+dayFormat.format(currentTime));
    						break;
    		}
    		
    		
    	}else if("5".equals(elemVO.getElemType())) {
    		markstr.append("^custom^"+customSnReferMark);
    	}
		return markstr;
    	
    }

}
