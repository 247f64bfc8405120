/*
 * One card-list row as parsed from the cardlist response; every field stays a string, including
 * flags and the publish date.
 */
package com.selvezo.entity_module.cms.attention;

/** 卡片列表的一行（一篇文章及其来源页） */
public class RowEntity {

    /**
     * Article id, distinct from attentionPageId, which identifies the source page used for follow
     * requests.
     */
    private String id;
    private String title;
    private String thumb;
    private String tagLogo;
    private String attentionTag;//来源名
    private String attentionPageId;//来源页
    private String tagIsAttention;//"1" 已关注
    private String publishDate;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getThumb() { return thumb; }
    public String getTagLogo() { return tagLogo; }
    public String getAttentionTag() { return attentionTag; }
    public String getAttentionPageId() { return attentionPageId; }
    public String getTagIsAttention() { return tagIsAttention; }
    public String getPublishDate() { return publishDate; }
}
