/*
 * Crash-report request body serialised to JSON; each field is a plain string, so the caller
 * formats time and the other values before sending.
 */
package com.selvezo.entity_module.cms.dataacquisition.params;

/** 崩溃信息上报参数 */
public class DataAcquisitionParams {

    private String info;
    private String time;
    private String model;
    private String version;

    public void setInfo(String info) { this.info = info; }
    public void setTime(String time) { this.time = time; }
    public void setModel(String model) { this.model = model; }
    public void setVersion(String version) { this.version = version; }
}
