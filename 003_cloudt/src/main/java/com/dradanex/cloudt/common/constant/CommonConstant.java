package com.dradanex.cloudt.common.constant;

/**
 * @description 共通常量
 */
public interface CommonConstant {
    /**
     * 初始密码
     */
    String INIT_PWD = "123456";

    /**
     * 逻辑删除状态 - 是否删除 是
     */
    int COMMON_DELETE_YES = 1;

    /**
     * 逻辑删除状态 - 是否删除 否
     */
    int COMMON_DELETE_NO = 0;

    /**
     * 日志中 trace_id 的KEY名
     */
    String LOG_TRACE_ID = "cloudt_traceId";

    /** 日志中 requestId 的KEY名 */
    String LOG_REQUEST_ID = "requestId";
}
