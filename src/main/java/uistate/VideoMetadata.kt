/*
 * Carries optional metadata for one video across Android parcels; every field is mutable and
 * nullable. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them, and CREATOR calls that constructor to rebuild instances.
 */
package uistate

import android.os.Parcel
import android.os.Parcelable

class VideoMetadata(
    var name: String? = null,
    var size: Int? = null,
    var thumbnailUrl: String? = null,
    var width: Int? = null,
    var height: Int? = null
) : Parcelable {

    /**
     * readValue keeps a null Int as null, and as? Int turns any value that is not an Int into
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    /**
     * size is not compared, so two instances that differ only in size count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other == null || other !is VideoMetadata) {
            false
        } else name == other.name && thumbnailUrl == other.thumbnailUrl && width == other.width && height == other.height
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)

        parcel.writeValue(size)

        parcel.writeString(thumbnailUrl)

        parcel.writeValue(width)

        parcel.writeValue(height)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up a static field with that name when it rebuilds
     * objects from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<VideoMetadata> {
        override fun createFromParcel(parcel: Parcel): VideoMetadata {
            return VideoMetadata(parcel)
        }

        override fun newArray(size: Int): Array<VideoMetadata?> {
            return arrayOfNulls(size)
        }
    }
}
