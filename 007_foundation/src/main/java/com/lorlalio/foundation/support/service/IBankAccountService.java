package com.lorlalio.foundation.support.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.support.bean.BankAccountEntity;
import com.lorlalio.foundation.support.vo.BankAccountVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 银行账户
 */
public interface IBankAccountService extends IBaseService<BankAccountEntity> {

    /**
     * 新增或修改银行账户
     */
    BankAccountVO insertOrUpdate(BankAccountVO saveorUpdateVO);

    /**
     * 删除银行账户，被引用的账户不允许删除
     */
    String delete(List<Long> ids);

    /**
     * 按供应商或客户（type 为 supplierId 或 customerId）删除其银行账户
     */
    String delBySuppAndCustomIds(String type, List<Long> ids);

    /**
     * 解析导入的 Excel，返回校验通过和未通过的行
     */
    CommonResponse<JSONObject> excelImport(HttpServletRequest request, HttpServletResponse response);

    /**
     * 保存导入的银行账户
     */
    String saveImportExcel(HttpServletRequest request, List<BankAccountVO> importVOS);

    /**
     * 启用或停用
     */
    String enabled(List<BankAccountVO> vos);

    /**
     * 设为默认银行账户
     */
    String defaultFlag(BankAccountVO vo);
}
