/*
 * Holds one image URL, nested inside the EditProfileImage response.
 */
package app.dto

data class ProfileImageUrl(
    val imageUrl: String
)
