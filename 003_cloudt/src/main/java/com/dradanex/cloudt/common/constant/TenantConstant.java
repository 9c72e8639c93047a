package com.dradanex.cloudt.common.constant;

/**
 * @description 多租户常量
 */
public interface TenantConstant {

    /**
     * 多租户配置服务 yml配置前缀
     */
    String CONFIG_SERVICE_PREFIX = "elitesland.tenant";

    /** 所有租户信息缓存 */
    String CACHE_ALL_KEY = "cloudt_tenant";

    // --------------------------- Header 相关常量 ---------------------------

    /**
     * 多租户标识
     */
    String HEADER_TENANT_ID = "X-Tenant-Id";

    // --------------------------- URI & URL 相关常量 ---------------------------

    /** HTTP协议头 */
    String PROTOCOL_HTTP = "http://";

    /** HTTPS协议头 */
    String PROTOCOL_HTTPS = "https://";

    /** 获取指定租户的db配置URI */
    String URI_PATH_DB_PREFIX = "/rpc/tenant/client/db";

    // --------------------------- defaultZone 配置 ---------------------------

    /** 多租户默认tenantId */
    Long DEFAULT_TENANT_ID = -1L;

    // --------------------------- 实体映射 ---------------------------

    /** 租户ID Filter名称 */
    String ENTITY_FILTER_NAME = "filterByTenantId";

    /** 租户组织ID Filter名称 */
    String ENTITY_FILTER_ORG_NAME = "filterByTenantOrgId";
}
