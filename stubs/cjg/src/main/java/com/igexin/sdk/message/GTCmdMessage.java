// Stand-in for the Getui push SDK's command result (see GTIntentService).
package com.igexin.sdk.message;

public class GTCmdMessage {
}
