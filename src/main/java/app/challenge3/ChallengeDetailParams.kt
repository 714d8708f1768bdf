/*
 * Query values keyed by hashtag id; limit and offset can be reassigned, and type defaults to an
 * empty string.
 */
package app.challenge3

data class ChallengeDetailParams constructor(
    var hashtagId: String,
    var limit: Int,
    var offset: Int,
    val type: String = ""
)
