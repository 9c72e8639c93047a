/*
 * A concrete subclass with no fields of its own, so the abstract sortable, pageable query
 * parameters can be created directly.
 */
package com.dradanex.cloudt.common.base.param;

import io.swagger.annotations.ApiModel;

import java.io.Serial;

/**
 * 通用搜索参数对象基类
 */
@ApiModel(description = "通用搜索参数对象")
public class ComSearchParam extends AbstractOrderQueryParam {

    @Serial
    private static final long serialVersionUID = 4383751576000930789L;
}
