/*
 * Binds the 筑材网 staff handover form to ejc_buildmaterial_user_transfer; it declares no fields
 * beyond BaseEntity.
 */
package com.lorlalio.foundation.bulidMaterialMdm.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 筑材网人员交接单
 */
@TableName(value = "ejc_buildmaterial_user_transfer")
public class MaterialUserTransferEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
}
