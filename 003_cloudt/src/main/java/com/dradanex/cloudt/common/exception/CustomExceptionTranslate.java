package com.dradanex.cloudt.common.exception;

import com.dradanex.cloudt.common.base.ApiResult;

import org.springframework.lang.NonNull;
import org.springframework.lang.Nullable;

/**
 * @description 自定义异常转译
 */
public interface CustomExceptionTranslate {

    /**
     * 是否对该错误进行转译处理
     * @param throwable 异常
     * @return true时进行转译
     */
    boolean support(@NonNull Throwable throwable);

    /**
     * 处理异常
     * @param throwable 异常
     * @return 返回结果
     */
    @Nullable
    ApiResult<String> translate(@NonNull Throwable throwable);
}
