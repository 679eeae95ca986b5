/*
 * Callback with empty default bodies: XPermission calls the code-and-permission pair for single
 * requests and the array pair for batch requests.
 */
package com.snail.card.util.permission;

public class OnRequestPermissionCallback {
    public void onGranted(int requestCode, String permission) { }

    public void onDenied(int requestCode, String permission) { }

    public void onGranted(String[] permissions) { }

    public void onDenied(String[] permissions) { }
}
