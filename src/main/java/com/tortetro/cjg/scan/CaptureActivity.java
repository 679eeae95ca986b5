package com.tortetro.cjg.scan;

/**
 * The slide menu's scanner: the QR scanner screen of com.zbar.lib.
 */
public class CaptureActivity extends com.zbar.lib.CaptureActivity {
}
