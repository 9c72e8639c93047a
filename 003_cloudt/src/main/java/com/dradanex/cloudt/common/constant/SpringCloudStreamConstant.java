package com.dradanex.cloudt.common.constant;

/**
 * @description SpringCloudStream常量
 */
public interface SpringCloudStreamConstant {

    /**
     * 传输多租户ID
     */
    String HEADER_TENANT_ID = "current_tenant_id";
}
