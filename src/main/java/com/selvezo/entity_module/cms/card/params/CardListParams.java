/*
 * Card-list request body; userid stays unset for guests, as in MyAttentionActivity.
 */
package com.selvezo.entity_module.cms.card.params;

/** 卡片列表参数：页面 id 与用户 id（关注参数也继承它） */
public class CardListParams {

    private String pageId;
    private String userid;

    public void setPageId(String pageId) { this.pageId = pageId; }
    public void setUserid(String userid) { this.userid = userid; }
}
