/*
 * Holds the same five string fields as User2, under a distinct type.
 */
package app.discover3

/**
 * Video holds a list of these in its taggedUsers field.
 */
data class TaggedUser2(
    val email: String,
    val fullName: String,
    val profileImageUrl: String,
    val userId: String,
    val userName: String
)
