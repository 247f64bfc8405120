package com.selvezo.tipsmodule.eventbus;

/** 关注状态变化，列表收到后刷新 */
public class AttentionEvent {
}
