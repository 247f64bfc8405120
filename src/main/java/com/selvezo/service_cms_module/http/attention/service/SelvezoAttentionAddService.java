package com.selvezo.service_cms_module.http.attention.service;

import com.selvezo.entity_module.cms.attention.params.AttentionAddParams;
import com.selvezo.entity_module.cms.attention.AttentionAddEntity;
import com.selvezo.service_cms_module.http.SelvezoBaseService;

/** 关注：POST cms/attention/add */
public class SelvezoAttentionAddService extends SelvezoBaseService<AttentionAddParams, AttentionAddEntity> {

    /**
     * Follow endpoint on the CMS base URL; the body carries page, user and device ids plus
     * tagName.
     */
    public SelvezoAttentionAddService() { super("attention/add", AttentionAddEntity.class); }
}
