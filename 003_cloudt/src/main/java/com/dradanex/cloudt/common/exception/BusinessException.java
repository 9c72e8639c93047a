package com.dradanex.cloudt.common.exception;

import com.dradanex.cloudt.common.base.ApiCode;

import java.util.function.Supplier;

/**
 * @description 通用业务异常
 */
public class BusinessException extends RuntimeException
        implements Supplier<BusinessException> {

    private static final long serialVersionUID = -2205002357611194846L;

    private final ApiCode apiCode;

    private final Integer code;

    /**
     * 构造
     */
    public BusinessException() {
        // Both codes null here, so getCode() returns null.
        this.apiCode =null;
        this.code =null;
    }

    /**
     * 构造
     *
     * @param detailMessage 异常信息
     */
    public BusinessException(String detailMessage) {
        super(detailMessage);
        // A message-only exception defaults to BUSINESS_EXCEPTION, unlike the message-plus-cause
        // constructor, which leaves apiCode null.
        this.apiCode = ApiCode.BUSINESS_EXCEPTION;
        this.code = null;
    }

    /**
     * 构造
     *
     * @param apiCode       ApiCode
     * @param detailMessage 异常信息
     */
    public BusinessException(ApiCode apiCode, String detailMessage) {
        super(detailMessage);
        this.apiCode = apiCode;
        this.code = null;
    }

    /**
     * 构造
     *
     * @param apiCode       ApiCode
     * @param detailMessage 异常信息
     * @param throwable     Throwable
     */
    public BusinessException(ApiCode apiCode, String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
        this.apiCode = apiCode;
        this.code = null;
    }

    /**
     * 构造
     *
     * @param code          code
     * @param detailMessage 异常信息
     */
    public BusinessException(Integer code, String detailMessage) {
        // An explicit numeric code leaves apiCode null; getCode() then returns this value
        // directly.
        super(detailMessage);
        this.code = code;
        this.apiCode =null;
    }

    /**
     * 构造
     *
     * @param code          code
     * @param detailMessage 异常信息
     * @param throwable     Throwable
     */
    public BusinessException(Integer code, String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
        this.code = code;
        this.apiCode =null;
    }

    /**
     * 构造
     *
     * @param detailMessage 异常信息
     * @param throwable     Throwable
     */
    public BusinessException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
        this.apiCode =null;
        this.code =null;
    }

    /**
     * 构造
     *
     * @param throwable Throwable
     */
    public BusinessException(Throwable throwable) {
        super(throwable);
        this.apiCode =null;
        this.code =null;
    }

    /**
     * 构造
     *
     * @param detailMessage 异常信息
     * @param throwable     Throwable
     * @param enableSuppression 是否允许取消抑制
     * @param writableStackTrace 是否启用堆栈跟踪
     */
    public BusinessException(String detailMessage, Throwable throwable,
                                boolean enableSuppression, boolean writableStackTrace) {
        super(detailMessage, throwable, enableSuppression, writableStackTrace);
        this.apiCode =null;
        this.code =null;
    }

    /**
     * Acting as its own Supplier lets an instance be passed straight to Optional.orElseThrow.
     */
    @Override
    public BusinessException get() {
        return this;
    }

    public ApiCode getApiCode() {
        return apiCode;
    }

    public Integer getCode() {
        // An explicit code wins; otherwise the ApiCode's code is used, and null when neither is
        // set.
        if(code==null && apiCode!=null) return apiCode.getCode();
        return code;
    }

}
