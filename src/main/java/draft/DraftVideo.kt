/*
 * Holds a draft video's fields; Parcelize generates its Parcelable code so it can be written to a
 * Parcel.
 */
package draft

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DraftVideo(
    val id: Int,
    val contentUrl: String,
    val title: String,
    val description: String,
    val hashTag: String,
    val categoryId: String,
    val taggedUser: String?,
    val hashtagArray: String?,
    val videoSource: String?,
    val categoryName: String
): Parcelable
