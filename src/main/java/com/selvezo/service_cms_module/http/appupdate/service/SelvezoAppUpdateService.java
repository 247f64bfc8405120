package com.selvezo.service_cms_module.http.appupdate.service;

import com.selvezo.entity_module.cms.appupdate.params.AppUpdateParams;
import com.selvezo.entity_module.cms.appupdate.AppUpdateEntity;
import com.selvezo.service_cms_module.http.SelvezoBaseService;

/** 版本检查：POST cms/appupdate */
public class SelvezoAppUpdateService extends SelvezoBaseService<AppUpdateParams, AppUpdateEntity> {

    /**
     * Binds AppUpdateParams to AppUpdateEntity at the appupdate path under the CMS base URL;
     * execute is inherited.
     */
    public SelvezoAppUpdateService() { super("appupdate", AppUpdateEntity.class); }
}
