/*
 * Carries one exchange-rate type: the scheme it belongs to, its code and name, and integer
 * category and adjustment-source values. Like the other BaseVO subclasses here, it only stores and
 * returns fields, with no checks or defaults.
 */
package com.lorlalio.foundation.customer.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class RateTypeVO extends BaseVO {

	private static final long serialVersionUID = 1L;


    /**
     * 汇率方案
     */
    private String exratescheme;

    /**
     * 汇率类型
     */
    private String code;

    /**
     * 名称
     */
    private String name;

    /**
     * 汇率分类
     */
    private Integer rateCategory;

    /**
     * 调整来源
     */
    private Integer adjustSource;

    public String getExratescheme() {
        return exratescheme;
    }

    public void setExratescheme(String exratescheme) {
        this.exratescheme = exratescheme;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Category and adjustment source are boxed Integers with no default, so they read as null
     * until a setter runs.
     */
    public Integer getRateCategory() {
        return rateCategory;
    }

    public void setRateCategory(Integer rateCategory) {
        this.rateCategory = rateCategory;
    }

    public Integer getAdjustSource() {
        return adjustSource;
    }

    public void setAdjustSource(Integer adjustSource) {
        this.adjustSource = adjustSource;
    }
}
