/*
 * Serializable transfer object for basic organisation data, with Lombok-generated methods.
 */
package com.dradanex.cloudt.system.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 组织基础信息DTO
 *
 */
@Data
public class SysOrgBasicDTO implements Serializable {
    private static final long serialVersionUID = 5513446218853154447L;
}
