/*
 * Loads a native library on first class use and declares one native method.
 */
package com.albedex.utils;

public class GameLoader {
    static {
        System.loadLibrary("snail-pay-game");
    }

    public static native String access(int num);
}
