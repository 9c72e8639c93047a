package com.dradanex.cloudt.common.condition.support;

import java.util.Map;

import org.springframework.boot.autoconfigure.condition.SpringBootCondition;
import org.springframework.context.annotation.ConditionContext;
import org.springframework.lang.NonNull;
import org.springframework.util.ClassUtils;

/**
 * <p>
 * 描述: 条件接口类抽象类
 * </p>
 *
 **/
public abstract class AbstractCondition extends SpringBootCondition {

    /**
     * 属性存在
     *
     * @param attributes 属性
     * @param key        属性键
     * @param expect     期望值，为NULL时只需要存在即可
     */
    protected boolean existsAttribute(@NonNull Map<String, Object> attributes, @NonNull String key, String expect) {
        return existsAttribute(attributes, key, null, expect);
    }

    /**
     * 属性存在
     *
     * @param attributes   属性
     * @param key          属性键
     * @param defaultValue 默认值
     * @param expect       期望值，为NULL时只需要存在即可
     */
    protected boolean existsAttribute(@NonNull Map<String, Object> attributes, @NonNull String key, String defaultValue, String expect) {
        // The default applies only when the key is absent; a key mapped to null stays null and
        // counts as missing.
        Object value = attributes.getOrDefault(key, defaultValue);

        if (null == expect) {
            return null != value;
        }

        // Compares the string form, so Boolean.TRUE matches the expectation "true".
        return null != value && value.toString().equals(expect);
    }

    /**
     * 属性存在
     *
     * @param context 条件上下文
     * @param key     属性键
     * @param expect  期望值，为NULL时只需要存在即可
     */
    protected boolean existsEnvironment(@NonNull ConditionContext context, @NonNull String key, String expect) {
        return existsEnvironment(context, key, null, expect);
    }

    /**
     * 属性存在
     *
     * @param context      条件上下文
     * @param key          属性键
     * @param defaultValue 默认值
     * @param expect       期望值，为NULL时只需要存在即可
     */
    protected boolean existsEnvironment(@NonNull ConditionContext context, @NonNull String key, String defaultValue, String expect) {
        // Unlike the attribute variant, the default here also covers properties that exist but
        // resolve to null.
        String value = context.getEnvironment().getProperty(key, defaultValue);

        if (null == expect) {
            return null != value;
        }

        return null != value && value.toString().equals(expect);
    }

    /**
     * 确认类在可用
     *
     * @param className   类全名
     * @param classLoader 类加载器
     */
    protected boolean isPresent(@NonNull String className, ClassLoader classLoader) {
        if (classLoader == null) {
            classLoader = ClassUtils.getDefaultClassLoader();
        }

        try {
            // Loads without initializing the class; any Throwable, including linkage errors from
            // missing dependencies, counts as not present.
            Class.forName(className, false, classLoader);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
