/*
 * Parcelable pairing of a type label with its URLs, which default to empty.
 */
package com.miriria.domain.entities.feed

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ContentUrlPram(val type: String, val urls: List<String> = listOf()): Parcelable
