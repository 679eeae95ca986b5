/*
 * Carries the user, game and role identity sent to the game server; fastjson fills it through the
 * annotated setters, and toJsonString writes it back out.
 */
package com.tortetro.cjg.h5game.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 用户注册信息到游戏服
 */
public class H5LoginInfo {

     /*nFUserId	用户ID
        nFAppId	游戏ID
        cFIdentity	角色账号
        */

    private int NFAppId;

    private String CFIdentity;

    private String NFUserId;

    public int getNFAppId() {
        return NFAppId;
    }

    @JSONField(name = "nFAppId")
    public void setNFAppId(int NFAppId) {
        this.NFAppId = NFAppId;
    }

    public String getCFIdentity() {
        return CFIdentity;
    }

    @JSONField(name = "cFIdentity")
    public void setCFIdentity(String CFIdentity) {
        this.CFIdentity = CFIdentity;
    }

    public String getNFUserId() {
        return NFUserId;
    }

    @JSONField(name = "nFUserId")
    public void setNFUserId(String NFUserId) {
        this.NFUserId = NFUserId;
    }

    /**
     * Builds the JSON by hand with the app ID unquoted and the other two values quoted, so 7, a
     * and 9 give {"nFAppId":7,"cFIdentity":"a","nFUserId":"9"}.
     */
    public String toJsonString() {
        return "{" +
                "\"nFAppId\":" + NFAppId +
                ",\"cFIdentity\":\"" + CFIdentity + '\"' +
                ",\"nFUserId\":\"" + NFUserId + '\"' +
                '}';
    }
}
