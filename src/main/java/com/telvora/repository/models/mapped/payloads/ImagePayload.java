/*
 * Holds an image update: image name, URL and user guid, plus three flag strings that each default
 * to "1". The class has no annotations, so under Gson's default naming the JSON keys are these
 * field names.
 */
package com.telvora.repository.models.mapped.payloads;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePayload {
    /**
     * Defaults to "1". setImageJson and set_app reject null, while set_custom_image and the
     * setters for name, URL and guid accept it.
     */
    private String imageJson = "1";

    private String imageName;

    private String imageUrl;

    private String is_custom_image = "1";

    private String is_app = "1";

    private String userguid;

    public final String getImageJson() {
        return this.imageJson;
    }

    public final String getImageName() {
        return this.imageName;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getUserguid() {
        return this.userguid;
    }

    public final String is_app() {
        return this.is_app;
    }

    /**
     * The snake_case accessors is_custom_image and set_custom_image mirror the field name.
     */
    public final String is_custom_image() {
        return this.is_custom_image;
    }

    public final void setImageJson(String imageJson) {
        Intrinsics.checkNotNullParameter(imageJson, "<set-?>");
        this.imageJson = imageJson;
    }

    public final void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setUserguid(String userguid) {
        this.userguid = userguid;
    }

    public final void set_app(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.is_app = str;
    }

    public final void set_custom_image(String str) {
        this.is_custom_image = str;
    }
}
