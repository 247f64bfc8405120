/*
 * Callback pair that LoginOneKeyService uses to report the outcome of a one-key login.
 */
package com.selvezo.basemodule.service.impl;

/** 一键登录结果 */
public interface OneKeyLoginListener {
    void success();

    void failed();
}
