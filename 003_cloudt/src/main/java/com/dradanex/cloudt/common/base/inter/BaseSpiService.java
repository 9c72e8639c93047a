package com.dradanex.cloudt.common.base.inter;

import java.util.List;

/**
 * SPI加载服务基础服务
 */
public interface BaseSpiService<T> {

    /**
     * 返回所有可用的实例
     * @return 所有可用的实例
     */
    List<T> instancesAll();
}
