/*
 * Carries the audit and identity fields of a record out to API clients, keeping no ownership or
 * tenant-org columns. Lombok's @Data generates getters, setters, equals, hashCode and toString
 * over all fields.
 */
package com.dradanex.cloudt.common.base;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

@Data
public class BaseViewModel implements Serializable {

    private static final long serialVersionUID = 8856368218499373995L;
    /**
     * The id is written to JSON as a string, so ids above 2^53 keep their exact digits in
     * JavaScript clients.
     */
    @ApiModelProperty("记录唯一ID")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    @ApiModelProperty("租户ID")
    private Long tenantId;

    @ApiModelProperty("备注")
    private String remark;

    @ApiModelProperty("记录创建者ID")
    private Long createUserId;

    @ApiModelProperty("记录创建者")
    private String creator;

    @ApiModelProperty("记录创建时间")
    private LocalDateTime createTime;

    /**
     * Starts at 0 rather than null, unlike the entity field.
     */
    @ApiModelProperty("记录最后更新者ID")
    private Long modifyUserId = 0L;

    @ApiModelProperty("记录最后更新者")
    private String updater;

    @ApiModelProperty("记录最后更新时间")
    private LocalDateTime modifyTime;

    /**
     * Starting at 0 marks a new view as not deleted.
     */
    @ApiModelProperty("逻辑删除，0：未删除，1：已删除")
    private Integer deleteFlag = 0;

    @ApiModelProperty("锁版本")
    private Integer auditDataVersion;
}
