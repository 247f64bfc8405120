package com.selvezo.service_hd_module.http.getip.service;

import com.selvezo.entity_module.hd.getip.params.GetipParams;
import com.selvezo.entity_module.hd.getip.GetipEntity;
import com.selvezo.service_cms_module.http.SelvezoBaseService;
import com.vallezo.R;

/** IP 归属地：POST hd/getip */
public class SelvezoGetipService extends SelvezoBaseService<GetipParams, GetipEntity> {

    /**
     * Uses the HD base URL instead of the CMS one; the request body holds no fields.
     */
    public SelvezoGetipService() { super(R.string.hd_base_url, "getip", GetipEntity.class); }
}
