/*
 * Response type for RPC calls; everything except its serial version comes from BaseResult.
 */
package com.dradanex.cloudt.common.base;

/**
 * RPC调用的统一响应结构
 *
 */
public class RpcResult<T> extends BaseResult<T, RpcResult<T>> {
    private static final long serialVersionUID = 2313640457393212893L;
}
