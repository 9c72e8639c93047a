/*
 * Lists the tenant isolation modes, each with a display description. parse maps a constant's exact
 * name back to the constant through a lookup table built once when the class loads.
 */
package com.dradanex.cloudt.common.constant;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * @description 多租户隔离策略
 */
public enum TenantIsolateStrategy {

    /**
     * 独立库管理
     */
    DATABASE("数据库"),

    /**
     * 独立Schema管理
     */
    SCHEMA("schema"),

    /**
     * 根据字段进行查询隔离
     */
    FIELD("表字段"),

    /**
     * 不隔离
     */
    NONE("不隔离"),
    ;

    private final String description;
    /**
     * Keyed by Enum.name(), so lookups are exact and case-sensitive. Constant names are unique, so
     * the merge function is never called.
     */
    private final static Map<String, TenantIsolateStrategy> VALUE_MAP =
            Arrays.stream(TenantIsolateStrategy.values())
                    .collect(Collectors.toMap(Enum::name, v -> v, (v1, v2) -> v1));

    TenantIsolateStrategy(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    /**
     * 枚举解析
     *
     * @param value 枚举值
     * @return 枚举
     */
    public static TenantIsolateStrategy parse(String value) {
        // Null input and unknown names both give null. For example, parse("FIELD") returns FIELD,
        // while parse("field") returns null.
        if (value == null) {
            return null;
        }

        return VALUE_MAP.get(value);
    }

}
