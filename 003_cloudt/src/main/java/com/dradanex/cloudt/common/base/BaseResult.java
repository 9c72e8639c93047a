/*
 * A serializable base for response results that carry a code, success flag, error number, message,
 * data and time. setTime is the only JavaBean-style setter, so the other fields can be set only
 * through the fluent methods.
 */
package com.dradanex.cloudt.common.base;

import java.io.Serializable;
import java.util.Date;

/**
 * 响应结构基类
 * <p>
 * The fluent setters return R, the concrete result type, so a chain keeps the subclass members.
 *
 * @param <T> 数据类型
 * @param <R> 具体的结果类型
 */
public abstract class BaseResult<T, R extends BaseResult<T, R>> implements Serializable {
    private static final long serialVersionUID = -3405587617428925446L;

    /**
     * 状态码
     */
    private int code;

    /**
     * 是否成功
     */
    private boolean success;

    /**
     * 错误号
     */
    private String errorNo;

    /**
     * 提示信息
     */
    private String msg;

    /**
     * 数据
     */
    private T data;

    /**
     * 响应时间
     */
    private Date time;

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrorNo() {
        return errorNo;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public R code(int code) {
        this.code = code;
        return self();
    }

    public R success(boolean success) {
        this.success = success;
        return self();
    }

    public R errorNo(String errorNo) {
        this.errorNo = errorNo;
        return self();
    }

    public R msg(String msg) {
        this.msg = msg;
        return self();
    }

    public R data(T data) {
        this.data = data;
        return self();
    }

    public R time(Date time) {
        this.time = time;
        return self();
    }

    /**
     * The cast holds only while each subclass passes itself as R, as in "class X extends
     * BaseResult<T, X>". With any other R, a chained call fails at the point where its result is
     * used as an R.
     */
    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    @Override
    public String toString() {
        // Subclasses also print the name BaseResult here, and data contributes its own toString.
        return "BaseResult{" +
                "code=" + code +
                ", success=" + success +
                ", errorNo='" + errorNo + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                ", time=" + time +
                '}';
    }
}
