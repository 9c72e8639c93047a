package com.dradanex.cloudt.common.base.common;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 可扩展的枚举基类
 * <p>
 * The constants are the public static fields of type T declared on the subclass.
 *
 * @param <T> 具体的枚举类型
 */
public abstract class SafeEnum<T extends SafeEnum<T>> implements Serializable {
    private static final long serialVersionUID = 4126365092652707478L;

    /**
     * 编码
     */
    private String code;

    /**
     * 描述
     */
    private String description;

    /**
     * Leaves the code null, so such a constant never matches in valueOf.
     */
    protected SafeEnum() {
    }

    protected SafeEnum(String code) {
        this.code = code;
    }

    protected SafeEnum(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * 所有声明的常量, 按声明顺序
     *
     * @param type 枚举类型
     * @param <T>  枚举类型
     * @return 常量集合
     */
    public static <T extends SafeEnum<T>> Set<T> all(Class<T> type) {
        Set<T> values = new LinkedHashSet<>();
        // The set keeps the order getDeclaredFields returns. The same instance held by two fields
        // appears once.
        for (Field field : type.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            // Only public static fields declared on this type and typed T or a subtype count.
            // Inherited fields are skipped.
            if (Modifier.isPublic(modifiers) && Modifier.isStatic(modifiers) && type.isAssignableFrom(field.getType())) {
                try {
                    values.add(type.cast(field.get(null)));
                } catch (IllegalAccessException e) {
                    // Rethrown unchecked so all() and valueOf need no throws clause.
                    throw new IllegalStateException(e);
                }
            }
        }
        // A read-only view. Each call scans the fields again, including every valueOf call.
        return Collections.unmodifiableSet(values);
    }

    /**
     * 根据编码解析
     * <p>
     * A declared code gives its constant. An unknown code is kept, not refused: it gives a new
     * instance made by the type's public (String) constructor. A null code gives null.
     *
     * @param type 枚举类型
     * @param code 编码
     * @param <T>  枚举类型
     * @return 枚举
     */
    public static <T extends SafeEnum<T>> T valueOf(Class<T> type, String code) {
        if (code == null) {
            return null;
        }
        for (T value : all(type)) {
            // The match is exact and case-sensitive, so "wec" and "WEC" resolve differently.
            if (code.equals(value.getCode())) {
                return value;
            }
        }
        try {
            // Each unknown code gives a fresh instance that is not in all(). A type without a
            // public (String) constructor throws IllegalArgumentException.
            return type.getConstructor(String.class).newInstance(code);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Unknown " + type.getSimpleName() + " code " + code, e);
        }
    }
}
