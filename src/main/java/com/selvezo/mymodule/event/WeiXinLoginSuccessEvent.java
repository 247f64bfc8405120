package com.selvezo.mymodule.event;

/**
 * 微信登录成功事件（EventBus）
 */
public class WeiXinLoginSuccessEvent {
}
