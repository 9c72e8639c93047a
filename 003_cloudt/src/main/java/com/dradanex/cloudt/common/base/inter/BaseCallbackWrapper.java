package com.dradanex.cloudt.common.base.inter;

import java.util.concurrent.Callable;

/**
 * 回调包装器
 */
public interface BaseCallbackWrapper<T, R> {

    /**
     * 方法实际调用，可增加一些自定义逻辑
     *
     * @param object        实际调用
     * @param callbackParam 回调参数
     * @return 调用结果
     * @throws Exception 调用异常
     */
    R apply(Callable<R> object, T callbackParam) throws Exception;
}
