package com.cyrorel.weixin;

/**
 * 占位
 */

public final class R {
    /**
     * 禁止用此构造函数创建R的实例
     */
    private R() {
    }
}
