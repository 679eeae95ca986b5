/*
 * Plain holder of host addresses passed in by the integrating app, one field per backend area;
 * every field stays null until it is set.
 */
package com.albedex.data;

/**
 * 接入方传递过来的host
 */
public class HostParams {
    /**
     * 用户中心
     */
    public String hostBusiness;
    /**
     * 配置信息
     */
    public String hostARK;
    /**
     * 充值
     */
    public String hostCreateOrder;
    /**
     * 登录相关
     */
    public String hostLogin;
    /**
     * 安全相关
     */
    public String hostSecurity;
    /**
     * 注册相关
     */
    public String hostRegister;
    /**
     * 短信相关
     */
    public String hostSMS;
    public String hostImprest;
    /**
     * sso相关
     */
    public String hostSSO;
    /**
     * https相关
     */
    public String hostHttps;
    public String hostSafe;
    public String picSessionID;
}
