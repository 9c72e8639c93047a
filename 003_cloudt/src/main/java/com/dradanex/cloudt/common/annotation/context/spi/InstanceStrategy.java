/*
 * Defines how a group of candidate instances is narrowed to the ones to use: each candidate is
 * wrapped with its order, whether it came from a config file, and its tag set, and a strategy
 * reads those fields to filter and sort the wrappers into a plain list of instances.
 */
package com.dradanex.cloudt.common.annotation.context.spi;

import java.util.List;
import java.util.Set;

/**
 * 实例选择策略
 *
 */
public interface InstanceStrategy {

    /**
     * 实例选择
     *
     * @param instances 实例列表
     * @param <T>       对象
     * @return 实例选择
     */
    <T> List<T> choose(List<InstanceWrapper<T>> instances);

    /**
     * 实例包装类
     *
     * @param <T> 泛型
     */
    class InstanceWrapper<T> {

        /**
         * 实例对象
         */
        private final T instance;

        /**
         * 排序, 由低到高
         */
        private final int order;

        /**
         * 是否配置文件加载
         */
        private final boolean configFile;

        /**
         * 实例标签
         */
        private final Set<String> tags;

        /**
         * Keeps the given tag set as-is, with no copy or null check, so getTags returns that same
         * reference, or null if null was passed.
         */
        public InstanceWrapper(T instance, boolean configFile, int order, Set<String> tags) {
            this.instance = instance;
            this.configFile = configFile;
            this.order = order;
            this.tags = tags;
        }

        public T getInstance() {
            return instance;
        }

        /**
         * The strategies in SpiService sort ascending by this value, so a smaller order comes
         * earlier in the chosen list.
         */
        public int getOrder() {
            return order;
        }

        public boolean isConfigFile() {
            return configFile;
        }

        public Set<String> getTags() {
            return tags;
        }
    }
}
