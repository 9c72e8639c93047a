package com.dradanex.cloudt.common.constant;

/**
 * @description OpenFeign URI常量
 */
public interface OpenFeignConstant extends AuthenticationContextConstant {

    /** 共通http请求rpc接口前缀 */
    String URI_PREFIX = "/rpc";
}
