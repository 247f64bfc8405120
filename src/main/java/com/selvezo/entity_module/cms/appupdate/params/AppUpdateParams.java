/*
 * Request body for the version check; only the json string is sent.
 */
package com.selvezo.entity_module.cms.appupdate.params;

/** 版本检查参数：json = 平台_版本名_qishi */
public class AppUpdateParams {

    private String json;

    public void setJson(String json) { this.json = json; }
}
