/*
 * Every setting is a boxed or reference type, so null marks a setting as unset. sourceFileId names
 * the input file, while billId, billType and sourceType describe the file produced.
 */
package com.lorlalio.foundation.file.vo;

import java.awt.Color;
import java.io.Serializable;

/**
 * Watermark settings of addMakeWatermark. Unset font, colour and rotation fall back to the
 * service's defaults; billId, billType and sourceType default to those of the source file.
 */
public class WaterMarketConfigVO implements Serializable {

    private static final long serialVersionUID = 1L;

    // 源文件id
    private Long sourceFileId;
    // 生成文件所属单据id
    private Long billId;
    // 单据类型编码
    private String billType;
    // 业务类型
    private String sourceType;
    // 水印内容
    private String textContent;
    // 水印方式
    private String waterWay;
    // 字体
    private String fontFamily;
    // 字体颜色
    private Color fontColor;
    // 旋转角度
    private Double rotation;

    /**
     * The one field that names the input; the other fields shape or label the output.
     */
    public Long getSourceFileId() {
        return sourceFileId;
    }

    public void setSourceFileId(Long sourceFileId) {
        this.sourceFileId = sourceFileId;
    }

    public Long getBillId() {
        return billId;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public String getWaterWay() {
        return waterWay;
    }

    public void setWaterWay(String waterWay) {
        this.waterWay = waterWay;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
    }

    /**
     * A java.awt.Color, which is Serializable, so the bean stays serializable; null leaves the
     * colour unset.
     */
    public Color getFontColor() {
        return fontColor;
    }

    public void setFontColor(Color fontColor) {
        this.fontColor = fontColor;
    }

    /**
     * Boxed, so an unset rotation (null) differs from an explicit 0.0.
     */
    public Double getRotation() {
        return rotation;
    }

    public void setRotation(Double rotation) {
        this.rotation = rotation;
    }
}
