/*
 * Carries eight nullable user profile strings between Android components as a Parcelable, writing
 * and reading them in one fixed order. Equality and hashing use only four of the fields.
 */
package com.miriria.profile.viewstate

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class UserDetailParcelable(
    var fullName: String? = null,
    var userId: String? = null,
    var description: String? = null,
    var profileImageUrl: String? = null,
    var userName: String? = null,
    var businessId:String? = null,
    var email:String? = null,
    var planType:String? = null,
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes; reordering either side would put values
     * into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    /**
     * Compares only fullName, description, userName and profileImageUrl, so two objects that
     * differ only in userId, email, businessId or planType are equal.
     */
    override fun equals(other: Any?): Boolean {
        return other != null
                && other is UserDetailParcelable
                && fullName == other.fullName
                && description == other.description
                && userName == other.userName
                && profileImageUrl == other.profileImageUrl
    }

    override fun hashCode(): Int {
        // Hashes the same four fields that equals compares, so equal objects always get equal hash
        // codes.
        return listOf(fullName, description, userName, profileImageUrl).hashCode()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fullName)
        parcel.writeString(userId)
        parcel.writeString(description)
        parcel.writeString(profileImageUrl)
        parcel.writeString(userName)
        parcel.writeString(businessId)
        parcel.writeString(email)
        parcel.writeString(planType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcel looks up
     * when rebuilding the object.
     */
    companion object CREATOR : Parcelable.Creator<UserDetailParcelable> {
        override fun createFromParcel(parcel: Parcel): UserDetailParcelable {
            return UserDetailParcelable(parcel)
        }

        override fun newArray(size: Int): Array<UserDetailParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
