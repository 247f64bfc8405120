package com.selvezo.service_cms_module.http.dataacquisition.service;

import com.selvezo.entity_module.cms.dataacquisition.params.DataAcquisitionParams;
import com.selvezo.entity_module.cms.dataacquisition.DataAcquisitionEntity;
import com.selvezo.service_cms_module.http.SelvezoBaseService;

/** 崩溃信息上报：POST cms/dataacquisition */
public class SelvezoDataAcquisitionService extends SelvezoBaseService<DataAcquisitionParams, DataAcquisitionEntity> {

    /**
     * Crash-report endpoint on the CMS base URL; the four string fields of DataAcquisitionParams
     * form the body.
     */
    public SelvezoDataAcquisitionService() { super("dataacquisition", DataAcquisitionEntity.class); }
}
