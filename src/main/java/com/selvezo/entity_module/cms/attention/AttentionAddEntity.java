/*
 * Follow response, read from JSON by the base service.
 */
package com.selvezo.entity_module.cms.attention;

/** 关注结果 */
public class AttentionAddEntity {

    private int succeed;

    public int getSucceed() { return succeed; }
}
