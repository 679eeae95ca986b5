package com.tortetro.mobilesdk;

/**
 * 开发调试相关标记
 */
public final class DebugFlags {
    /**
     * 调试开关
     */
    private static boolean DEBUG = true;
}
