/*
 * Paging and sorting input for list queries: a page index, a page size and a list of sort items,
 * with Lombok accessors and Swagger metadata.
 */
package com.dradanex.cloudt.common.base.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serial;
import java.io.Serializable;
import java.util.List;

/**
 * 分页排序查询参数
 * <p>
 * current is the zero-based page index.
 */
@Data
@ApiModel("分页排序查询参数对象")
public class OrderQueryParam implements Serializable {
    @Serial
    private static final long serialVersionUID = 2390213650349893707L;

    /**
     * Because the index is zero-based, page 2 with size 10 starts at record 20.
     */
    @ApiModelProperty(value = "当前页, 从0开始", position = 100)
    private int current = 0;

    @ApiModelProperty(value = "每页记录数", position = 101)
    private int size = 10;

    @ApiModelProperty(value = "排序", position = 102)
    private List<OrderItem> orders;
}
