/*
 * Unfollow response; succeed is boxed here, unlike the int in AttentionAddEntity.
 */
package com.selvezo.entity_module.cms.attention;

/** 取消关注结果 */
public class AttentionCancelEntity {

    private Integer succeed;

    public Integer getSucceed() { return succeed; }
}
