/*
 * Holds two String constants, implicitly public static final as interface fields, each equal to
 * its own name.
 */
package com.lorlalio.foundation.share.utils;

public interface SupplierQueryType {
    String materialEquipment = "materialEquipment";
    String laborSub = "laborSub";
}
