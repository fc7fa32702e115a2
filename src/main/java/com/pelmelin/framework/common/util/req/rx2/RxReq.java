package com.pelmelin.framework.common.util.req.rx2;

/**
 * Declares no members; RxReq$1 and RxReq$2 hold the request logic.
 */
public class RxReq {
}
