package com.tortetro.cjg.common.share.sina;

/**
 * @Description: 常量存储类
 */
public interface Constants {
    //新浪微博开放平台上直接复制，确保应用APP_KEY与应用包名对应的签名一致
    public static final String  APP_KEY      ="YOUR_WEIBO_APP_KEY";
    
    //应用的回调页
    public static final String  REDIRECT_URL = "http://www.share.example";
    /**
     * Scope 是 OAuth2.0 授权机制中 authorize 接口的一个参数。
     * 目前 Scope 支持传入多个 Scope 权限，用逗号分隔。
     */
    public static final String  SCOPE           =
            "email," +
                    "direct_messages_read," +
                    "direct_messages_write," +
                    "friendships_groups_read," +
                    "friendships_groups_write," +
                    "statuses_to_me_read," +
                    "follow_app_official_microblog," + "invitation_write";

}
