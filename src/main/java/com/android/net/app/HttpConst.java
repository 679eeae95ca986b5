/*
 * Holds resource names that ResUtil.getString resolves at run time, so each name must match a
 * string resource in the app's package.
 */
package com.android.net.app;

public final class HttpConst {
    
    /**
     * Lower-case inner class name lets callers write HttpConst.string.NAME, in the style of
     * R.string.
     */
    public final class string {
        public static final String NET_OK = "android_net_ok";
        public static final String NET_ERROR = "android_net_error";
        public static final String NET_CONNECT_ERROR = "android_net_connect_error";
        public static final String NET_CONNECTING = "android_net_connecting";
        public static final String NET_CONNECT_TIME_OUT_ERROR = "android_net_connect_time_out_error";
        public static final String NET_RESPONSE_ERROR = "android_net_response_error";
        public static final String NET_OUT_OF_MEMORY = "android_net_out_of_memory";
    }
}
