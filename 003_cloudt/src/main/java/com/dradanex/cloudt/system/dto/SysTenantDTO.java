/*
 * Carries one tenant's identity, type, isolation strategy, domains and database placement between
 * layers as a serializable bean. Lombok's @Data generates the accessors, equals, hashCode and
 * toString from these fields.
 */
package com.dradanex.cloudt.system.dto;

import com.dradanex.cloudt.common.constant.TenantIsolateStrategy;
import com.dradanex.cloudt.system.constant.TenantType;
import lombok.Data;

import java.io.Serializable;
import java.util.Set;

/**
 * 系统租户DTO对象
 *
 */
@Data
public class SysTenantDTO implements Serializable {
    private static final long serialVersionUID = -9133437108576656370L;
    private Long id;
    private String tenantCode;
    private String tenantName;
    private Long sysUserId;
    private TenantType type;
    private TenantIsolateStrategy isolationStrategy;
    private Boolean dbInitialized;
    private String tenantDomain;
    private String customDomain;
    private Long databaseSourceId;
    private String schemaName;
    private String industry;
    private String customer;
    /**
     * Being a Set, this holds each application code at most once, so duplicates collapse into a
     * single entry.
     */
    private Set<String> appCodes;
}
