package com.dradanex.cloudt.common.constant;

/**
 * @description id生成策略
 */
public interface IdGeneratorStrategy {

    /**
     * 默认策略
     */
    String DEFAULT = ClassNameConstant.ID_GENERATOR;

}
