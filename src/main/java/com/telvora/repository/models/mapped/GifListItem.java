/*
 * Represents one GIF gallery entry. mapFrom copies an API ItemsItem into the receiver's own fields
 * and returns it, and the Parcelable members let the entry be passed between Android components.
 * mapFrom replaces missing strings with "", a missing gallery id with 0 and a missing created flag
 * with -1. For a URL ending in ".gif" it keeps that URL as gifUrl and derives a ".jpg" thumbnail
 * URL from it. writeToParcel and the Parcel constructor must handle the eight fields in the same
 * order, and CREATOR rebuilds instances through that constructor.
 */
package com.telvora.repository.models.mapped;

import kotlin.text.StringsKt;

import analytics.DateUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvora.repository.models.api.gifListing.ItemsItem;

public final class GifListItem implements Mapper<ItemsItem, GifListItem>, Parcelable {
    /**
     * Android finds this static field by name when it recreates a GifListItem from a Parcel.
     */
    public static final CREATOR CREATOR = new CREATOR();
    private String gifCreatedDate;
    private String gifFrameUrl;
    private Integer gifGalleryId;
    private String gifThumbnailUrl;
    private String gifUrl;
    /**
     * Starts at 0 for a new instance. mapFrom replaces it with -1 when the source has no value,
     * and a restored instance holds null if null was parcelled.
     */
    private Integer isGifCreated = 0;
    private String reasonText;
    private String thumbnail;

    public GifListItem() {
    }

    public final String getGifCreatedDate() {
        return this.gifCreatedDate;
    }

    public final String getGifFrameUrl() {
        return this.gifFrameUrl;
    }

    public final Integer getGifGalleryId() {
        return this.gifGalleryId;
    }

    public final String getGifThumbnailUrl() {
        return this.gifThumbnailUrl;
    }

    public final String getGifUrl() {
        return this.gifUrl;
    }

    public final String getReasonText() {
        return this.reasonText;
    }

    public final String getThumbnail() {
        return this.thumbnail;
    }

    public final Integer isGifCreated() {
        return this.isGifCreated;
    }

    public final void setGifCreated(Integer isGifCreated) {
        this.isGifCreated = isGifCreated;
    }

    public final void setGifCreatedDate(String gifCreatedDate) {
        this.gifCreatedDate = gifCreatedDate;
    }

    public final void setGifFrameUrl(String gifFrameUrl) {
        this.gifFrameUrl = gifFrameUrl;
    }

    public final void setGifGalleryId(Integer gifGalleryId) {
        this.gifGalleryId = gifGalleryId;
    }

    public final void setGifThumbnailUrl(String gifThumbnailUrl) {
        this.gifThumbnailUrl = gifThumbnailUrl;
    }

    public final void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public final void setReasonText(String reasonText) {
        this.reasonText = reasonText;
    }

    public final void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor exactly: five strings, then the gallery id
        // and created flag, then thumbnail last. The two Integers go through writeValue so that
        // null values survive the round trip.
        dest.writeString(this.gifUrl);
        dest.writeString(this.gifThumbnailUrl);
        dest.writeString(this.reasonText);
        dest.writeString(this.gifFrameUrl);
        dest.writeString(this.gifCreatedDate);
        dest.writeValue(this.gifGalleryId);
        dest.writeValue(this.isGifCreated);
        dest.writeString(this.thumbnail);
    }

    /**
     * Overwrites this instance and returns it, so reusing one object for several items shares
     * state. gifUrl is only assigned on the .gif branch, so for other URLs it keeps its previous
     * value, which is null on a fresh instance.
     */
    @Override
    public GifListItem mapFrom(ItemsItem itemsItem) {
        String url = itemsItem.getUrl();

        if (url == null) {
            url = "";
        }

        // For GIFs the thumbnail is the same path with a .jpg extension
        if (StringsKt.endsWith(url, ".gif", false)) {
            // The match is case-sensitive, so "media/clip.GIF" skips this branch. "media/clip.gif"
            // becomes gifUrl, and the thumbnail URL becomes "media/clip.jpg".
            this.gifUrl = url;
            url = getWithoutExtension(url) + ".jpg";
        }

        this.gifThumbnailUrl = url;
        String gifFramePath = itemsItem.getGifFramePath();
        if (gifFramePath == null) {
            gifFramePath = "";
        }

        this.gifFrameUrl = gifFramePath;
        String reasonDesc = itemsItem.getReasonDesc();
        if (reasonDesc == null) {
            reasonDesc = "";
        }

        this.reasonText = reasonDesc;
        Integer galleryId = itemsItem.getGalleryId();
        if (galleryId == null) {
            galleryId = 0;
        }

        this.gifGalleryId = galleryId;
        String thumbnail = itemsItem.getThumbnail();
        if (thumbnail == null) {
            thumbnail = "";
        }

        this.thumbnail = thumbnail;
        // There is no "" default here; whatever DateUtils returns for the raw value is stored.
        this.gifCreatedDate = formatGifCreatedDate(itemsItem.getGifCreatedDate());
        Integer isGifCreated = itemsItem.isGifCreated();
        if (isGifCreated == null) {
            isGifCreated = -1;
        }

        this.isGifCreated = isGifCreated;
        return this;
    }

    private final String formatGifCreatedDate(String gifCreatedDate) {
        return DateUtils.companion.formatIsoDate(gifCreatedDate);
    }

    /**
     * Cuts at the last '.', so only the final extension is removed: "a.b/clip.gif" gives
     * "a.b/clip". The string must contain a dot, which the ".gif" check in mapFrom guarantees.
     */
    private final String getWithoutExtension(String imageUrl) {
        String substring = imageUrl.substring(0, StringsKt.lastIndexOf(imageUrl, '.', StringsKt.getLastIndex(imageUrl), false));
        return substring;
    }


    /**
     * Reads fields back in writeToParcel's order. Each Integer is kept only if readValue returns
     * an Integer; otherwise the field becomes null, overriding the 0 that this() set for
     * isGifCreated.
     */
    public GifListItem(Parcel parcel) {
        this();

        this.gifUrl = parcel.readString();
        this.gifThumbnailUrl = parcel.readString();
        this.reasonText = parcel.readString();
        this.gifFrameUrl = parcel.readString();
        this.gifCreatedDate = parcel.readString();
        Object value = parcel.readValue(Integer.TYPE.getClassLoader());
        Integer noValue = null;
        this.gifGalleryId = value instanceof Integer ? (Integer) value : null;
        Object value2 = parcel.readValue(Integer.TYPE.getClassLoader());
        this.isGifCreated = value2 instanceof Integer ? (Integer) value2 : noValue;
        this.thumbnail = parcel.readString();
    }

    public static final class CREATOR implements Parcelable.Creator<GifListItem> {

        private CREATOR() {
        }


        @Override // android.os.Parcelable.Creator
        public GifListItem[] newArray(int i) {
            return new GifListItem[i];
        }


        @Override // android.os.Parcelable.Creator
        public GifListItem createFromParcel(Parcel parcel) {
            return new GifListItem(parcel);
        }
    }
}
