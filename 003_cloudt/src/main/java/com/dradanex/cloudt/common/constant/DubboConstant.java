package com.dradanex.cloudt.common.constant;

/**
 * @description dubbo请求常量
 */
public interface DubboConstant extends AuthenticationContextConstant {

}
