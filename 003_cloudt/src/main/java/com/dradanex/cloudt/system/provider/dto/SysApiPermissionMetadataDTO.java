/*
 * Pairs an API endpoint, given by URI and method, with its permission code and the role codes
 * linked to it; @Data generates the accessors.
 */
package com.dradanex.cloudt.system.provider.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Set;

/**
 * API权限信息DTO
 *
 */
@Data
public class SysApiPermissionMetadataDTO implements Serializable {
    private static final long serialVersionUID = -7789587094301090395L;
    private String uri;
    private String method;
    private String permissionCode;
    private Set<String> roleCodes;
}
