/*
 * Key names that carry the current user, tenant and auth token, plus the Bearer token type.
 */
package com.dradanex.cloudt.common.constant;

/**
 * @description 认证上下文常量
 */
public interface AuthenticationContextConstant {

    String CURRENT_USER_ID = "current_user_id";
    String CURRENT_USER_NAME = "current_user_name";
    String CURRENT_TENANT_ID = "X-Tenant-Id";
    String CURRENT_AUTH_TOKEN = "current_auth_token";
    String TOKEN_TYPE = "Bearer";
}
