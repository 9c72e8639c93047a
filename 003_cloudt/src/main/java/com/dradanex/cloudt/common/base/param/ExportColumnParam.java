/*
 * One export column: the record field to read and the header title to print for it, as listed in
 * export request parameters.
 */
package com.dradanex.cloudt.common.base.param;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serial;
import java.io.Serializable;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class ExportColumnParam implements Serializable {
    @Serial
    private static final long serialVersionUID = 2984832826293809428L;

    @ApiModelProperty(value = "字段名称")
    private String field;

    @ApiModelProperty(value = "列名称")
    private String title;
}
