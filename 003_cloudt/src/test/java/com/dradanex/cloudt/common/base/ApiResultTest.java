/*
 * Checks how ApiResult fails and succeeds, how it converts to RpcResult, how the global default
 * error message is applied, and the code rules of ApiResult and BusinessException.
 */
package com.dradanex.cloudt.common.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dradanex.cloudt.common.exception.BusinessException;
import com.dradanex.cloudt.common.exception.CloudtExceptionHolder;

import org.junit.jupiter.api.Test;

class ApiResultTest {

    @Test
    void failedResultRefusesItsDataAndOkResultBecomesRpcResult() {
        ApiResult<String> failed = ApiResult.fail(ApiCode.NOT_FOUND_DATA);
        assertEquals(404001, failed.getCode());
        assertFalse(failed.isSuccess());
        assertEquals("数据不存在", failed.getMsg());
        // Reading data from a failed result throws. The exception keeps the result's message but
        // carries the BUSINESS_EXCEPTION code, not 404001.
        BusinessException e = assertThrows(BusinessException.class, failed::computeData);
        assertEquals("数据不存在", e.getMessage());
        assertEquals(ApiCode.BUSINESS_EXCEPTION.getCode(), e.getCode());

        // On a successful result the error message is dropped, so the RpcResult still carries
        // "done".
        ApiResult<String> ok = ApiResult.ok("x", "done").errorMsg("dropped");
        assertEquals("x", ok.computeData());
        RpcResult<String> rpc = ok.toRpcResult();
        assertEquals(200, rpc.getCode());
        assertTrue(rpc.isSuccess());
        assertEquals("done", rpc.getMsg());
        assertEquals("x", rpc.getData());
        assertEquals(ok.getTime(), rpc.getTime());
    }

    @Test
    void globalDefaultErrorMessageFillsErrorNo() {
        String before = CloudtExceptionHolder.getGlobalDefaultErrorMsg();
        assertEquals(before, ApiResult.fail().getMsg());
        try {
            // The blank value set next is ignored, so this template stays in force.
            CloudtExceptionHolder.setGlobalDefaultErrorMsg("系统繁忙({errorNo})");
            CloudtExceptionHolder.setGlobalDefaultErrorMsg(" ");
            // The blank message falls back to the global template, and {errorNo} takes E42. With
            // the null error number below, it becomes 001.
            assertEquals("系统繁忙(E42)", ApiResult.fail(ApiCode.DAO_EXCEPTION, "E42", null, null, " ").getMsg());
            assertEquals("系统繁忙(001)", ApiCode.FAIL.getMsgFriendly(null));
        } finally {
            // The default message is static state shared by other tests, so it is put back.
            CloudtExceptionHolder.setGlobalDefaultErrorMsg(before);
        }
    }

    @Test
    void codesAndExceptionsFollowTheirRules() {
        // Failing with the SUCCESS code is refused. A raw integer code is taken as it is, so 204
        // reports success and 404001 does not.
        assertThrows(IllegalArgumentException.class, () -> ApiResult.fail(ApiCode.SUCCESS, "no"));
        assertTrue(ApiResult.fail(204, "raw").isSuccess());
        assertFalse(ApiResult.fail(404001, "raw").isSuccess());
        assertEquals(ApiCode.NOT_FOUND, ApiCode.getApiCode(404));
        // An ApiCode gives its own number, 9905 for DAO_EXCEPTION; a plain int is kept unchanged.
        assertEquals(9905, new BusinessException(ApiCode.DAO_EXCEPTION, "x").getCode());
        assertEquals(7, new BusinessException(7, "x").getCode());
    }
}
