package com.cctvpay;

/** Stand-in for the pay SDK's web-page request bean (a page's share request; filled by Gson). */
public class JsRequestParam {
    private String url, title, content, imgUrl, type;

    public String getUrl() { return url; }
    public String getTitle() { return title; }
    public String getContent() { return content; }
    public String getImgUrl() { return imgUrl; }
    public String getType() { return type; }
}
