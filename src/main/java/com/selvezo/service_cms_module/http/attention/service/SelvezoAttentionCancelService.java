package com.selvezo.service_cms_module.http.attention.service;

import com.selvezo.entity_module.cms.attention.params.AttentionCanelParams;
import com.selvezo.entity_module.cms.attention.AttentionCancelEntity;
import com.selvezo.service_cms_module.http.SelvezoBaseService;

/** 取消关注：POST cms/attention/cancel */
public class SelvezoAttentionCancelService extends SelvezoBaseService<AttentionCanelParams, AttentionCancelEntity> {

    /**
     * Unfollow endpoint on the CMS base URL; it takes the parent of the follow params, so no
     * tagName is sent.
     */
    public SelvezoAttentionCancelService() { super("attention/cancel", AttentionCancelEntity.class); }
}
