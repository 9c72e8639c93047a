/*
 * Lists where a user account came from, such as system initialisation, self-registration or WeChat
 * registration, as fixed UserSourceType instances of SafeEnum. Each one has a short lowercase code
 * and a display name, and valueOf resolves a code to an instance through SafeEnum.
 */
package com.dradanex.cloudt.system.constant;

import com.dradanex.cloudt.common.base.common.SafeEnum;

/**
 * 用户来源类型
 *
 */
public final class UserSourceType extends SafeEnum<UserSourceType> {
    private static final long serialVersionUID = 707543390723559694L;

    /**
     * INIT-系统初始化
     */
    public static final UserSourceType INIT = new UserSourceType("init", "系统初始化");

    /**
     * SYS-系统创建
     */
    public static final UserSourceType SYS = new UserSourceType("sys", "系统创建");

    /**
     * CRT-用户创建
     */
    public static final UserSourceType CREATE = new UserSourceType("crt", "用户创建");

    /**
     * REG-用户注册
     */
    public static final UserSourceType REGISTER = new UserSourceType("reg", "用户注册");

    /**
     * WEC-微信注册
     */
    public static final UserSourceType WECHAT = new UserSourceType("wec", "微信注册");

    /**
     * OTH-其它
     */
    public static final UserSourceType OTHER = new UserSourceType("oth", "其它");

    public UserSourceType() {
    }

    public UserSourceType(String code) {
        super(code);
    }

    public UserSourceType(String code, String name) {
        super(code, name);
    }

    /**
     * Lookup is by code, so "crt" and "reg" stand for CREATE and REGISTER; unlike in TenantType,
     * the field names here are not the codes.
     */
    public static UserSourceType valueOf(String code) {
        return SafeEnum.valueOf(UserSourceType.class, code);
    }
}
