package com.lorlalio.foundation.share.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.billcode.BillCodeException;
import com.lorlalio.foundation.share.bean.MaterialEntity;
import com.lorlalio.foundation.share.vo.MaterialFuzzyMatchVO;
import com.lorlalio.foundation.share.vo.MaterialPlusVO;
import com.lorlalio.foundation.share.vo.MaterialVO;
import com.lorlalio.foundation.share.vo.MaterialsToAiVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;
import java.util.Map;

/**
 * 物资定义（物资或者物料) 服务类接口
 */
public interface IMaterialService extends IPSRMDataService<MaterialVO> {

    List<MaterialVO> queryListByCategoryId(Long id);

    MaterialVO queryDetail(Long id);

    void update(MaterialVO material);

    void save(MaterialVO material);

    void insertBatch(List<MaterialVO> materialList);

    void delete(List<Long> ids);

    IPage<MaterialEntity> queryPage(QueryParam queryParam);

    /**
     * Takes code, name, spec and orgId together and returns a single VO.
     */
    MaterialVO queryExitFlag(String code, String name, String spec, Long orgId);

    MaterialVO queryByCode(String code);

    List<MaterialEntity> queryList(QueryParam queryParam);

    /**
     * Takes no arguments and returns nothing, so any result must be read back through the query
     * methods.
     */
    void insertMaterialListFromPlatform();

    IPage<MaterialEntity> queryRefMaterialPage(Map<String, Object> params);

    /**
     * The sourceId is a String and one entity is returned, not a VO.
     */
    MaterialEntity queryBySourceId(String sourceId);

    List<MaterialEntity> queryMaterialByIds(List<Long> ids);

    /**
     * Takes the same map parameter type as queryRefMaterialPage and also returns a page of
     * entities.
     */
    IPage<MaterialEntity> queryZjwjRefMaterialPage(Map<String, Object> params);

    List<MaterialEntity> queryMaterialListByNames(List<String> materialNames);

    /**
     * Takes no arguments and returns a single VO.
     */
    MaterialVO queryLastMaterialByTime();

    /**
     * Takes code, name and spec without orgId, unlike queryExitFlag, and returns a list.
     */
    List<MaterialVO> queryMaterialList(String code, String name, String spec);

    /**
     * Takes and returns the same MaterialFuzzyMatchVO type, as fuzzyMatchNumber does.
     */
    MaterialFuzzyMatchVO checkArchive(MaterialFuzzyMatchVO matchVO);

    MaterialFuzzyMatchVO fuzzyMatchNumber(MaterialFuzzyMatchVO matchVO);

    /**
     * 方法描述: </p>
     * 分页获取物资档案信息
     *
     * @param pageNum  当前页
     * @param pageSize 每页大小
     * @param type     类型 2物资 3资产
     * @param code     物资编码
     * @param name     物资名称
     * @return IPage<MaterialPlusVO>
     */
    IPage<MaterialPlusVO> fuzzyMatchQueryPage(long pageNum, long pageSize, String code, Integer type, String name,
            String ps, String brand, String category, String unit, String extParam);

    /**
     * 批量新增物资档案信息
     *
     * @param materialMap
     * @param tenantId
     * @param cardType    证件类型
     * @param cardNum     证件号码
     * @param accNum      银行账号
     */
    CommonResponse<Map<String, MaterialVO>> batchInsertArchive(Map<String, MaterialVO> materialMap, Long tenantId,
            String cardType, String cardNum, String accNum) throws BillCodeException;

    /**
     * Takes a list of String keys and returns entities, not VOs.
     */
    List<MaterialEntity> queryMaterialListByCodes(List<String> remoteKeys);

    /**
     * 允许入库标识0-否，1-是
     * @param ids
     */
    void allowIn(List<Long> ids);

    /**
     * 隐藏标识0-否，1-是
     * @param ids
     */
    void hide(List<Long> ids);
    /**
     * 更新物料/物资价格
     * @param ids
     */
    void updateQuoteData(List<Long> ids);
    /**
     * 批量启用/禁用
     * @param ids
     * @param enabled
     */
    void enableOrDisable(List<Long> ids,Integer enabled);

    /**
     * 推送物资审核单明细中的物资到金蝶
     * @param billId 物资审核单id
     * @param createOperation true 新增，false 修改
     */
    void pushSaveOrUpdateMaterialAuditDetail(Long billId, Boolean createOperation);

    /**
     * 推送分类下的全部物资到金蝶
     * @param categoryId 物资分类id
     * @param createOperation true 新增，false 修改
     */
    void pushSaveOrUpdateMaterialByCategory(Long categoryId, Boolean createOperation);

    /**
     * 删除金蝶中的物资（先反审核）
     * @param materialIds 物资id
     */
    void pushDelMaterial(List<Long> materialIds);

    /**
     * 金蝶反审核
     * @param formId 表单ID
     * @param kingdeeId 金蝶内码
     * @param sessionId 金蝶会话
     */
    void pushAntiAudit(String formId, String kingdeeId, String sessionId);

    /**
     * 取租户下一批未同步AI知识库的物资，并把上一批（idsForUpdate）标记为已同步
     * @param materialsToAiVO 租户、每批条数、上一批的物资id
     * @return 下一批物资
     */
    List<MaterialVO> batchTakeMaterialsToAiAndUpdate(MaterialsToAiVO materialsToAiVO);
}
