package com.tortetro.mobilesdk;

/**
 * 查询余额结果回调接口
 */
public abstract class OnQueryBalanceListener {

    /**
     * 查询结果回调接口
     *
     * @param result   余额查询结果，成功为0，或错误码，详见SnailErrorCode类中的错误码
     * @param balance 当result为0时，余额值为查询到的余额值，否则余额值为-1
     */
    public abstract void onResult(int result, int balance);
}
