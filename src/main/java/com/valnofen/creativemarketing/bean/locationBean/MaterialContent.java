package com.valnofen.creativemarketing.bean.locationBean;

/**
 * One content block of an article or material. It is read from the contentls lists and also
 * serialised by Gson into the content request parameter, so the field names are the JSON keys.
 * contentType: "1" title (HTML), "2" text (HTML), "3" image URL, "4" video URL.
 */
public class MaterialContent {

    private String contentType;
    private String content;
    private String contentOrder;

    public MaterialContent() {
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentOrder() {
        return contentOrder;
    }

    public void setContentOrder(String contentOrder) {
        this.contentOrder = contentOrder;
    }
}
