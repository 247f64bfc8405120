package com.selvezo.entity_module.cms.attention.params;

import com.selvezo.entity_module.cms.card.params.CardListParams;

/** 取消关注参数：设备 id + 页面 id + 用户 id */
public class AttentionCanelParams extends CardListParams {

    private String deviceid;

    public void setDeviceid(String deviceid) { this.deviceid = deviceid; }
}
