/*
 * Parses a login reply once the base code is 1, taking uid and userName from the passport object
 * and the token fields from the oauthToken object. Every field keeps its default, an empty string
 * or 0, when the code is not 1, its object is missing or its key is absent. A JSON error is
 * printed and ends parsing, so the fields after the failing one stay at their defaults.
 */
package com.albedex.session.response;

import org.json.JSONException;
import org.json.JSONObject;

public class ArkLoginResponse extends BaseResponse {

    String uid = "";
    String userName = "";

    String accessToken = "";
    String tokenType = "";
    String refreshToken = "";
    int expiresIn;
    String scope = "";

    public ArkLoginResponse(String sContent) {
        super(sContent);
        if (getCode() == 1) {
            try {
                JSONObject jsonObject = new JSONObject(sContent);
                // optJSONObject yields null for a missing key or a non-object value, so either
                // case skips the block instead of throwing.
                if (jsonObject.optJSONObject("passport") != null) {
                    JSONObject passportObject = jsonObject.getJSONObject("passport");
                    if (passportObject.has("uid"))
                        uid = passportObject.getString("uid");
                    if (passportObject.has("userName"))
                        userName = passportObject.getString("userName");
                }
                if (jsonObject.optJSONObject("oauthToken") != null) {
                    JSONObject oauthTokenObject = jsonObject.getJSONObject("oauthToken");
                    if (oauthTokenObject.has("access_token"))
                        accessToken = oauthTokenObject.getString("access_token");
                    if (oauthTokenObject.has("token_type"))
                        tokenType = oauthTokenObject.getString("token_type");
                    if (oauthTokenObject.has("refresh_token"))
                        refreshToken = oauthTokenObject.getString("refresh_token");
                    // getInt also accepts a numeric string such as "3600"; any other value throws
                    // and leaves expiresIn at 0 and scope empty.
                    if (oauthTokenObject.has("expires_in"))
                        expiresIn = oauthTokenObject.getInt("expires_in");
                    if (oauthTokenObject.has("scope"))
                        scope = oauthTokenObject.getString("scope");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public String getUserName() {
        return userName;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getScope() {
        return scope;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getUid() {
        return uid;
    }

}
