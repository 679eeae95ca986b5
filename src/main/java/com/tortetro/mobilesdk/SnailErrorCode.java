package com.tortetro.mobilesdk;

/**
 * 移动游戏中心错误返回码
 *
 */
public class SnailErrorCode {
    /**
     * 成功
     */
    public static final int SNAIL_COM_PLATFORM_SUCCESS = 0;

    /**
     * 需要登录
     */
    public static final int SNAIL_COM_PLATFORM_ERROR_NEED_LOGIN = -1001;
    /**
     * 参数为空
     */
    public static final int SNAIL_COM_PLATFORM_ERROR_PARAM_IS_NULL = -1000;

    /**
     * 未初始化
     */
    public static final int SNAIL_COM_PLATFORM_ERROR_UNINIT = -1;

    /**
     * 用户取消登录
     */
    public static final int SNAIL_COM_PLATFORM_ERROR_CANCEL = -2;

    /**
     * 未知错误
     */
    public static final int SNAIL_COM_PLATFORM_ERROR_UNKNOW = -3;

    /**
     * 发送短信失败
     */
    public static final int SNAIL_COM_PLATFORM_ERROR_SEND_SMS_FAILED = -4;

    /**
     * 获取UUID错误
     */
    public static final int SNAIL_COM_PLATFORM_ERROR_UUID = -5;

    /**
     * 发送状态错误(网络超时、短信上传失败等)
     */
    public static final int SNAIL_COM_PLATFORM_ERROR_SEND_STATE = -6;

    /**
     * 服务器返回错误数据
     */
    public static final int SNAIL_COM_PLATFORM_ERROR_SERVER_RES_ERROR = -7;

    /**
     * 操作失败（发送短信失败、修改密码失败等，但timeout、网络、解析数据错误除外）
     */
    public static final int SNAIL_COM_PLATFORM_ERROR_OPERATION_FAILED = -8;

    /**
     * 网络错误等（除了timeout、连接服务器错误等网络错误以外的一些网络错误）
     */
    public static final int SNAIL_COM_PLATFORM_ERROR_NETWORK_ERROR = -9;

    /**
     * 一键注册失败
     */
    public static final int SNAIL_COM_PLATFORM_ERROR_ONE_KEY_REGISTER_FAILED = -10;

    /**
     * 账号登录失败
     */
    public static final int SNAIL_COM_PLATFORM_ERROR_LOGIN_FAIL = -11;

    /**
     * 账号冻结
     */
    public static final int SNAIL_COM_PLATFORM_ERROR_ACCOUNT_FROZEN = -12;

    /**
     * 账号锁定
     */
    public static final int SNAIL_COM_PLATFORM_ERROR_ACCOUNT_LOCKED = -13;

    /**
     * 密码错误
     */
    public static final int SNAIL_COM_PLATFORM_ERROR_PASSWORD_INCORRECT = -14;

    /**
     * 发送短信验证超时或信息验证失败
     */
    public static final int SNAIL_COM_PLATFORM_ERROR_SEND_SMS_TIMEOUT = -15;

    /**
     * 连接服务器失败
     */
    public static final int SNAIL_COM_PLATFORM_ERROR_CONNECT_TO_SERVER_FAILED = -16;

    /**
     * 验证失败（验证验证码、绑定手机号、获取绑定的手机号等都会返回此错误）
     */
    public static final int SNAIL_COM_PLATFORM_ERROR_VERIFY_FAILED = -17;

    /**
     * 注册失败（手机授权密码注册、邮箱注册都会返回此错误）
     */
    public static final int SNAIL_COM_PLATFORM_ERROR_REGISTER_FAILED = -18;

    /**
     * 用户支付取消
     */
    public static final int SNAIL_COM_PLATFORM_ERROR_PAY_CANCEL = -2002;

    /**
     * 用户已支付，无需等待，异步返回成功或失败
     */
    public static final int SNAIL_COM_PLATFORM_ERROR_PAY_REQUEST_SUBMITTED = -2003;

    /**
     * 支付系统未开通或返回维护状态
     */
    public static final int SNAIL_COM_PLATFORM_ERROR_PAY_CLOSED = -2004;

    /**
     * 支付失败
     */
    public static final int SNAIL_COM_PLATFORM_ERROR_PAY_FAILURE = -2005;

    /**
     * 会话过期: 此错误重新登陆可以恢复
     */
    public static final int SNAIL_COM_PLATFORM_ERROR_SESSION_OUTOFDATE = 1008;
}
