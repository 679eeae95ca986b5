// Stand-in for the Getui push SDK's notification message (see GTIntentService).
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
