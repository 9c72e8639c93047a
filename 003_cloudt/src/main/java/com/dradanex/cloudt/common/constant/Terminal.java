/*
 * Lists the entry channels, each with a display description. parse turns a constant's exact name
 * back into the constant through a table built once when the class loads.
 */
package com.dradanex.cloudt.common.constant;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * @description 录入方式
 */
public enum Terminal {

    /**
     * 后台录入
     */
    BACKEND("管理端"),

    /**
     * APP录入
     */
    APP("APP"),

    /**
     * 小程序录入
     */
    APPLET("小程序"),

    ;

    private final String description;
    /**
     * Built from values() and keyed by name(). For example, "APPLET" maps to APPLET, while
     * "Applet" has no entry.
     */
    private final static Map<String, Terminal> terminalsMap =
            Arrays.stream(Terminal.values()).collect(Collectors.toMap(Enum::name, u -> u, (u1, u2) -> u1));

    Terminal(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    /**
     * StrToEnum
     *
     * @param name 枚举值
     * @return 枚举
     */
    public static Terminal parse(String name) {
        // Callers get null for both null and unrecognised names and must handle that case
        // themselves.
        if (name == null) {
            return null;
        }

        return terminalsMap.get(name);
    }
}
