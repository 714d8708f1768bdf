/*
 * Holds the same five string fields as TaggedUser2, under a distinct type.
 */
package app.discover3

/**
 * Video holds one of these in its user field.
 */
data class User2(
    val email: String,
    val fullName: String,
    val profileImageUrl: String,
    val userId: String,
    val userName: String
)
