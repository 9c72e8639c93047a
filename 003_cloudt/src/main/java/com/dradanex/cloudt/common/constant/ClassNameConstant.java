package com.dradanex.cloudt.common.constant;

/**
 * @description 常用类名常量
 */
public interface ClassNameConstant {

    /** IdGenerator */
    String ID_GENERATOR = "com.dradanex.cloudt.core.provider.IdGenerator";

    /** TenantClient */
    String TENANT_CLIENT = "com.dradanex.cloudt.tenant.TenantClient";
}
