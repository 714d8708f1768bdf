/*
 * Parcelable media entry: a type with source urls, plus upload result, duration and size fields
 * that default to empty, false or zero.
 */
package app.client.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentUrl(
    val type: String,
    val urls: List<String> = emptyList(),
    var uploadedUrl: String = "",
    var isSuccessFullyUploaded: Boolean = false,
    var duration: Long = 0L,
    var width: Int = 0,
    var height: Int = 0
) : Parcelable
