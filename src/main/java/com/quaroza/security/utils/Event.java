package com.quaroza.security.utils;

/**
 * 事件名
 */
public enum Event {
    /**
     * 空
     */
    NULL,
    /**
     * 路由URL变化事件
     */
    ROUTE_URL_UPDATE,
    /**
     * 设备初始化事件
     */
    DEVICE_INIT,
    /**
     * 认证服务器维护
     */
    AUTH_SERVER_MAINTENANCE,
    /**
     * 认证缺少系统权限
     */
    AUTH_SYSTEM_PERMISSION,
    /**
     * 图形验证码结果
     */
    REGISTER_GET_GRAPHIC_CAPTCHA,
    /**
     * 短信/语音验证码发送结果
     */
    AUTH_SMS_PIN,
    /**
     * 验证码校验结果
     */
    AUTH_VALIDATE_PIN,
    /**
     * 服务器要求图形验证码
     */
    REQUEST_GRAPHIC_CAPTCHA;
}
