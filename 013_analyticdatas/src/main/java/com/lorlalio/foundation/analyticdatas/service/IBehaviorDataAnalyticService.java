package com.lorlalio.foundation.analyticdatas.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.analyticdatas.bean.BehaviorDataEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 用户行为数据分析：保存行为数据，统计运营门户的活跃情况与排名。
 * <p>
 * 统计方法的三个时间参数（yyyy-MM-dd HH:mm:ss）：curStartDateStr 为当前周期的开始（当前周期到现在为止），
 * oldStartDateStr、oldEndDateStr 为上一周期的起止。排名的每一项有 curNum（当前周期）和 lastNum（上一周期）。
 */
public interface IBehaviorDataAnalyticService extends IBaseService<BehaviorDataEntity> {

    /**
     * 保存行为数据
     *
     * @param json 一条行为（JSON 对象）或多条（JSON 数组）
     */
    void handleBehaviorDatas(String json);

    /**
     * 活跃人员：curActiveNum、lastActiveNum、total（有过行为的全部人员）
     */
    JSONObject staticActiveEmp(String curStartDateStr, String oldStartDateStr, String oldEndDateStr);

    /**
     * 活跃项目：curActiveNum、lastActiveNum、total（有过行为的全部项目）
     */
    JSONObject staticActiveProject(String curStartDateStr, String oldStartDateStr, String oldEndDateStr);

    /**
     * 使用过的功能模块：curActiveNum、lastActiveNum、total（应用配置中的全部模块）
     */
    JSONObject staticActiveModule(String curStartDateStr, String oldStartDateStr, String oldEndDateStr);

    /**
     * 活跃二级单位：curActiveNum、lastActiveNum、total（有过行为的全部单位）
     */
    JSONObject staticActiveOrg(String curStartDateStr, String oldStartDateStr, String oldEndDateStr);

    /**
     * 各功能模块的使用次数
     */
    List<JSONObject> staticModuleUseTime(String curStartDateStr, String oldStartDateStr, String oldEndDateStr);

    /**
     * 各功能模块的新增单据数
     */
    List<JSONObject> staticModuleUseNewBill(String curStartDateStr, String oldStartDateStr, String oldEndDateStr);

    /**
     * 单位排名：功能模块使用次数
     */
    List<JSONObject> orgRangeByModuleUse(String curStartDateStr, String oldStartDateStr, String oldEndDateStr);

    /**
     * 单位排名：活跃天数
     */
    List<JSONObject> orgRangeByActiveDays(String curStartDateStr, String oldStartDateStr, String oldEndDateStr);

    /**
     * 单位排名：活跃人数
     */
    List<JSONObject> orgRangeByActiveUser(String curStartDateStr, String oldStartDateStr, String oldEndDateStr);

    /**
     * 单位排名：活跃项目占比（%）
     */
    List<JSONObject> orgRangeByActiveProjectRate(String curStartDateStr, String oldStartDateStr, String oldEndDateStr);

    /**
     * 单位排名：多维活跃度
     */
    List<JSONObject> orgRangeByMultipleLiveness(String curStartDateStr, String oldStartDateStr, String oldEndDateStr);

    /**
     * 单位排名：登录次数
     */
    List<JSONObject> orgRangeByLoginTimes(String curStartDateStr, String oldStartDateStr, String oldEndDateStr);

    /**
     * 项目排名：功能模块使用次数，order 为 asc-升序 其他-降序
     */
    List<JSONObject> projectRangeByModuleUse(String curStartDateStr, String oldStartDateStr, String oldEndDateStr, String order);

    /**
     * 项目排名：活跃天数
     */
    List<JSONObject> projectRangeByActiveDays(String curStartDateStr, String oldStartDateStr, String oldEndDateStr, String order);

    /**
     * 项目排名：活跃人数
     */
    List<JSONObject> projectRangeByActiveUser(String curStartDateStr, String oldStartDateStr, String oldEndDateStr, String order);

    /**
     * 项目排名：多维活跃度
     */
    List<JSONObject> projectRangeByMultipleLiveness(String curStartDateStr, String oldStartDateStr, String oldEndDateStr, String order);

    /**
     * 项目排名：新增单据数
     */
    List<JSONObject> projectRangeByBillNums(String curStartDateStr, String oldStartDateStr, String oldEndDateStr, String order);

    /**
     * 项目排名：登录次数
     */
    List<JSONObject> projectRangeByLoginTimes(String curStartDateStr, String oldStartDateStr, String oldEndDateStr, String order);

    /**
     * 人员排名：多维活跃度
     */
    List<JSONObject> userActiveRange(String curStartDateStr, String oldStartDateStr, String oldEndDateStr);

    /**
     * 人员排名：登录次数
     */
    List<JSONObject> userActiveRangeByLoginNums(String curStartDateStr, String oldStartDateStr, String oldEndDateStr);

    /**
     * 人员排名：活跃天数
     */
    List<JSONObject> userActiveRangeByActiveDays(String curStartDateStr, String oldStartDateStr, String oldEndDateStr);

    /**
     * 人员排名：新增单据数
     */
    List<JSONObject> userActiveRangeByBillNums(String curStartDateStr, String oldStartDateStr, String oldEndDateStr);

    /**
     * 单位与功能模块交叉分析：各单位各模块的使用次数
     *
     * @param orgId       只看这个单位，为空时全部
     * @param moduleNames 只看这些模块（逗号分隔），为空时全部
     * @param orderBy     asc-升序 其他-降序
     */
    List<JSONObject> orgModuleCrossAnalysis(String curStartDateStr, String oldStartDateStr, String oldEndDateStr, Long orgId,
                                            String moduleNames, String orderBy);

    /**
     * 单位活跃度排行：多维活跃度
     *
     * @param orgId   只看这个单位，为空时全部
     * @param orderBy asc-升序 其他-降序
     */
    List<JSONObject> orgLiveness(String curStartDateStr, String oldStartDateStr, String oldEndDateStr, Long orgId, String orderBy);

    /**
     * 全部二级单位（orgId、orgName）
     *
     * @param shortName 按名称模糊过滤，为空时全部
     */
    List<JSONObject> queryAllSecondLevelOrgs(String shortName);

    /**
     * 全部功能模块（moduleName、appNum）
     *
     * @param moduleName 按名称模糊过滤，为空时全部
     */
    List<JSONObject> queryAllModules(String moduleName);
}
