/*
 * Holds one smart-receive bill as a MyBatis-Plus entity mapped to table ejc_ai_smart_receive: the
 * parties, vehicle and dates read from a delivery photo, the raw recognition text, and recognition
 * and stock-in states. The detail list is not a column of this table (exist = false). @SubEntity
 * names SmartReceiveDetailServiceImpl as the service for those child rows, so they are saved and
 * read apart from this row.
 */
package com.lorlalio.foundation.ai.smart.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 智能收单
 */
@TableName(value = "ejc_ai_smart_receive")
public class SmartReceiveEntity extends BaseEntity {

    /**
     * Fixed serialization version; changing it makes previously serialized instances of this class
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    /** 单据编码 */
    @TableField(value = "bill_code")
    private String billCode;

    /** 单据日期 */
    @TableField(value = "bill_date")
    private Date billDate;

    /** 收单照片 */
    @TableField(value = "image_url")
    private String imageUrl;

    /** 发货方 */
    @TableField(value = "shipper")
    private String shipper;

    /** 收货方 */
    @TableField(value = "recipient")
    private String recipient;

    /** 车牌号 */
    @TableField(value = "car_num")
    private String carNum;

    /** 发货日期 */
    @TableField(value = "send_date")
    private String sendDate;

    /** 其他信息 */
    @TableField(value = "other_info")
    private String otherInfo;

    /** 识别结果（markdown） */
    @TableField(value = "markdown_info")
    private String markdownInfo;

    /** 识别状态：0 识别中，1 识别成功，2 识别失败 */
    @TableField(value = "identify_state")
    private Integer identifyState;

    /** 入库状态：0 未入库，1 已入库 */
    @TableField(value = "instore_state")
    private Integer instoreState;

    /** 物资名称，以、分隔 */
    @TableField(value = "material_names")
    private String materialNames;

    /** 说明 */
    @TableField(value = "say_memo")
    private String sayMemo;

    /** 物料明细 */
    @TableField(exist = false)
    @SubEntity(serviceName = "com.lorlalio.foundation.ai.smart.service.impl.SmartReceiveDetailServiceImpl")
    private List<SmartReceiveDetailEntity> smartReceiveDetailList = new ArrayList<>();

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * billDate is a real Date, while sendDate below is kept as text, so only billDate can be
     * compared or sorted as a date.
     */
    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getShipper() {
        return shipper;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    public String getRecipient() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    /**
     * sendDate is stored exactly as the recognizer wrote it; nothing here parses or checks its
     * format.
     */
    public String getSendDate() {
        return sendDate;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    /**
     * Holds the full recognition answer as markdown text, kept beside the structured fields that
     * were taken from it.
     */
    public String getMarkdownInfo() {
        return markdownInfo;
    }

    public void setMarkdownInfo(String markdownInfo) {
        this.markdownInfo = markdownInfo;
    }

    public Integer getIdentifyState() {
        return identifyState;
    }

    /**
     * Nothing here checks the value against the documented codes, so any Integer, including null,
     * is stored as given.
     */
    public void setIdentifyState(Integer identifyState) {
        this.identifyState = identifyState;
    }

    public Integer getInstoreState() {
        return instoreState;
    }

    public void setInstoreState(Integer instoreState) {
        this.instoreState = instoreState;
    }

    public String getMaterialNames() {
        return materialNames;
    }

    /**
     * Names are joined with the Chinese enumeration comma 、, not a plain comma; for example, two
     * names A and B are stored as "A、B".
     */
    public void setMaterialNames(String materialNames) {
        this.materialNames = materialNames;
    }

    public String getSayMemo() {
        return sayMemo;
    }

    public void setSayMemo(String sayMemo) {
        this.sayMemo = sayMemo;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes this entity's details; it starts
     * empty, so a new entity returns null here only after a null was set.
     */
    public List<SmartReceiveDetailEntity> getSmartReceiveDetailList() {
        return smartReceiveDetailList;
    }

    /**
     * Accepts null and replaces the list outright, dropping any details added before.
     */
    public void setSmartReceiveDetailList(List<SmartReceiveDetailEntity> smartReceiveDetailList) {
        this.smartReceiveDetailList = smartReceiveDetailList;
    }
}
