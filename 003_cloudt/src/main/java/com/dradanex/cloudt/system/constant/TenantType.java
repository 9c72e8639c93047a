/*
 * Defines the tenant kinds as fixed TenantType instances of the project's SafeEnum. Each one is
 * built from a code and a display name, and valueOf maps a code back to an instance through
 * SafeEnum.
 */
package com.dradanex.cloudt.system.constant;

import com.dradanex.cloudt.common.base.common.SafeEnum;

/**
 * 租户类型
 *
 */
public class TenantType extends SafeEnum<TenantType> {

    private static final long serialVersionUID = 3233285914612012307L;

    /**
     * 普通租户
     */
    public static final TenantType COMMON = new TenantType("COMMON", "普通租户");

    /**
     * 运营机构
     */
    public static final TenantType OPERATION = new TenantType("OPERATION", "运营机构");


    public TenantType() {
    }

    public TenantType(String code) {
        super(code);
    }

    public TenantType(String code, String name) {
        super(code, name);
    }

    /**
     * The argument is the code, such as "OPERATION", which for these constants matches the field
     * name.
     */
    public static TenantType valueOf(String code) {
        return SafeEnum.valueOf(TenantType.class, code);
    }

}
