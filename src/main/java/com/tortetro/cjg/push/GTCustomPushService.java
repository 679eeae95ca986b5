/*
 * Subclasses the push SDK's PushService without adding or overriding anything.
 */
package com.tortetro.cjg.push;

import com.igexin.sdk.PushService;

public class GTCustomPushService extends PushService {

}
