package com.selvezo.service_cms_module.http.search.service;

import com.selvezo.entity_module.cms.search.params.HotWordParams;
import com.selvezo.entity_module.cms.search.HotWordEntity;
import com.selvezo.service_cms_module.http.SelvezoBaseService;

/** 搜索热词：POST cms/search/hotword */
public class SelvezoHotWordService extends SelvezoBaseService<HotWordParams, HotWordEntity> {

    /**
     * Hot-word endpoint on the CMS base URL; HotWordParams has no fields, so the JSON body holds
     * no values.
     */
    public SelvezoHotWordService() { super("search/hotword", HotWordEntity.class); }
}
