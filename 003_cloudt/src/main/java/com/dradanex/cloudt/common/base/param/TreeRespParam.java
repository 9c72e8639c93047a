/*
 * A tree node for responses, holding its identity, sort order, parent link and children of any
 * type. Two getters replace the stored values that Lombok would otherwise return unchanged.
 */
package com.dradanex.cloudt.common.base.param;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serial;
import java.io.Serializable;
import java.util.List;

import org.springframework.util.StringUtils;

@Data
public class TreeRespParam<T> implements Serializable {
    @Serial
    private static final long serialVersionUID = -3929015640548296343L;

    @ApiModelProperty(value = "节点ID", position = 1)
    private Long id;

    @ApiModelProperty(value = "节点编码", position = 2)
    private String code;

    @ApiModelProperty(value = "节点名称", position = 3)
    private String name;

    @ApiModelProperty(value = "顺序", position = 4)
    private Integer sortNo;

    @ApiModelProperty(value = "上级ID", position = 5)
    private Long parentId;

    @ApiModelProperty(value = "上级编码", position = 6)
    private String parentCode;

    @ApiModelProperty(value = "是否有子节点", position = 11)
    private Boolean hasChildren;

    @ApiModelProperty(value = "子节点", position = 12)
    private List<T> children;

    public String getParentCode() {
        // A blank or whitespace-only parent code reads as null, so root nodes look the same
        // whether they were stored with null or with empty text.
        return StringUtils.hasText(this.parentCode) ? this.parentCode : null;
    }

    public Boolean getHasChildren() {
        // An explicitly set flag wins, even false beside a non-empty list. Otherwise the result is
        // true only when children is non-null and non-empty.
        return this.hasChildren != null ? this.hasChildren : (this.children != null && !this.children.isEmpty() ? true : false);
    }
}
