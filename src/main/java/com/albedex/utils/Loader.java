/*
 * Loads a native library on first use and declares two native methods.
 */
package com.albedex.utils;

public class Loader {
    static {
        System.loadLibrary("snail-login");
    }

    public static native String account();

    public static native String ssl(int i);

}
