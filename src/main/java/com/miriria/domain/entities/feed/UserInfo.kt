/*
 * Carries a user's profile as an immutable Parcelable value, with each field defaulting to empty
 * or zero.
 */
package com.miriria.domain.entities.feed

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * Keep exempts it from shrinking.
 */
@Keep
@Parcelize
data class UserInfo(
    val email: String = "",
    val followersCount: Int = 0,
    val fullName: String = "",
    val profileImageUrl: String = "",
    val userId: String = "",
    val userName: String = ""
) : Parcelable
