package com.dradanex.cloudt.common.constant;

/**
 * @description 缓存Key前缀
 */
public interface CacheKey {

    /** 自定义缓存前缀名称 */
    String PREFIX_DEFAULT = "tenant_default";

    /** 全量app */
    String CACHE_APP_ALL = "cloudt_app";

    /** udc */
    String CACHE_UDC = "cloudt_udc";

    /** API元数据 */
    String CACHE_API_METADATA = "cloudt_api_metadata";

    /** 角色权限 */
    String CACHE_ROLE_PERMISSION = "role_permission";

    /** 角色权限 */
    String CACHE_ROLE_PERMISSION_MENU = "role_permission_menu";

    /** 角色权限 */
    String CACHE_ROLE_PERMISSION_ACTION = "role_permission_action";

    /** 权限动作分派角色 */
    String CACHE_PERMISSION_ACTION_ROLE = "permission_action_role";

}
