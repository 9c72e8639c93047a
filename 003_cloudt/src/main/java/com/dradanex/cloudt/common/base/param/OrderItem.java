/*
 * One sort instruction for a query, a column name plus a direction, with Lombok accessors and
 * Swagger metadata in this field order.
 */
package com.dradanex.cloudt.common.base.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serial;
import java.io.Serializable;

/**
 * 排序项
 */
@Data
@ApiModel("排序项")
public class OrderItem implements Serializable {
    @Serial
    private static final long serialVersionUID = -4504342938931371413L;

    @ApiModelProperty(value = "排序字段", position = 1)
    private String column;

    /**
     * True by default, so an item that gives no direction sorts ascending.
     */
    @ApiModelProperty(value = "是否升序", position = 2)
    private boolean asc = true;
}
