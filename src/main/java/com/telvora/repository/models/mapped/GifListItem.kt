/*
 * Holds one GIF listing entry. mapFrom fills this instance from the API item, and the Parcelable
 * members let it travel between Android components. The parcel constructor must read fields in
 * exactly the order writeToParcel writes them, since a Parcel is read in sequence, so any added
 * field must change in both places.
 */
package com.telvora.repository.models.mapped

import android.os.Parcel
import android.os.Parcelable
import com.telvora.repository.models.api.gifListing.ItemsItem
import analytics.DateUtils

class GifListItem() : Mapper<ItemsItem, GifListItem>, Parcelable {

    var gifUrl: String? = null
    var gifThumbnailUrl: String? = null
    var reasonText: String? = null
    var gifFrameUrl: String? = null
    var gifCreatedDate: String? = null
    var gifGalleryId: Int? = null
    var isGifCreated: Int? = 0
    var thumbnail: String? = null

    constructor(parcel: Parcel) : this() {
        gifUrl = parcel.readString()
        gifThumbnailUrl = parcel.readString()
        reasonText = parcel.readString()
        gifFrameUrl = parcel.readString()
        gifCreatedDate = parcel.readString()
        // readValue and writeValue keep null for the nullable Ints, which readInt would not.
        gifGalleryId = parcel.readValue(Int::class.java.classLoader) as? Int
        isGifCreated = parcel.readValue(Int::class.java.classLoader) as? Int
        thumbnail = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gifUrl)
        parcel.writeString(gifThumbnailUrl)
        parcel.writeString(reasonText)
        parcel.writeString(gifFrameUrl)
        parcel.writeString(gifCreatedDate)
        parcel.writeValue(gifGalleryId)
        parcel.writeValue(isGifCreated)
        parcel.writeString(thumbnail)
    }
    override fun mapFrom(t: ItemsItem): GifListItem {
        // Example: "x/clip.gif" sets gifUrl to "x/clip.gif" and the thumbnail URL to "x/clip.jpg".
        // Any other URL becomes the thumbnail and leaves gifUrl as it was.
        var url = t.url ?:""
        // A .gif url keeps the gif and uses the .jpg of the same name as thumbnail
        if(url.endsWith(".gif")){
            gifUrl = url
            url = getWithoutExtension(url)+".jpg"
        }
        gifThumbnailUrl = url
        gifFrameUrl = t.gifFramePath ?: ""
        reasonText = t.reasonDesc ?: ""
        gifGalleryId = t.galleryId ?: 0
        thumbnail = t.thumbnail ?: ""
        gifCreatedDate = formatGifCreatedDate(t.gifCreatedDate)
        // A missing flag becomes -1 here, while a fresh instance starts at 0.
        isGifCreated = t.isGifCreated ?: -1

        return this
    }

    private fun formatGifCreatedDate(date: String?): String?{
        return DateUtils.formatDate(date)
    }
    private fun getWithoutExtension(url: String): String {
        val charIndex: Int = url.lastIndexOf('.')
        // This is only called for URLs ending in ".gif", so a dot is always found.
        return url.substring(0, charIndex)
    }
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this creator by the name CREATOR to rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<GifListItem> {
        override fun createFromParcel(parcel: Parcel): GifListItem {
            return GifListItem(parcel)
        }

        override fun newArray(size: Int): Array<GifListItem?> {
            return arrayOfNulls(size)
        }
    }
}
