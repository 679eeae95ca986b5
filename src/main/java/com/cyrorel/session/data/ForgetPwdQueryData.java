/*
 * Merges the results of two separate forgot-password lookups, one for email and one for mobile,
 * into one holder. Each setter copies a bind flag and an address from its own response, so the two
 * can be filled in either order. A half that is never set stays false and null.
 */
package com.cyrorel.session.data;

import com.cyrorel.session.response.ForgetPwdQueryEmailResponse;
import com.cyrorel.session.response.ForgetPwdQueryMobileResponse;

/**
 * 邮箱与手机绑定信息
 */
public class ForgetPwdQueryData {
    private boolean bindEmail;
    private String email;
    private boolean bindMobile;
    private String mobile;

    /**
     * Overwrites both email fields together. A response parsed from a reply whose code was not 1
     * carries false and null, and those replace any earlier values.
     */
    public void setEmailResponse(ForgetPwdQueryEmailResponse response) {
        this.bindEmail = response.isBind();
        this.email = response.getEmail();
    }

    public void setMobileResponse(ForgetPwdQueryMobileResponse response) {
        this.bindMobile = response.isBind();
        this.mobile = response.getMobile();
    }

    /**
     * 是否绑定邮箱
     */
    public boolean isBindEmail() {
        return bindEmail;
    }

    /**
     * 获取绑定邮箱地址
     */
    public String getEmail() {
        return email;
    }

    /**
     * 是否绑定手机
     */
    public boolean isBindMoblie() {
        return bindMobile;
    }

    /**
     * 获取绑定手机号
     */
    public String getMobile() {
        return mobile;
    }
}
