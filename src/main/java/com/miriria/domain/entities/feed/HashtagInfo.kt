/*
 * Parcelable hashtag summary; isChallenge is an Int, not a Boolean, and videoCount defaults to
 * zero.
 */
package com.miriria.domain.entities.feed

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class HashtagInfo(
    val hashtagId: String,
    val isChallenge: Int,
    val title: String,
    val videoCount: Int = 0
): Parcelable
