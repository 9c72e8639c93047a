/*
 * Holds one process-wide fallback error message in a static field, which can be replaced at
 * runtime.
 */
package com.dradanex.cloudt.common.exception;

import org.springframework.util.StringUtils;

/**
 * @description 异常内容管理类
 */
public class CloudtExceptionHolder {
    private static String globalDefaultErrorMsg = "系统繁忙, 请稍后再试";

    public static String getGlobalDefaultErrorMsg() {
        return globalDefaultErrorMsg;
    }

    public static void setGlobalDefaultErrorMsg(String msg) {
        // Null, empty and whitespace-only messages are ignored, so the current message stays in
        // place.
        if (!StringUtils.hasText(msg)) return;

        CloudtExceptionHolder.globalDefaultErrorMsg = msg;
    }
}
