/*
 * Follow request body: inherited page, user and device ids plus tagName.
 */
package com.selvezo.entity_module.cms.attention.params;

/** 关注参数：取消关注的字段 + 标签名 */
public class AttentionAddParams extends AttentionCanelParams {

    private String tagName;

    public void setTagName(String tagName) { this.tagName = tagName; }
}
