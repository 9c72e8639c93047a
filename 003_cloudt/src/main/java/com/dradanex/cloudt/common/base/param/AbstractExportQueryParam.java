/*
 * Carries an export request on top of the sortable query parameters: the columns to write for the
 * main records and for their detail records, each as a field and title pair, plus the name of the
 * file to produce.
 */
package com.dradanex.cloudt.common.base.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serial;
import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel("可排序查询导出数据参数对象")
public class AbstractExportQueryParam extends AbstractOrderQueryParam {
    @Serial
    private static final long serialVersionUID = 5869225669096463692L;

    @ApiModelProperty(value = "导出列", example = "",position = 1)
    private List<ExportColumnParam> exportColumn;
    @ApiModelProperty(value = "导出列的明细记录列", example = "",position = 2)
    private List<ExportColumnParam> exportDetailColumn;
    @ApiModelProperty(value = "导出文件的名称", example = "订单列表.xlsx",position = 3)
    private String fileName;
}
