/*
 * Carries one smart-receive bill with its material lines and attachments between layers, with the
 * same header fields as the persisted entity. Unlike the entity, both lists start as null rather
 * than empty, so callers must check for null before iterating. sendDate stays free text while
 * billDate is a Date.
 */
package com.lorlalio.foundation.ai.smart.vo;

import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;
import java.util.List;

/**
 * 智能收单
 */
public class SmartReceiveVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /** 单据编码 */
    private String billCode;

    /** 单据日期 */
    private Date billDate;

    /** 收单照片 */
    private String imageUrl;

    /** 发货方 */
    private String shipper;

    /** 收货方 */
    private String recipient;

    /** 车牌号 */
    private String carNum;

    /** 发货日期 */
    private String sendDate;

    /** 其他信息 */
    private String otherInfo;

    /** 识别结果（markdown） */
    private String markdownInfo;

    /** 识别状态：0 识别中，1 识别成功，2 识别失败 */
    private Integer identifyState;

    /** 入库状态：0 未入库，1 已入库 */
    private Integer instoreState;

    /** 物资名称，以、分隔 */
    private String materialNames;

    /** 说明 */
    private String sayMemo;

    /** 物料明细 */
    private List<SmartReceiveDetailVO> smartReceiveDetailList;

    /** 附件 */
    private List<AttachmentVO> fileList;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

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

    public String getMarkdownInfo() {
        return markdownInfo;
    }

    public void setMarkdownInfo(String markdownInfo) {
        this.markdownInfo = markdownInfo;
    }

    /**
     * Recognition and stock-in states are copied as bare Integers; this class neither checks them
     * against the documented codes nor refuses null.
     */
    public Integer getIdentifyState() {
        return identifyState;
    }

    public void setIdentifyState(Integer identifyState) {
        this.identifyState = identifyState;
    }

    public Integer getInstoreState() {
        return instoreState;
    }

    public void setInstoreState(Integer instoreState) {
        this.instoreState = instoreState;
    }

    /**
     * Material names are joined with 、; for example, two names A and B come through as "A、B".
     */
    public String getMaterialNames() {
        return materialNames;
    }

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
     * Can return null when no lines were set, since the field has no initial list.
     */
    public List<SmartReceiveDetailVO> getSmartReceiveDetailList() {
        return smartReceiveDetailList;
    }

    public void setSmartReceiveDetailList(List<SmartReceiveDetailVO> smartReceiveDetailList) {
        this.smartReceiveDetailList = smartReceiveDetailList;
    }

    /**
     * Attachments exist only on this view object and have no counterpart field on the persisted
     * entity.
     */
    public List<AttachmentVO> getFileList() {
        return fileList;
    }

    public void setFileList(List<AttachmentVO> fileList) {
        this.fileList = fileList;
    }
}
