package com.selvezo.service_hd_module.callback;

import com.selvezo.service_cms_module.callback.SelvezoSimpleCallback;

/** HD（互动）接口的回调，与 CMS 回调相同 */
public class SelvezoHDSimpleCallback<T> extends SelvezoSimpleCallback<T> {
}
