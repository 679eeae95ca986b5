package com.cyrorel.cashier.data;

/**
 * 收银台域名信息，BillingService.initHostParams 按沙盒或正式环境写入
 */
public class HostParams {
    /**
     * 收银台
     */
    public String hostCashier;
    /**
     * sso登录
     */
    public String hostSSO;
    /**
     * 账号绑定、aid
     */
    public String hostBind;
    /**
     * 安全相关
     */
    public String hostSecurity;
    /**
     * 云接口
     */
    public String hostCloudApi;
    /**
     * 话费充值
     */
    public String hostImprest;
    /**
     * 验证码图片返回的会话
     */
    public String sessionID;
}
