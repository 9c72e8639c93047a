/*
 * Adds tree-position columns to the BaseModel columns: parent id, root id, left and right numbers,
 * depth and sort order. Nothing here computes or checks these values; callers keep them consistent
 * through plain setters. Unlike BaseModel's setters, these return void and cannot be chained.
 */
package com.dradanex.cloudt.common.base;

import com.dradanex.cloudt.common.annotation.Comment;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

/**
 * 多级树基类
 */
@MappedSuperclass
public abstract class BaseTreeModel extends BaseModel {
    private static final long serialVersionUID = -1736497525523946852L;
    /**
     * Parent value -1 matches the declared default of the pId column.
     */
    public static final long DEFAULT_PARENT = -1;

    @Column
    @Comment(value = "上级节点ID", defaultValue = "-1")
    private Long pId;

    @Column
    @Comment(value = "根节点ID")
    private Long rootId;

    @Column
    @Comment(value = "左节点序号")
    private Integer lft;

    @Column
    @Comment(value = "右节点序号")
    private Integer rgt;

    @Column
    @Comment(value = "深度", defaultValue = "0")
    private Integer depth;

    @Column
    @Comment(value = "顺序", defaultValue = "0")
    private Integer sortNo;

    public Long getPId() {
        return pId;
    }

    public Long getRootId() {
        return rootId;
    }

    public Integer getLft() {
        return lft;
    }

    public Integer getRgt() {
        return rgt;
    }

    public Integer getDepth() {
        return depth;
    }

    public Integer getSortNo() {
        return sortNo;
    }

    /**
     * The void return means this setter ends any chain begun with BaseModel setters.
     */
    public void setPId(Long pId) {
        this.pId = pId;
    }

    public void setRootId(Long rootId) {
        this.rootId = rootId;
    }

    public void setLft(Integer lft) {
        this.lft = lft;
    }

    public void setRgt(Integer rgt) {
        this.rgt = rgt;
    }

    public void setDepth(Integer depth) {
        this.depth = depth;
    }

    public void setSortNo(Integer sortNo) {
        this.sortNo = sortNo;
    }
}
