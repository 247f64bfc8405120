/*
 * Each hook is empty, and SelvezoBaseService posts every one of them to the main looper.
 */
package com.selvezo.service_cms_module.callback;

/** 请求回调（主线程）：onStart，然后 onSuccess 或 onError，最后 onComplete；按需覆写 */
public class SelvezoSimpleCallback<T> {

    public void onStart() {}
    public void onSuccess(T result) {}
    public void onError(int code, String message) {}
    public void onComplete() {}
}
