/*
 * Holds a flat set of eight String values, each written under the key named in its
 * @SerializedName, which matches the field name. There is no nesting, default or check, and every
 * field stays null until its setter runs.
 */
package com.telvora.repository.models.mapped.payloads;

import com.google.gson.annotations.SerializedName;

public final class ShareLinkPayload {
    @SerializedName("bucket")
    private String bucket;
    @SerializedName("format")
    private String format;
    /**
     * height and width are Strings rather than numbers, so callers convert sizes to text
     * themselves and no range check happens here.
     */
    @SerializedName("height")
    private String height;
    @SerializedName("key")
    private String key;
    @SerializedName("opType")
    private String opType;
    /**
     * postData is a single String, so any structured content must already be turned into text
     * before setPostData is called.
     */
    @SerializedName("postData")
    private String postData;
    @SerializedName("url")
    private String url;
    @SerializedName("width")
    private String width;

    public final String getBucket() {
        return this.bucket;
    }

    public final String getFormat() {
        return this.format;
    }

    public final String getHeight() {
        return this.height;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getOpType() {
        return this.opType;
    }

    public final String getPostData() {
        return this.postData;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getWidth() {
        return this.width;
    }

    public final void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public final void setFormat(String format) {
        this.format = format;
    }

    public final void setHeight(String height) {
        this.height = height;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final void setOpType(String opType) {
        this.opType = opType;
    }

    public final void setPostData(String postData) {
        this.postData = postData;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setWidth(String width) {
        this.width = width;
    }
}
