package com.dradanex.cloudt.common.config;

import org.springframework.context.annotation.Import;

/**
 * @description CloudtCommon自动配置类
 */
@Import({})
public class CloudtCommonAutoConfiguration {
}
