/*
 * Carries one administrative region as three code and name pairs for province, city and county,
 * serializable and described for the API docs, with Lombok generating accessors, equals, hashCode
 * and toString.
 */
package com.dradanex.cloudt.common.base.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel(description = "行政区域信息")
public class AreaVO implements Serializable {

    private static final long serialVersionUID = -1948551902501473201L;

    /**
     * Each code and its name share a position value (1 province, 2 city, 3 county), so the pairs
     * sort together in the generated docs.
     */
    @ApiModelProperty(value = "省份编码", position = 1)
    private String provinceCode;

    @ApiModelProperty(value = "省份名称", position = 1)
    private String provinceName;

    @ApiModelProperty(value = "市编码", position = 2)
    private String cityCode;

    @ApiModelProperty(value = "市名称", position = 2)
    private String cityName;

    @ApiModelProperty(value = "县编码", position = 3)
    private String countyCode;

    @ApiModelProperty(value = "县名称", position = 3)
    private String countyName;

}
