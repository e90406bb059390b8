/*
 * Makes one node of a two-level brand tree through ITreeNodeB. The node id is the id inherited
 * from BaseVO, and the parent id is parentId, which is null for a brand type and holds the type's
 * id for a brand. children starts as an empty list, so nodes can be attached straight away.
 */
package com.lorlalio.foundation.supplier.vo;

import com.lorlalio.foundation.supplier.vo.util.ITreeNodeB;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the brand report: a brand type (no parent) or a brand under its type, with the
 * brand's logo address.
 */
public class BrandReportVO extends BaseVO implements ITreeNodeB {
    private static final long serialVersionUID = 1L;

    private Long parentId;  //上级id：品牌的品牌类型id
    private String brandTypeName;  //品牌类型名称
    private String brandCode;  //品牌编码
    private String brandName;  //品牌名称
    private String logoUrl;  //品牌logo地址
    /**
     * getChildren returns this same list object, so adding to the returned list adds children to
     * this node. setChildren replaces the whole list.
     */
    private List<ITreeNodeB> children = new ArrayList<>();  //下级节点

    @Override
    public Long getNodeID() {
        // There is no separate node-id field, so the tree uses the inherited id.
        return getId();
    }

    @Override
    public Long getParentID() {
        // This returns the same value as getParentId, since both read parentId.
        return parentId;
    }

    @Override
    public List<ITreeNodeB> getChildren() {
        return children;
    }

    public void setChildren(List<ITreeNodeB> children) {
        this.children = children;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getBrandTypeName() {
        return brandTypeName;
    }

    public void setBrandTypeName(String brandTypeName) {
        this.brandTypeName = brandTypeName;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
}
