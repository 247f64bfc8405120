package com.selvezo.service_cms_module.http.card.service;

import com.selvezo.entity_module.cms.card.params.CardListParams;
import com.selvezo.entity_module.cms.card.CardListEntity;
import com.selvezo.service_cms_module.http.SelvezoBaseService;

/** 卡片列表：POST cms/cardlist */
public class SelvezoCardListService extends SelvezoBaseService<CardListParams, CardListEntity> {

    /**
     * Card-list endpoint on the CMS base URL; MyAttentionActivity calls it with page id attention.
     */
    public SelvezoCardListService() { super("cardlist", CardListEntity.class); }
}
