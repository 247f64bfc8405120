/*
 * Plain holder for a web page share. Its fields are package-private so WeiXinShareService reads
 * them directly; only the setters are public.
 */
package com.selvezo.basemodule.service.share;

/** 微信网页分享参数；type 为 "1" 时分享到朋友圈 */
public class WeiXinShareParam {
    /**
     * Any field left unset stays null and is copied into the message as null.
     */
    String webpageUrl, title, description, urlImg, type;

    public void setWebpageUrl(String webpageUrl) { this.webpageUrl = webpageUrl; }
    public void setTitle(String title) { this.title = title; }
    public void setDescription(String description) { this.description = description; }
    public void setUrlImg(String urlImg) { this.urlImg = urlImg; }
    public void setType(String type) { this.type = type; }
}
