/*
 * Crash-report response holding only the succeed flag parsed from JSON.
 */
package com.selvezo.entity_module.cms.dataacquisition;

/** 崩溃信息上报结果 */
public class DataAcquisitionEntity {

    private int succeed;
}
