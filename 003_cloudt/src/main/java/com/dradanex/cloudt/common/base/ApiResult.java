package com.dradanex.cloudt.common.base;

import cn.hutool.core.text.CharSequenceUtil;

import com.dradanex.cloudt.common.exception.BusinessException;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 统一响应结构
 *
 */
public class ApiResult<T> extends BaseResult<T, ApiResult<T>> {
    private static final long serialVersionUID = 7722914707623525357L;

    /**
     * 错误信息
     */
    private String errorMsg;

    /**
     * Every instance is stamped with its creation time, including ones built through builder().
     */
    public ApiResult() {
        super.setTime(new Date());
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public ApiResult<T> setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }

    public ApiResult<T> errorMsg(String errorMsg) {
        return this.setErrorMsg(errorMsg);
    }

    /**
     * The builder is just a new instance. build() returns the same object, so the setter chain
     * mutates it in place.
     */
    public static <T> ApiResult<T> builder() {
        return new ApiResult<>();
    }

    public ApiResult<T> build() {
        return this;
    }

    /**
     * errorMsg is not carried over to the RpcResult. Only the listed fields are copied.
     */
    public RpcResult<T> toRpcResult() {
        return new RpcResult<T>()
                .code(this.getCode())
                .msg(this.getMsg())
                .success(this.isSuccess())
                .errorNo(this.getErrorNo())
                .data(this.getData())
                .time(this.getTime());
    }

    /**
     * 针对成功时，才需要 data 数据时使用: 如果不成功, 抛错误
     *
     * @return data 数据
     */
    public T computeData() {
        // Only a successful result yields data. Otherwise this throws with msg, or with errorMsg
        // when msg is blank.
        if (!super.isSuccess()) {
            throw new BusinessException(CharSequenceUtil.blankToDefault(getMsg(), getErrorMsg()));
        }

        return getData();
    }

    /**
     * @param success 是否成功
     * @param <T>     状态数据
     * @return ApiResult
     */
    public static <T> ApiResult<T> result(boolean success) {
        if (success) {
            return ok();
        }
        return fail();
    }

    /**
     * @param retCode 状态码枚举
     * @param <T>     状态数据
     * @return ApiResult
     */
    public static <T> ApiResult<T> result(ApiCode retCode) {
        return result(retCode, null);
    }

    /**
     * @param retCode 状态码枚举
     * @param <T>     状态数据
     * @return Result
     */
    public static <T> ApiResult<T> result(ApiCode retCode, T data) {
        return result(retCode, null, data);
    }

    /**
     * @param retCode 状态码
     * @param msg     状态信息
     * @param <T>     状态数据
     * @return Result
     */
    public static <T> ApiResult<T> result(ApiCode retCode, String msg, T data) {
        return result(retCode, null, msg, null, data);
    }

    /**
     * @param retCode  状态码
     * @param msg      状态信息
     * @param <T>      状态数据
     * @param errorMsg 错误原因
     * @return Result
     */
    public static <T> ApiResult<T> result(ApiCode retCode, String errorNo, String msg, String errorMsg, T data) {
        // Only ApiCode.SUCCESS counts as success. Any other enum constant gives success=false.
        boolean success = retCode == ApiCode.SUCCESS;
        // A null, empty or whitespace-only msg is replaced by the code's friendly message, which
        // depends on errorNo.
        return ApiResult.<T>builder()
                .code(retCode.getCode())
                .errorNo(errorNo)
                .msg(isBlank(msg) ? retCode.getMsgFriendly(errorNo) : msg)
                .errorMsg(errorMsg)
                .success(success)
                .data(data)
                .build();
    }

    /**
     * @param code     状态码
     * @param msg      状态信息
     * @param <T>      状态数据
     * @param errorMsg 错误原因
     * @return Result
     */
    public static <T> ApiResult<T> result(int code, String errorNo, String msg, String errorMsg, T data) {
        // Success here means a raw code in [200, 300). Custom codes such as 404001 are failures.
        // Unlike the ApiCode variant, msg is not defaulted and may stay null.
        boolean success = code >= 200 && code < 300;
        return ApiResult.<T>builder()
                .code(code)
                .errorNo(errorNo)
                .msg(msg)
                .errorMsg(errorMsg)
                .data(data)
                .success(success)
                .build();
    }

    /**
     * 返回成功
     *
     * @param <T> 泛型
     * @return 应答包装
     */
    public static <T> ApiResult<T> ok() {
        return ok(null);
    }

    /**
     * 返回成功
     *
     * @param data 包装数据
     * @param <T>  泛型
     * @return 应答包装
     */
    public static <T> ApiResult<T> ok(T data) {
        return result(ApiCode.SUCCESS, data);
    }

    /**
     * 返回成功
     *
     * @param data 包装数据
     * @param msg  提示信息
     * @param <T>  泛型
     * @return 应答包装
     */
    public static <T> ApiResult<T> ok(T data, String msg) {
        return result(ApiCode.SUCCESS, msg, data);
    }

    /**
     * 返回成功
     *
     * @param key  key
     * @param data 数据
     * @param <T>  泛型
     * @return 应答包装
     */
    public static <T> ApiResult<HashMap<String, T>> okMap(String key, T data) {
        // The map holds exactly one entry. A null key is allowed by HashMap.
        HashMap<String, T> map = new HashMap<>(4);
        map.put(key, data);
        return ok(map);
    }

    /**
     * errorNo and errorMsg are left out of this map.
     */
    public static Map<String, Object> toMap(ApiResult<?> result) {
        Map<String, Object> map = new HashMap<>(8);
        map.put("code", result.getCode());
        map.put("msg", result.getMsg());
        map.put("data", result.getData());
        map.put("success", result.isSuccess());
        map.put("time", result.getTime());
        return map;
    }

    /**
     * 返回失败
     *
     * @param apiCode 错误代码
     * @param <T>     泛型
     * @return 失败信息
     */
    public static <T> ApiResult<T> fail(ApiCode apiCode) {
        return fail(apiCode, null);
    }

    /**
     * 返回失败
     *
     * @param msg 错误信息
     * @param <T> 泛型
     * @return 失败信息
     */
    public static <T> ApiResult<T> fail(String msg) {
        return result(ApiCode.FAIL, msg, null);
    }

    public static <T> ApiResult<T> fail(int code, String msg) {
        return result(code, null, msg, null, null);
    }

    public static <T> ApiResult<T> fail(int code, String errorNo, T data, String msg) {
        return fail(code, errorNo, null, data, msg);
    }

    public static <T> ApiResult<T> fail(int code, String errorNo, String errorMsg, T data, String msg) {
        return result(code, errorNo, msg, errorMsg, data);
    }

    /**
     * 返回失败
     *
     * @param apiCode 错误代码
     * @param msg     错误信息
     * @param <T>     泛型
     * @return 失败信息
     */
    public static <T> ApiResult<T> fail(ApiCode apiCode, String msg) {
        // A failure result must never carry the SUCCESS code. The same guard repeats in each
        // ApiCode-based fail overload.
        if (ApiCode.SUCCESS == apiCode) {
            throw new IllegalArgumentException("失败结果状态码不能为" + ApiCode.SUCCESS.getCode());
        }
        return result(apiCode, msg, null);
    }

    /**
     * @param apiCode 错误码
     * @param data    数据
     * @param <T>     数据
     * @return ApiResult
     */
    public static <T> ApiResult<T> fail(ApiCode apiCode, T data) {
        if (ApiCode.SUCCESS == apiCode) {
            throw new IllegalArgumentException("失败结果状态码不能为" + ApiCode.SUCCESS.getCode());
        }
        return result(apiCode, data);
    }

    /**
     * @param apiCode 错误码
     * @param data    数据
     * @param <T>     数据
     * @return ApiResult
     */
    public static <T> ApiResult<T> fail(ApiCode apiCode, T data, String msg) {
        if (ApiCode.SUCCESS == apiCode) {
            throw new IllegalArgumentException("失败结果状态码不能为" + ApiCode.SUCCESS.getCode());
        }
        return result(apiCode, msg, data);
    }


    /**
     * @param apiCode 错误码
     * @param <T>     数据
     * @return ApiResult
     */
    public static <T> ApiResult<T> fail(ApiCode apiCode, String errorNo, String errorMsg, T data, String msg) {
        if (ApiCode.SUCCESS == apiCode) {
            throw new IllegalArgumentException("失败结果状态码不能为" + ApiCode.SUCCESS.getCode());
        }
        return result(apiCode, errorNo, msg, errorMsg, data);
    }

    /**
     * @param key  key
     * @param data 数据
     * @param <T>  泛型
     * @return ApiResult
     */
    public static <T> ApiResult<HashMap<String, T>> fail(String key, T data) {
        // The failure code is FAIL, and msg comes from its friendly text.
        HashMap<String, T> map = new HashMap<>(1);
        map.put(key, data);
        return result(ApiCode.FAIL, map);
    }

    /**
     * 返回失败
     *
     * @param <T> 泛型
     * @return 失败信息
     */
    public static <T> ApiResult<T> fail() {
        return fail(ApiCode.FAIL);
    }

    /**
     * 返回没有
     *
     * @param <T> 泛型
     * @return 失败信息
     */
    public static <T> ApiResult<T> noData() {
        // Gives NOT_FOUND_DATA (404001) with success=false, so computeData() on it throws.
        return fail(ApiCode.NOT_FOUND_DATA);
    }


    /**
     * Whitespace-only strings count as blank, so they also trigger the friendly message.
     */
    private static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    @Override
    public String toString() {
        return "ApiResult{" +
                "errorMsg='" + errorMsg + '\'' +
                ", baseResult='" + super.toString() + '\'' +
                '}';
    }
}
