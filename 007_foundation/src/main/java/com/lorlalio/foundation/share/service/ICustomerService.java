/*
 * Combines IBaseService over CustomerEntity with IPSRMDataService over CustomerVO, so one
 * implementation serves both entity persistence and the VO-typed operations. Paged and export
 * queries share a QueryParam, and the two Kingdee operations pair local deletion with remote
 * deletion.
 */
package com.lorlalio.foundation.share.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.share.bean.CustomerEntity;
import com.lorlalio.foundation.share.vo.CustomerVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * @ClassName ICustomerService
 * @Description 客商 服务类接口
 */
public interface ICustomerService extends IBaseService<CustomerEntity>, IPSRMDataService<CustomerVO> {

    List<CustomerVO> queryListByCategoryId(Long categoryId);

    /**
     * The outcome comes back wrapped in CommonResponse<String>, so callers have to inspect the
     * response instead of getting the stored record.
     */
    CommonResponse<String> saveOrUpdate(CustomerVO customerVO);

    CustomerVO queryDetail(Long id);

    void deleteCustomer(List<Long> ids);

    IPage<CustomerVO> queryPageList(QueryParam queryParam);

    /**
     * Takes the same QueryParam as queryPageList but returns a plain List, without the paging
     * totals an IPage carries.
     */
    List<CustomerVO> queryExportList(QueryParam queryParam);

    CustomerVO queryDetailBySocialCode(String socialCreditCode);

    /**
     * 推送客户档案（含联系人）到金蝶
     */
    void pushKingdeeCustomerDetail(CustomerEntity entity);

    /**
     * 删除客户，并删除其在金蝶中的客户与联系人
     */
    void deleteCustomerWithKingdee(List<Long> ids);

    /**
     * 删除客户联系人，并删除其在金蝶中的联系人
     */
    void deleteCustomerLinkerWithKingdee(List<Long> ids);
}
