/*
 * Plain class rather than data class, so instances compare by reference, not field values.
 */
package app.hashtag

class HashtagQuery(
    val hashtagName: String,
    val page: Int,
    val perPage: Int,
    val type: String = ""
)
