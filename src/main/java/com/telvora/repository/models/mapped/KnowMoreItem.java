/*
 * Plain holder for one entry produced by KnowMoreMapper: title, description, and either a single
 * bannerImageUrl when isBanner is true or an imageUrl list otherwise. The string and list fields
 * are public as well as exposed through getters and setters, so they can also be changed directly.
 */
package com.telvora.repository.models.mapped;

import java.util.List;

public final class KnowMoreItem {
    public String bannerImageUrl;
    public String description;
    public List<String> imageUrl;
    private boolean isBanner;
    public String title;

    public final String getBannerImageUrl() {
        return this.bannerImageUrl;
    }

    public final String getDescription() {
        return this.description;
    }

    public final List<String> getImageUrl() {
        return this.imageUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isBanner() {
        return this.isBanner;
    }

    public final void setBanner(boolean isBanner) {
        this.isBanner = isBanner;
    }

    public final void setBannerImageUrl(String bannerImageUrl) {
        this.bannerImageUrl = bannerImageUrl;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setImageUrl(List<String> imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
