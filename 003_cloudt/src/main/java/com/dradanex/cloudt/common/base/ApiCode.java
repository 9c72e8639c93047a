/*
 * Maps API status codes to fixed Chinese messages. getApiCode turns a numeric code back into a
 * constant. getMsgFriendly gives the text shown to users, and ApiResult.result uses it whenever no
 * message is supplied. Several constants share a code: 401, 403 and 404 each appear twice.
 */
package com.dradanex.cloudt.common.base;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.dradanex.cloudt.common.exception.CloudtExceptionHolder;

import java.util.Map;

import org.springframework.util.StringUtils;

/**
 * 模块接口状态码
 *
 */
public enum ApiCode {
    /**
     * SUCCESS
     */
    SUCCESS(200, "操作成功"),
    /**
     * 错误请求
     */
    BAD_REQUEST(400, "请求有误"),
    /**
     * 未授权（未登录）
     */
    UNAUTHORIZED(401, "暂未登录或token已经过期"),
    /**
     * 没有权限
     */
    NOT_PERMISSION(403, "没有权限"),
    /**
     * 请求不存在
     */
    NOT_FOUND(404, "你请求的资源不存在"),
    /**
     * 数据不存在
     */
    NOT_FOUND_DATA(404001, "数据不存在"),
    /**
     * 请求方式不支持
     */
    METHOD_NOT_SUPPORT(405, "请求方式不支持"),
    /**
     * 请求参数解析异常
     */
    PARAMETER_PARSE_EXCEPTION(400001, "请求参数解析异常"),
    /**
     * 请求参数校验异常
     */
    PARAMETER_EXCEPTION(400002, "请求参数校验异常"),
    /**
     * 操作失败
     */
    FAIL(500, "操作失败"),
    /**
     * 系统异常
     */
    SYSTEM_EXCEPTION(500001, "系统异常"),
    /**
     * 参数检验失败
     */
    VALIDATE_FAILED(404, "参数检验失败"),
    /**
     * 未授权（没有相关权限）
     */
    FORBIDDEN(403, "没有相关权限"),
    /**
     * 客户端验证失败
     */
    AUTHENTICATION_CLIENT_FORBIDDEN(401, "客户端验证失败"),
    /**
     * 登录失败
     */
    LOGIN_EXCEPTION(4000, "登录失败"),
    /**
     * HTTP Media 类型异常
     */
    HTTP_MEDIA_TYPE_EXCEPTION(9903, "HTTP Media 类型异常"),
    /**
     * 业务处理异常
     */
    BUSINESS_EXCEPTION(9904, "业务处理异常"),
    /**
     * 数据库处理异常
     */
    DAO_EXCEPTION(9905, "数据库处理异常"),
    /**
     * 验证码校验异常
     */
    VERIFICATION_CODE_EXCEPTION(9906, "验证码校验异常"),
    /**
     * 登录授权异常
     */
    AUTHENTICATION_EXCEPTION(9907, "登录授权异常"),
    /**
     * 身份认证不正确
     */
    UNAUTHENTICATED_EXCEPTION(9908, "身份认证不正确"),
    /**
     * 没有访问权限
     */
    UNAUTHORIZED_EXCEPTION(9909, "没有访问权限"),
    /**
     * 匿名用户，未授权访问
     */
    UNAUTHORIZED_ANONYMOUS(9910, "匿名用户，未授权访问"),
    /**
     * 用户信息未找到
     */
    NO_USER_FOUND_EXCEPTION(9911, "用户信息未找到"),
    /**
     * 用户账号已被禁用
     */
    USER_DISABLED_EXCEPTION(9912, "用户账号已被禁用"),
    /**
     * token已被禁止访问
     */
    TOKEN_ACCESS_FORBIDDEN(9913, "token已被禁止访问"),
    /**
     * 服务调用失败
     */
    CLOUD_SERVICE_EXCEPTION(9914, "服务调用失败"),
    /**
     * 服务不可用
     */
    CLOUD_SERVICE_UNAVAILABLE(9915, "服务不可用"),
    /**
     * 线程池溢出
     */
    THREAD_OVERFLOW(9916, "线程池溢出"),
    /**
     * 服务器响应超时
     */
    SERVER_RESPONSE_TIMEOUT(9917, "服务器响应超时"),
    /**
     * ROCKETMQ主题消息为空
     */
    ROCKETMQ_MESSAGE_EMPTY(9918, "MQ消息主题消息为空");

    /**
     * code编码
     */
    private final int code;
    /**
     * 中文信息描述
     */
    private final String msg;

    /**
     * Codes are not unique, so nothing here can enforce a one-to-one link between code and
     * constant.
     */
    ApiCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Scans in declaration order and returns the first match, so 404 resolves to NOT_FOUND, never
     * VALIDATE_FAILED, and 403 resolves to NOT_PERMISSION. A code with no match, such as 999,
     * yields SUCCESS rather than null.
     */
    public static ApiCode getApiCode(int apiRespCode) {
        for (ApiCode value : ApiCode.values()) {
            if (value.getCode() == apiRespCode) {
                return value;
            }
        }
        return SUCCESS;
    }

    public int getCode() {
        return this.code;
    }

    public String getMsg() {
        return this.msg;
    }

    /**
     * Several internal codes collapse into one short user message, so permission and account
     * problems all read as no permission. errorNo is only used by the fallback branch and may be
     * null.
     */
    public String getMsgFriendly(String errorNo) {
        switch (this) {
            case SUCCESS:
                return SUCCESS.getMsg();
            case UNAUTHORIZED:
                return "认证已过期，请重新登录";
            case NOT_PERMISSION:
            case FORBIDDEN:
            case AUTHENTICATION_CLIENT_FORBIDDEN:
            case UNAUTHENTICATED_EXCEPTION:
            case UNAUTHORIZED_EXCEPTION:
            case UNAUTHORIZED_ANONYMOUS:
            case NO_USER_FOUND_EXCEPTION:
            case USER_DISABLED_EXCEPTION:
            case TOKEN_ACCESS_FORBIDDEN:
                return "没有权限";
            case NOT_FOUND:
            case NOT_FOUND_DATA:
                return "数据不存在";
            case LOGIN_EXCEPTION:
            case AUTHENTICATION_EXCEPTION:
                return "登录失败";
            case VERIFICATION_CODE_EXCEPTION:
                return "验证码错误";
            case PARAMETER_PARSE_EXCEPTION:
                return "数据格式不正确";
            case BAD_REQUEST:
            case METHOD_NOT_SUPPORT:
            case FAIL:
            case SYSTEM_EXCEPTION:
            case VALIDATE_FAILED:
            case HTTP_MEDIA_TYPE_EXCEPTION:
            case BUSINESS_EXCEPTION:
            case DAO_EXCEPTION:
            case PARAMETER_EXCEPTION:
            case CLOUD_SERVICE_EXCEPTION:
            case CLOUD_SERVICE_UNAVAILABLE:
            case THREAD_OVERFLOW:
            case SERVER_RESPONSE_TIMEOUT:
            case ROCKETMQ_MESSAGE_EMPTY:
            // Listing the remaining constants next to default sends them, and any constant added
            // later, to the same generic message.
            default:
                String msg = null;
                // A global template is applied only when it has non-whitespace text. Hutool
                // replaces {errorNo} placeholders from the map, and a null errorNo becomes "001".
                // For example, the template "busy, ref {errorNo}" with a null errorNo gives "busy,
                // ref 001".
                if (StringUtils.hasText(CloudtExceptionHolder.getGlobalDefaultErrorMsg())) {
                    msg = StrUtil.format(CloudtExceptionHolder.getGlobalDefaultErrorMsg(), Map.of("errorNo", ObjectUtil.defaultIfNull(errorNo, "001")));
                }
                // When no template text is set, msg is still null, so the fixed "系统繁忙, 请稍后再试"
                // message is returned.
                return ObjectUtil.defaultIfNull(msg, "系统繁忙, 请稍后再试");
        }
    }
}
