/*
 * Holds one static login-process listener and one pay-process listener and forwards finish codes
 * to whichever is registered. With none registered, the finish calls do nothing, and a later set
 * replaces the earlier listener or clears it with null.
 */
package com.tortetro.sdkcore.open;

public class MiscCallbackListener {

    private static LoginProcessListener sOnLoginProcessListener = null;

    public static void setOnLoginProcessListener(LoginProcessListener l) {
        sOnLoginProcessListener = l;
    }

    public static void finishLoginProcess(int processCode) {
        // Reading the field once into a local means that the null check and the call both use the
        // same reference.
        LoginProcessListener l = sOnLoginProcessListener;
        if (l != null) {
            l.finishLoginProcess(processCode);
        }
    }

    private static PayProcessListener sOnPayProcessListener = null;

    public static void setOnPayProcessListener(PayProcessListener l) {
        sOnPayProcessListener = l;
    }

    public static PayProcessListener getsOnPayProcessListener() {
        return sOnPayProcessListener;
    }

    public static void finishPayProcess(int code) {
        PayProcessListener l = sOnPayProcessListener;
        if (l != null) {
            l.finishPayProcess(code);
        }
    }
}
