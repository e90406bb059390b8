/*
 * Lists contract kinds, each holding a group code, a display name and a distinct sub-type code. A
 * static map built once at class load indexes every constant by its sub-type code, and getByCode
 * reads from that map. Callers that hold a sub-type string use getByCode to get the constant, then
 * read its group code or display name.
 */
package com.lorlalio.foundation.supplier.util;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Constants come in threes that share a typeCode: the base contract, its supplement agreement and
 * its change. For example, 施工合同补充协议 has typeCode contraction and subTypeCode
 * contractionSupplement.
 */
public enum ContractTypeEnum {
    //types
    周转材合同("rmat","周转材合同","rmat"),
    周转材合同补充协议("rmat","周转材合同补充协议","rmatSupplement"),
    周转材合同变更("rmat","周转材合同变更","rmatChange"),
    施工合同("contraction","施工合同","contraction"),
    施工合同补充协议("contraction","施工合同补充协议","contractionSupplement"),
    施工合同变更("contraction","施工合同变更","contractionChange"),
    专业分包合同("proSub","专业分包合同","proSub"),
    专业分包合同补充协议("proSub","专业分包合同补充协议","proSubSupplement"),
    专业分包合同变更("proSub","专业分包合同变更","proSubChange"),
    劳务分包合同("laborSub","劳务分包合同","laborSub"),
    劳务分包合同补充协议("laborSub","劳务分包合同补充协议","laborSubSupplement"),
    劳务分包合同变更("laborSub","劳务分包合同变更","laborSubChange"),
    物资采购合同("contractMaterial","物资采购合同","contractMaterial"),
    物资采购合同补充协议("contractMaterial","物资采购合同补充协议","contractMaterialSupplement"),
    物资采购合同变更("contractMaterial","物资采购合同变更","contractMaterialChange"),
    混凝土合同("contractConcrete","混凝土合同","contractConcrete"),
    混凝土合同补充协议("contractConcrete","混凝土合同补充协议","contractConcreteSupplement"),
    混凝土合同变更("contractConcrete","混凝土合同变更","contractConcreteChange"),
    收入合同("contractIn","收入合同","contractIn"),
    收入合同补充协议("contractIn","收入合同补充协议","contractInSupplement"),
    收入合同变更("contractIn","收入合同变更","contractInChange"),
    支出合同("contractOut","支出合同","contractOut"),
    支出合同补充协议("contractOut","支出合同补充协议","contractOutSupplement"),
    支出合同变更("contractOut","支出合同变更","contractOutChange"),

    其他收入合同("otherIn","其他收入合同","otherIn"),
    其他收入合同补充协议("otherIn","其他收入合同补充协议","otherInSupplement"),
    其他收入合同变更("otherIn","其他收入合同变更","otherInChange"),

    其他支出("contractOther","其他支出","contractOther"),
    其他支出补充协议("contractOther","其他支出补充协议","contractOtherSupplement"),
    其他支出合同变更("contractOther","其他支出合同变更","contractOtherChange"),
    设备租赁("equipmentRent","设备租赁","equipmentRent"),
    设备租赁补充协议("equipmentRent","设备租赁补充协议","equipmentRentSupplement"),
    设备租赁变更("equipmentRent","设备租赁变更","equipmentRentChange"),
    设备采购("equipmentPurchase","设备采购","equipmentPurchase"),
    设备采购补充协议("equipmentPurchase","设备采购补充协议","equipmentPurchaseSupplement"),
    设备采购变更("equipmentPurchase","设备采购变更","equipmentPurchaseChange"),

    临时设备("tempEquip","临时设备","tempEquip"),
    临时设备补充协议("tempEquip","临时设备补充协议","tempEquipSupplement"),
    临时设备变更("tempEquip","临时设备变更","tempEquipChange"),

    安拆合同("contractAC","安拆合同","contractAC"),
    安拆合同补充协议("contractAC","安拆合同补充协议","contractACSupplement"),
    安拆合同变更("contractAC","安拆合同变更","contractACChange"),

    辅料中心周转材租赁合同("assistrmat","辅料中心周转材租赁合同","assistrmat"),
    辅料中心周转材租赁合同补充协议("assistrmat","辅料中心周转材租赁合同补充协议","assistrmatSupplement"),
    辅料中心周转材租赁合同变更("assistrmat","辅料中心周转材租赁合同变更","assistrmatChange"),

    辅料中心周转材采购合同("assistmaterial","辅料中心周转材采购合同","assistmaterial"),
    辅料中心周转材采购合同补充协议("assistmaterial","辅料中心周转材采购合同补充协议","assistmaterialSupplement"),
    辅料中心周转材采购合同变更("assistmaterial","辅料中心周转材采购合同变更","assistmaterialChange"),

    /**
     * Here the display names drop the 辅料中心 prefix that the constant names carry, so typeName does
     * not always match name().
     */
    辅料中心周转材租出合同("assistOutRent","周转材租出合同","assistOutRent"),
    辅料中心周转材租出合同补充协议("assistOutRent","周转材租出合同补充协议","assistOutRentSupplement"),
    辅料中心周转材租出合同变更("assistOutRent","周转材租出合同变更","assistOutRentChange"),

    // 设备公司、机械设备公司类型合同
    设备公司设备采购合同("equipPurchaseCorp", "设备公司设备采购合同", "equipPurchaseCorp"),
    设备公司设备采购合同补充协议("equipPurchaseCorp", "设备公司设备采购合同补充协议", "equipPurchaseCorpSupplement"),
    设备公司设备采购合同变更("equipPurchaseCorp", "设备公司设备采购合同变更", "equipPurchaseCorpChange"),
    设备公司设备租赁合同("equipRentCorp", "设备公司设备租赁合同", "equipRentCorp"),
    设备公司设备租赁合同补充协议("equipRentCorp", "设备公司设备租赁合同补充协议", "equipRentCorpSupplement"),
    设备公司设备租赁合同变更("equipRentCorp", "设备公司设备租赁合同变更", "equipRentCorpChange"),
    /**
     * The sub-type codes in this group are built on equipOutRentCorpCorp, not on the typeCode.
     * getByCode("equipOutRentCorp") therefore finds nothing, and lookups must pass strings such as
     * equipOutRentCorpCorpChange.
     */
    设备公司设备租出合同("equipOutRentCorp", "机械设备租出合同", "equipOutRentCorpCorp"),
    设备公司设备租出合同补充协议("equipOutRentCorp", "机械设备租出合同补充协议", "equipOutRentCorpCorpSupplement"),
    设备公司设备租出合同变更("equipOutRentCorp", "机械设备租出合同变更", "equipOutRentCorpCorpChange");

    ContractTypeEnum(String typeCode, String typeName, String subTypeCode) {
        this.typeCode = typeCode;
        this.typeName = typeName;
        this.subTypeCode = subTypeCode;

    }

    public String getSubTypeCode() {
        return subTypeCode;
    }

    /**
     * Each constant is one shared instance, so this setter changes the value for every user. The
     * lookup map keeps the old key, so getByCode keeps matching the old code and misses the new
     * one.
     */
    public void setSubTypeCode(String subTypeCode) {
        this.subTypeCode = subTypeCode;
    }

    private String typeCode;
    private String typeName;

    private String subTypeCode;

    public String getTypeCode() {
        return typeCode;
    }

    /**
     * Changes the group code on the shared constant for all callers; this field is not a key in
     * the lookup map.
     */
    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * The empty map set here is replaced by the static block below before any lookup can run.
     */
    private static Map<String, ContractTypeEnum> enumMap = new HashMap<>();

    static {
        // EnumSet.allOf iterates in declaration order, so if two constants shared a subTypeCode
        // the merge function would keep the later one. Each current subTypeCode is distinct, so no
        // entry is dropped.
        enumMap = EnumSet.allOf(ContractTypeEnum.class).stream().collect(Collectors.toMap(ContractTypeEnum::getSubTypeCode, Function.identity(), (k1, k2) -> k2));
    }

    /**
     * Gives null for any code that is not a current subTypeCode key, including a typeCode such as
     * equipOutRentCorp that no constant uses as its sub-type.
     */
    public static ContractTypeEnum getByCode(String code) {
        return enumMap.get(code);
    }
}
