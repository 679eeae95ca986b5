/*
 * Constant settings for a message push service: its host, its port held as a String, and an API
 * key.
 */
package com.tortetro.cjg.common.config;

public class AppConfig {

   public static final String MSG_PUSH_ADDRESS="msg.push.example";
   public static final String MSG_PUSH_PORT="8080";
   /**消息推送APIKEY*/
   public static final String MSG_PUSH_APIKEY="PUSH_API_KEY_PLACEHOLDER";
}
